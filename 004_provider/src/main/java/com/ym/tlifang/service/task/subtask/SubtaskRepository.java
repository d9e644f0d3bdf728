/*
 * Counts the subtasks of a task that are not flagged deleted, either all of them or only those
 * with a given status.
 */
package com.ym.tlifang.service.task.subtask;

import com.ym.tlifang.task.subtask.Subtask;

import org.springframework.data.jpa.repository.JpaRepository;

public interface SubtaskRepository extends JpaRepository<Subtask, Long> {

    Integer countByTaskIdAndDelFlagFalse(Long taskId);

    Integer countByTaskIdAndStatusAndDelFlagFalse(Long taskId, Integer status);
}
