/*
 * Fetches panels that are not flagged deleted, by id or by project.
 */
package com.ym.tlifang.service.task;

import com.ym.tlifang.task.TaskPanel;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

public interface TaskPanelRepository extends JpaRepository<TaskPanel, Long> {

    TaskPanel findByIdAndDelFlagFalse(Long id);

    TaskPanel findFirstByProjectIdAndTypeAndDelFlagFalse(Long projectId, String type);

    /**
     * Ordered by sort with id breaking ties, so panels that share a sort value still come back in
     * a fixed order.
     */
    List<TaskPanel> findByProjectIdAndDelFlagFalseOrderBySortAscIdAsc(Long projectId);
}
