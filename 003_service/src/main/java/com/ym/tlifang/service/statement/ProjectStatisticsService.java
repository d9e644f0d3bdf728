/*
 * Declares operations for saving project statistics and querying them by company, user, project
 * and a date passed as a String, returning lists, single records or pages.
 */
package com.ym.tlifang.service.statement;

import com.ym.tlifang.PageInfo;
import com.ym.tlifang.statement.ProjectStatistics;

import java.util.List;

public interface ProjectStatisticsService {
    ProjectStatistics save(ProjectStatistics projectStatistics);

    List<ProjectStatistics> findByCompanyIdAndDate(Long companyId, Long userId, String date);

    /**
     * Paging takes pageNum and pageSize as Integer objects and returns a PageInfo wrapper instead
     * of a plain list.
     */
    PageInfo<ProjectStatistics> findMembersByCompanyIdAndDate(Long companyId, String date, Long userId, Integer pageNum, Integer pageSize);

    PageInfo<ProjectStatistics> findProjectsByCompanyId(Long companyId, Integer pageNum, Integer pageSize);

    ProjectStatistics findByCompanyId(Long companyId);

    ProjectStatistics findLastRecord(Long assigneeId, Long projectId, String date);

    /**
     * Takes the company and user ids besides the project and date, unlike findLastRecord, which
     * filters by assignee, project and date only.
     */
    ProjectStatistics findByLastRecord(Long companyId, Long userId, Long projectId, String date);

    ProjectStatistics findProjectByLastRecord(Long companyId, Long projectId, String date);
}
