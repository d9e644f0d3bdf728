/*
 * Declares how task statistics are saved and fetched by company and a String date, with paged
 * member queries and single-record lookups by assignee.
 */
package com.ym.tlifang.service.statement;

import com.ym.tlifang.PageInfo;
import com.ym.tlifang.statement.TaskStatistics;

import java.util.List;

public interface TaskStatisticsService {
    TaskStatistics save(TaskStatistics taskStatistics);

    List<TaskStatistics> findByCompanyIdAndDate(Long companyId, String date);

    PageInfo<TaskStatistics> findMembersByCompanyIdAndDate(Long companyId, String date, Long userId, Integer pageNum, Integer pageSize);

    TaskStatistics findLastRecord(Long companyId, Long assigneeId, String date);

    /**
     * Adds a user id to the company, assignee and date filters that findLastRecord uses.
     */
    TaskStatistics findLastRecordByUser(Long companyId, Long assigneeId, Long userId, String date);
}
