/*
 * Reads the links that place tasks on panels, joining each link to its Task so that it can filter
 * on task fields.
 */
package com.ym.tlifang.service.task;

import com.ym.tlifang.task.TaskPanelRelation;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;

/**
 * In findByPanel each null argument switches its filter off. The title goes straight into LIKE, so
 * the caller must add wildcards, for example "%report%". Ordering by sort and then id keeps page
 * boundaries stable when sort values tie.
 */
public interface TaskPanelRelationRepository extends JpaRepository<TaskPanelRelation, Long> {

    /**
     * delFlag is a parameter here rather than fixed to false, so callers choose whether to fetch
     * live or deleted links.
     */
    TaskPanelRelation findFirstByTaskIdAndDelFlag(Long taskId, Boolean delFlag);

    /**
     * 面板下未删除的任务，可按状态、执行者、标签、名称筛选
     */
    @Query("select r from TaskPanelRelation r join r.task t where r.panelId = ?1 and r.delFlag = false and t.delFlag = false"
            + " and (?2 is null or t.status = ?2) and (?3 is null or t.assigneeId = ?3)"
            + " and (?4 is null or exists (select l from TaskLabelRelation l where l.taskId = t.id and l.labelId = ?4 and l.delFlag = false))"
            + " and (?5 is null or t.title like ?5) order by r.sort, r.id")
    Page<TaskPanelRelation> findByPanel(Long panelId, String status, Long assigneeId, Long labelId, String title, Pageable pageable);
}
