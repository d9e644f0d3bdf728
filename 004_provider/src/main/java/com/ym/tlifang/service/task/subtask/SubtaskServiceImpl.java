/*
 * Subtask service that counts a task's subtasks through SubtaskRepository, so rows with delFlag
 * set are never counted.
 */
package com.ym.tlifang.service.task.subtask;

import com.alibaba.dubbo.config.annotation.Service;
import com.ym.tlifang.task.subtask.Subtask;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Service
@Component
public class SubtaskServiceImpl implements SubtaskService {

    @Autowired
    private SubtaskRepository subtaskRepository;

    @Override
    public Subtask save(Subtask subtask) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Subtask findBySubtask(Long subtaskId) {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<Subtask> findAllSubtasks(Long parentTaskId) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Integer countByTaskId(Long parentTaskId) {
        // A count query, so a task with no subtasks yields 0 rather than null.
        return subtaskRepository.countByTaskIdAndDelFlagFalse(parentTaskId);
    }

    @Override
    public Integer countByTaskIdAndStatus(Long parentTaskId, Integer status) {
        // Paired with countByTaskId, this gives a ratio such as 3 of 5 subtasks in the given
        // status.
        return subtaskRepository.countByTaskIdAndStatusAndDelFlagFalse(parentTaskId, status);
    }
}
