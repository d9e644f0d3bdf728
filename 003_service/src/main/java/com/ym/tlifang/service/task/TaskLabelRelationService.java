/*
 * Declares storage and lookup of links between tasks and tags, by tag, by task, or by the task-tag
 * pair together with a delete flag.
 */
package com.ym.tlifang.service.task;

import com.ym.tlifang.task.TaskLabelRelation;

import java.util.List;

/**
 * 任务标签关联关系service
 */
public interface TaskLabelRelationService {
    TaskLabelRelation save(TaskLabelRelation taskLabelRelation);
    List<TaskLabelRelation> findByTagsId(Long tagsId);
    List<TaskLabelRelation> findByTaskId(Long taskId);
    TaskLabelRelation findByTaskIdAndTagsIdAndDelFlag(Long taskId,Long tagsId,Boolean delFlag);
    /**
     * Uses the same filters as the previous lookup but yields the id as a String, while updateById
     * takes the id as a Long.
     */
    String findIdByTaskIdAndTagsIdAndDelFlag(Long taskId,Long tagsId,Boolean delFlag);
    void updateById(Long id,Boolean delFlag);
}
