/*
 * Declares the contract for users following tasks: saving a follow record, listing a task's
 * followers as records or as user ids, and finding one follow by task and user.
 */
package com.ym.tlifang.service.task;

import com.ym.tlifang.ResultModel;
import com.ym.tlifang.model.task.TaskAddAndDelConcernsModel;
import com.ym.tlifang.task.Task;
import com.ym.tlifang.task.TaskConcern;

import java.util.List;

/**
 * 用户关注任务表service接口
 */
public interface TaskConcernService {

    /**
     * 保存用户关注任务
     * @param taskConcern  关注信息
     * @return
     */
    TaskConcern save(TaskConcern taskConcern);

    List<TaskConcern> findListByTaskId(Long taskId);

    List<Long> findUserByTaskId(Long taskId);

    TaskConcern findByTaskIdAndUserId(Long taskId, Long userId);

    /**
     * Extends the task-and-user lookup with a task status string and an unfollow flag.
     */
    TaskConcern findByTaskIdAndUserIdAndTaskStatus(Long taskId, Long userId, String taskStatus, Boolean isUnconcern);

    /**
     * Takes a String type together with the task, a TaskAddAndDelConcernsModel and a user name,
     * and reports the outcome as a ResultModel.
     */
    ResultModel addDelTaskConcern(String type, Task task, TaskAddAndDelConcernsModel concernsQuery,String userName);
}
