/*
 * Task reads that skip rows with delFlag set, a workbench page joined with the user's TaskConcern
 * rows, and a bulk update of loop. In findCreatorTasks a null companyId removes the company filter
 * rather than selecting tasks without a company. Its due-date range is half-open and sorted by
 * dateDue.
 */
package com.ym.tlifang.service.task;

import com.ym.tlifang.task.Task;

import java.util.Date;
import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.transaction.annotation.Transactional;

/**
 * Example for findWorkPage: a workStatus of '0' matches unfinished tasks whose concern has
 * taskStatus '0' or null, while '2' ignores taskStatus and takes tasks with status '1'. A null
 * dateDue fails the overdue test, so such tasks sort with the tasks that are not overdue.
 */
public interface TaskRepository extends JpaRepository<Task, Long> {

    Task findByIdAndDelFlagFalse(Long id);

    /**
     * 工作台：用户关注的任务（公司为空时取个人任务）；完成列表取已完成的任务，待办与进行中取未完成且工作台状态相同的任务
     * （没有工作台状态的算待办）；超期（截止早于 now）的在前，各自按创建时间倒序
     */
    @Query("select t from Task t, TaskConcern c where c.taskId = t.id and c.userId = ?3 and c.delFlag = false and t.delFlag = false"
            + " and ((?1 is null and t.companyId is null) or t.companyId = ?1)"
            + " and ((?2 = '2' and t.status = '1') or (?2 <> '2' and t.status = '0' and coalesce(c.taskStatus, '0') = ?2))"
            + " order by case when t.dateDue < ?4 then 0 else 1 end, t.createDate desc")
    Page<Task> findWorkPage(Long companyId, String workStatus, Long userId, Date now, Pageable pageable);

    /**
     * The title is used as the LIKE pattern exactly as given, so any wildcards must be in the
     * argument.
     */
    Page<Task> findByProjectIdAndTitleLikeAndDelFlagFalseOrderByCreateDateDesc(Long projectId, String title, Pageable pageable);

    List<Task> findByProjectIdAndDelFlagFalse(Long projectId);

    /**
     * This bulk JPQL update goes straight to the database. Task objects already loaded in the
     * persistence context keep the old loop value until they are reloaded, and the update matches
     * the id whatever delFlag holds.
     */
    @Transactional
    @Modifying
    @Query("update Task t set t.loop = ?2 where t.id = ?1")
    void updateLoop(Long taskId, String loop);

    /**
     * 用户创建的、在某段时间内截止的任务；公司为空时不限公司
     */
    @Query("select t from Task t where t.creatorId = ?2 and t.delFlag = false and (?1 is null or t.companyId = ?1)"
            + " and t.dateDue >= ?3 and t.dateDue < ?4 order by t.dateDue")
    List<Task> findCreatorTasks(Long companyId, Long creatorId, Date from, Date to);
}
