/*
 * Queries the TaskConcern rows of a task, skipping any row whose delFlag is true.
 */
package com.ym.tlifang.service.task;

import com.ym.tlifang.task.TaskConcern;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

public interface TaskConcernRepository extends JpaRepository<TaskConcern, Long> {

    List<TaskConcern> findByTaskIdAndDelFlagFalse(Long taskId);

    /**
     * findFirst picks one row when a user has several live concerns on the task, and returns null
     * when there are none.
     */
    TaskConcern findFirstByTaskIdAndUserIdAndDelFlagFalse(Long taskId, Long userId);
}
