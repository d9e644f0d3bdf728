package com.ym.tlifang.service.project;

import com.ym.tlifang.project.Project;

import org.springframework.data.jpa.repository.JpaRepository;

public interface ProjectRepository extends JpaRepository<Project, Long> {

    Project findByIdAndDelFlagFalse(Long id);
}
