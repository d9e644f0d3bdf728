/*
 * Declares project task label operations: saving, lookup by numeric id or Mongo id string, and
 * listing by project id.
 */
package com.ym.tlifang.service.project;

import com.ym.tlifang.project.ProjectTaskLabel;

import java.util.List;

public interface ProjectTaskLabelService {
    ProjectTaskLabel save(ProjectTaskLabel projectTaskLabel);

    ProjectTaskLabel findById(Long id);

    List<ProjectTaskLabel> findByProjectId(Long id);

    ProjectTaskLabel findByMongodbId(String id);
}
