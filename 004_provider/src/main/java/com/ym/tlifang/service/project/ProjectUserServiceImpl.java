/*
 * Dubbo-exported Spring bean managing project membership rows through one injected repository.
 * Membership is looked up by user and project among undeleted rows. Adding creates an
 * ordinary-member row only when none exists. Removing is a soft delete that sets the delete flag
 * and saves, so removed rows stay stored. The member-list method fills a project object supplied
 * by the caller rather than loading one, and the manager toggle flips a row between the
 * ordinary-member type and "1".
 */
package com.ym.tlifang.service.project;

import com.alibaba.dubbo.config.annotation.Service;
import com.ym.tlifang.Constants;
import com.ym.tlifang.PageInfo;
import com.ym.tlifang.ResultModel;
import com.ym.tlifang.model.project.ProjectMemberAddDelModel;
import com.ym.tlifang.project.Project;
import com.ym.tlifang.project.ProjectUser;
import com.ym.tlifang.user.User;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Service
@Component
public class ProjectUserServiceImpl implements ProjectUserService {

    @Autowired
    private ProjectUserRepository projectUserRepository;

    @Override
    public ProjectUser save(ProjectUser projectUser) {
        throw new UnsupportedOperationException();
    }

    @Override
    public PageInfo<Project> findByUserIdAndCompanyId(Long id, Long id1, Integer pageSize, Integer pageIndex, User user,String sortType,String type,String flag) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ProjectUser findByCompanyIdAndUserIdAndProjectId(Long companyId, Long id, Long projectId) {
        throw new UnsupportedOperationException();
    }

    /**
     * 项目成员
     */
    @Override
    public ProjectUser findByUserIdAndProjectIdAndDelFlagFalse(Long userId, Long projectId, String type) {
        // Returns the undeleted membership of this user in this project, or whatever the
        // repository gives when there is none.
        return projectUserRepository.findByUserIdAndProjectIdAndDelFlagFalse(userId, projectId);
    }

    @Override
    public Boolean findByUserIdAndProjectId(Long userId, Long projectId) {
        throw new UnsupportedOperationException();
    }

    /**
     * 项目及其成员
     */
    @Override
    public Project findByCompanyIdAndProjectId(Long companyId, Long projectId, Project defaultProject) {
        // defaultProject must be non-null. It is changed in place and returned as the same
        // instance, so the caller's object now carries the member list.
        defaultProject.setProjectUserList(projectUserRepository.findByCompanyIdAndProjectIdAndDelFlagFalse(companyId, projectId));
        return defaultProject;
    }

    @Override
    public List<ProjectUser> findListByCompanyIdAndProjectId(Long companyId, Long projectId) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ResultModel<ProjectUser> updateAsteriskProject(User currentUser, ProjectUser projectUser) {
        throw new UnsupportedOperationException();
    }

    /**
     * 添加、移除项目成员
     */
    @Override
    public ResultModel<Project> updateAddAndDelProjectMember(User currentUser, ProjectMemberAddDelModel projectMemberAddDelModel, Project project,String languageType) {
        // A null id list is skipped, so one request may add only, remove only, or do neither.
        if (projectMemberAddDelModel.getAddUserIds() != null) {
            for (Long userId : projectMemberAddDelModel.getAddUserIds()) {
                // Looking up first keeps a user from getting a second undeleted row for the same
                // project; existing members are silently left as they are.
                if (projectUserRepository.findByUserIdAndProjectIdAndDelFlagFalse(userId, project.getId()) == null) {
                    ProjectUser projectUser = new ProjectUser();
                    projectUser.setUserId(userId);
                    projectUser.setProjectId(project.getId());
                    // The company id is copied from the project so that company-scoped member
                    // queries find the new row.
                    projectUser.setCompanyId(project.getCompanyId());
                    // New members always start as ordinary members. Promotion is done separately
                    // through updateProjectManager.
                    projectUser.setType(Constants.TypeStatus.projectOrdinaryMember.getType());
                    projectUserRepository.save(projectUser);
                }
            }
        }
        // Additions run before removals, so an id that appears in both lists is added and then
        // soft-deleted in the same call.
        if (projectMemberAddDelModel.getDelUserIds() != null) {
            for (Long userId : projectMemberAddDelModel.getDelUserIds()) {
                ProjectUser projectUser = projectUserRepository.findByUserIdAndProjectIdAndDelFlagFalse(userId, project.getId());
                // Ids that have no undeleted membership are ignored rather than reported.
                if (projectUser != null) {
                    deleteProjectUser(projectUser);
                }
            }
        }
        // The project passed in is returned as is. Its member list is not reloaded after the
        // changes.
        return ResultModel.suc(project, languageType);
    }

    @Override
    public void deleteProjectUser(ProjectUser projectUser) {
        // Soft delete: the row stays stored, and lookups named for an unset delete flag stop
        // returning it.
        projectUser.setDelFlag(true);
        projectUserRepository.save(projectUser);
    }

    /**
     * 普通成员设为管理员，管理员改回普通成员
     */
    @Override
    public ResultModel<ProjectUser> updateProjectManager(User user, ProjectUser projectUser) {
        // Example: a type equal to the ordinary-member value becomes "1"; any other value,
        // including "1", null or an unknown type, becomes the ordinary-member value.
        projectUser.setType(Constants.TypeStatus.projectOrdinaryMember.getType().equals(projectUser.getType())
                ? "1" : Constants.TypeStatus.projectOrdinaryMember.getType());
        return ResultModel.suc(projectUserRepository.save(projectUser));
    }

    @Override
    public List<ProjectUser> findByCompanyIdAndDelFlagFalse(Long id) {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<ProjectUser> findByUserIdAndCompanyIdAndDelFlagFalse(Long userId, Long companyId) {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<ProjectUser> findByProjectIdAndDelFlagFalse(Long id) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ProjectUser findFirstByProjectIdAndTypeNotAndDelFlagFalseOrderByTypeAsc(Long id, String type) {
        throw new UnsupportedOperationException();
    }
}
