/*
 * Exposes TaskConcern persistence as a service whose working methods pass straight through to
 * TaskConcernRepository. They add no checks or transactions of their own, so the soft-delete
 * filtering comes entirely from the repository queries.
 */
package com.ym.tlifang.service.task;

import com.alibaba.dubbo.config.annotation.Service;
import com.ym.tlifang.ResultModel;
import com.ym.tlifang.model.task.TaskAddAndDelConcernsModel;
import com.ym.tlifang.task.Task;
import com.ym.tlifang.task.TaskConcern;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Service
@Component
public class TaskConcernServiceImpl implements TaskConcernService {

    /**
     * Field-injected by Spring and shared by every call; the service itself holds no other state.
     */
    @Autowired
    private TaskConcernRepository taskConcernRepository;

    @Override
    public TaskConcern save(TaskConcern taskConcern) {
        // Inserts a new concern or updates one with an existing id. Callers should keep the
        // returned instance, since JPA merge can hand back a different object.
        return taskConcernRepository.save(taskConcern);
    }

    @Override
    public List<TaskConcern> findListByTaskId(Long taskId) {
        return taskConcernRepository.findByTaskIdAndDelFlagFalse(taskId);
    }

    @Override
    public List<Long> findUserByTaskId(Long taskId) {
        throw new UnsupportedOperationException();
    }

    @Override
    public TaskConcern findByTaskIdAndUserId(Long taskId, Long userId) {
        // Returns null, not an exception, for a user who has no live concern on the task.
        return taskConcernRepository.findFirstByTaskIdAndUserIdAndDelFlagFalse(taskId, userId);
    }

    @Override
    public TaskConcern findByTaskIdAndUserIdAndTaskStatus(Long taskId, Long userId, String taskStatus, Boolean isUnconcern) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ResultModel addDelTaskConcern(String type, Task task, TaskAddAndDelConcernsModel concernsQuery, String userName) {
        throw new UnsupportedOperationException();
    }
}
