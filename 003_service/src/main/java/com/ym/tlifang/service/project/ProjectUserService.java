/*
 * Declares operations on project memberships, the ProjectUser records that link a user to a
 * project within a company. It covers saving and deleting them, lookups by user, project and
 * company, a paged list of a user's projects, and actions that change members, stars or the
 * manager and return a ResultModel.
 */
package com.ym.tlifang.service.project;

import com.ym.tlifang.PageInfo;
import com.ym.tlifang.ResultModel;
import com.ym.tlifang.model.project.ProjectMemberAddDelModel;
import com.ym.tlifang.project.Project;
import com.ym.tlifang.project.ProjectUser;
import com.ym.tlifang.user.User;

import java.util.List;

public interface ProjectUserService {
    ProjectUser save(ProjectUser projectUser);

    /**
     * Takes two Long ids, paging size and index, the User, and strings for sort order, type and
     * flag, and returns a page of Project records rather than ProjectUser records.
     */
    PageInfo<Project> findByUserIdAndCompanyId(Long id, Long id1, Integer pageSize, Integer pageIndex, User user,String sortType,String type,String flag);

    ProjectUser findByCompanyIdAndUserIdAndProjectId(Long companyId, Long id, Long projectId);

    ProjectUser findByUserIdAndProjectIdAndDelFlagFalse(Long userId, Long projectId, String type);

    Boolean findByUserIdAndProjectId(Long userId, Long projectId);

    Project findByCompanyIdAndProjectId(Long companyId, Long projectId, Project defaultProject);

    List<ProjectUser> findListByCompanyIdAndProjectId(Long companyId, Long projectId);

    ResultModel<ProjectUser> updateAsteriskProject(User currentUser, ProjectUser projectUser);

    /**
     * Takes the same ProjectMemberAddDelModel and language type as
     * ProjectService.updateProjectStatus and returns the Project, not the membership.
     */
    ResultModel<Project> updateAddAndDelProjectMember(User currentUser, ProjectMemberAddDelModel projectMemberAddDelModel, Project project,String languageType);

    void deleteProjectUser(ProjectUser projectUser);

    ResultModel<ProjectUser> updateProjectManager(User user, ProjectUser projectUser);

    List<ProjectUser> findByCompanyIdAndDelFlagFalse(Long id);

    List<ProjectUser> findByUserIdAndCompanyIdAndDelFlagFalse(Long userId, Long companyId);

    List<ProjectUser> findByProjectIdAndDelFlagFalse(Long id);

    ProjectUser findFirstByProjectIdAndTypeNotAndDelFlagFalseOrderByTypeAsc(Long id, String type);
}
