/*
 * Dubbo-exported Spring bean that reads and updates projects through one injected repository.
 * Lookups by id, by owner, company and id, or by company and id pass their arguments to repository
 * calls named for an unset delete flag. They return what is found, null included. The status
 * update takes a project the caller has already loaded and keeps only the accomplished or
 * discontinued status from the request model. It clears the status for any other value, saves the
 * project and wraps the saved entity in a success result for the caller's language.
 */
package com.ym.tlifang.service.project;

import com.alibaba.dubbo.config.annotation.Service;
import com.ym.tlifang.Constants;
import com.ym.tlifang.ResultModel;
import com.ym.tlifang.model.project.ProjectColorAvatarModel;
import com.ym.tlifang.model.project.ProjectMemberAddDelModel;
import com.ym.tlifang.project.Project;
import com.ym.tlifang.project.ProjectUser;
import com.ym.tlifang.user.User;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Service
@Component
public class ProjectServiceImpl implements ProjectService {

    /**
     * Field injection by Spring. All project reads and the status save go through it.
     */
    @Autowired
    private ProjectRepository projectRepository;

    @Override
    public Project findByProjectId(Long projectId) {
        // Matches on project id alone. The company-scoped lookup further down adds a company id
        // condition.
        return projectRepository.findByIdAndDelFlagFalse(projectId);
    }

    @Override
    public Boolean findByProjectIdAndCompanyId(Long projectId) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Project findByProjectIdNotFlag(Long projectId) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Project save(Project project) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void saveDefaultProjectAndDefaultPanel(Long ownerId, Long companyId,String userName) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Project findByOwnerIdAndType(Long ownerId, String type) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Project findByOwnerIdAndTypeAndCompanyId(Long ownerId, String type, Long companyId) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Project findByOwnerIdAndCompanyIdAndId(Long ownerId, Long companyId, Long id) {
        // All three values must match, so a project comes back only when the given owner holds it
        // within that company.
        return projectRepository.findByOwnerIdAndCompanyIdAndIdAndDelFlagFalse(ownerId, companyId, id);
    }

    @Override
    public Project findByCompanyIdAndName(Long id, String name) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Project findByOwnerIdAndCompanyIdAndName(Long ownerId, Long companyId, String name) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Project findByOwnerIdAndId(Long ownerId, Long projectId) {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<Project> findListByCompanyIdAndOwnerId(Long companyId, Long ownerId) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Project findByCompanyIdAndProjectId(Long companyId, Long projectId) {
        // Company id goes first and project id second, in the order the repository method takes
        // them; swapping the two would look up a different row without any error.
        return projectRepository.findByCompanyIdAndIdAndDelFlagFalse(companyId, projectId);
    }

    @Override
    public List<Project> findByIdAndDelFlagFalse(List<Project> projectList, User defaultUser, Long id, String type) {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<Project> projectList(User currentUser, List<Project> projectList, Long companyId, String type) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ResultModel<Project> projectInfo(User defaultUser, Project project, Long companyId, String type) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ResultModel<Project> createProject(Project newProject, User currentUser, String ipAddress) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ResultModel<Project> updateProject(User currentUser, Project newProject, Project project, String ipAddress) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ResultModel<Project> updateHandProject(User defaultUser, ProjectUser projectUser, Project p, Long companyId, String ipAddress) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ResultModel<Project> updateLogoAndColorProject(User defaultUser, ProjectColorAvatarModel projectColorAvatarModel, Project project) {
        throw new UnsupportedOperationException();
    }

    /**
     * 完成、中止项目，其他状态值重新开启（状态置空）
     */
    @Override
    public ResultModel<Project> updateProjectStatus(User user, Project project, ProjectMemberAddDelModel projectMemberAddDelModel, String languageType) {
        // A null model throws NullPointerException here. A null status falls through to the reopen
        // branch below.
        String status = projectMemberAddDelModel.getStatus();
        // Example: the accomplish or discontinue type is stored as given, while any other string,
        // empty, null or unknown, stores null and reopens the project. The project argument is
        // changed in place before saving, so the caller's instance shows the new status even if
        // the save then fails.
        project.setStatus(Constants.ProjectStatus.projectAccomplish.getType().equals(status)
                || Constants.ProjectStatus.projectDiscontinue.getType().equals(status) ? status : null);
        // The entity returned by the repository, not the argument, is wrapped, and languageType is
        // handed to ResultModel.suc with it.
        return ResultModel.suc(projectRepository.save(project), languageType);
    }

    @Override
    public Project findByMongodbId(String projectId) {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<Project> findByCompanyIdAndDelFlagFalse(Long id) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Long findProjectNumByDepartmentId(Long departmentId) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Long findCompeteNumByDepartmentId(Long departmentId) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Long findOngoingNumByDepartmentId(Long departmentId) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Long findStopNumByDepartmentId(Long departmentId) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Long findOverdueNumByDepartmentId(Long departmentId,Date date) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Long findProjectNumByDepartmentIdAndUserId(Long departmentId, Long userId) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Long findCompeteNumByDepartmentIdAndUserId(Long departmentId, Long userId) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Long findOngoingNumByDepartmentIdAndUserId(Long departmentId, Long userId) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Long findStopNumByDepartmentIdAndUserId(Long departmentId, Long userId) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Long findOverdueNumByDepartmentIdAndUserIdAndDateDue(Long departmentId, Long userId, Date date) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Long findMemberNumByCompanyIdAndProjectId(Long companyId,Long projectId) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Long findByCompanyIdAndStatus(Long companyId,String status) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Long findByCompanyIdAndStatusIsNull(Long companyId) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ResultModel delProject(Long id, String token) {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<Project> findByIdIn(List<Long> ids) {
        throw new UnsupportedOperationException();
    }
}
