/*
 * Looks up ProjectUser rows by user or by company and project, ignoring rows whose delFlag is
 * true.
 */
package com.ym.tlifang.service.project;

import com.ym.tlifang.project.ProjectUser;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

public interface ProjectUserRepository extends JpaRepository<ProjectUser, Long> {

    /**
     * This is a single-result query, so two live rows for the same user and project raise an
     * exception instead of one being picked.
     */
    ProjectUser findByUserIdAndProjectIdAndDelFlagFalse(Long userId, Long projectId);

    List<ProjectUser> findByCompanyIdAndProjectIdAndDelFlagFalse(Long companyId, Long projectId);
}
