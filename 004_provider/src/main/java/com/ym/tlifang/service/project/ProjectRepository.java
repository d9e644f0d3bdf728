/*
 * Single-project lookups that ignore rows with delFlag set and return null when nothing matches.
 */
package com.ym.tlifang.service.project;

import com.ym.tlifang.project.Project;

import org.springframework.data.jpa.repository.JpaRepository;

public interface ProjectRepository extends JpaRepository<Project, Long> {

    Project findByIdAndDelFlagFalse(Long id);

    Project findByCompanyIdAndIdAndDelFlagFalse(Long companyId, Long id);

    /**
     * Returns null when the project exists but has a different ownerId, so it also serves as an
     * owner check.
     */
    Project findByOwnerIdAndCompanyIdAndIdAndDelFlagFalse(Long ownerId, Long companyId, Long id);
}
