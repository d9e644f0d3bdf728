package com.ym.tlifang.service.task.subtask;

import com.ym.tlifang.task.subtask.Subtask;

import java.util.List;

/**
 * 子任务service接口
 */
public interface SubtaskService {
    public Subtask save(Subtask subtask);

    /**
     * 条件查询子任务
     * @param subtaskId
     * @return
     */
    public Subtask findBySubtask(Long subtaskId);

    /**
     * 查询所有子任务
     * @param parentTaskId 父级Id
     */
    List<Subtask> findAllSubtasks(Long parentTaskId);

    /**
     * 子任务个数
     * @param parentTaskId
     * @return
     */
    Integer countByTaskId(Long parentTaskId);

    /**
     * 已完成任务个数
     * @param parentTaskId
     * @param status
     * @return
     */
    Integer countByTaskIdAndStatus(Long parentTaskId, Integer status);
}
