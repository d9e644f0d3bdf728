/*
 * Declares saving task comment and reply entries and reading them back, either all comments of one
 * task or a single comment by id.
 */
package com.ym.tlifang.service.task;

import com.ym.tlifang.task.TaskComment;

import java.util.List;

/**
 * 任务评论回复信息Service
 */
public interface TaskCommentService {
    public TaskComment save(TaskComment taskComment);

    public List<TaskComment> findByTaskId(Long taskId);

    public TaskComment findById(Long id);
}
