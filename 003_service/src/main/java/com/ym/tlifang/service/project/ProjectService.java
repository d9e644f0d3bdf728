/*
 * Declares the project operations: lookups of a single project by different mixes of owner,
 * company, id and name, list queries, and create, update and delete actions that return a
 * ResultModel wrapping the project. It also declares per-department counts split by status and by
 * overdue date, with variants narrowed to one user. Lookups return a Project, a List or a Long
 * count. The changing operations take the acting User, and some also take a client IP address or a
 * language type alongside the target project.
 */
package com.ym.tlifang.service.project;

import com.ym.tlifang.ResultModel;
import com.ym.tlifang.model.project.ProjectColorAvatarModel;
import com.ym.tlifang.model.project.ProjectMemberAddDelModel;
import com.ym.tlifang.project.Project;
import com.ym.tlifang.project.ProjectUser;
import com.ym.tlifang.user.User;

import java.util.Date;
import java.util.List;

public interface ProjectService {
    Project findByProjectId(Long projectId);

    /**
     * Answers with a Boolean from a project id alone, unlike the lookups around it, which return
     * the Project itself.
     */
    Boolean findByProjectIdAndCompanyId(Long projectId);

    Project findByProjectIdNotFlag(Long projectId);

    Project save(Project project);

    void saveDefaultProjectAndDefaultPanel(Long ownerId, Long companyId,String userName);

    Project findByOwnerIdAndType(Long ownerId, String type);

    Project findByOwnerIdAndTypeAndCompanyId(Long ownerId, String type, Long companyId);

    Project findByOwnerIdAndCompanyIdAndId(Long ownerId, Long companyId, Long id);

    Project findByCompanyIdAndName(Long id, String name);

    Project findByOwnerIdAndCompanyIdAndName(Long ownerId, Long companyId, String name);

    Project findByOwnerIdAndId(Long ownerId, Long projectId);

    List<Project> findListByCompanyIdAndOwnerId(Long companyId, Long ownerId);

    Project findByCompanyIdAndProjectId(Long companyId, Long projectId);

    List<Project> findByIdAndDelFlagFalse(List<Project> projectList, User defaultUser, Long id, String type);

    /**
     * Works on a list the caller already holds, together with the current user, a company id and a
     * type string, and returns a list rather than querying by one id.
     */
    List<Project> projectList(User currentUser, List<Project> projectList, Long companyId, String type);

    ResultModel<Project> projectInfo(User defaultUser, Project project, Long companyId, String type);

    ResultModel<Project> createProject(Project newProject, User currentUser, String ipAddress);

    /**
     * Receives both the incoming newProject and the stored project, so the caller must load the
     * existing project before calling; the IP address travels with the change.
     */
    ResultModel<Project> updateProject(User currentUser, Project newProject, Project project, String ipAddress);

    ResultModel<Project> updateHandProject(User defaultUser, ProjectUser projectUser, Project p, Long companyId, String ipAddress);

    ResultModel<Project> updateLogoAndColorProject(User defaultUser, ProjectColorAvatarModel projectColorAvatarModel, Project project);

    ResultModel<Project> updateProjectStatus(User user, Project project, ProjectMemberAddDelModel projectMemberAddDelModel, String languageType);

    Project findByMongodbId(String projectId);

    List<Project> findByCompanyIdAndDelFlagFalse(Long id);


    Long findProjectNumByDepartmentId(Long departmentId);

    Long findCompeteNumByDepartmentId(Long departmentId);

    Long findOngoingNumByDepartmentId(Long departmentId);

    Long findStopNumByDepartmentId(Long departmentId);

    /**
     * Only the overdue counts take a Date, and the caller supplies it, so each call chooses its
     * own reference time.
     */
    Long findOverdueNumByDepartmentId(Long departmentId,Date date);

    Long findProjectNumByDepartmentIdAndUserId(Long departmentId, Long userId);

    Long findCompeteNumByDepartmentIdAndUserId(Long departmentId, Long userId);

    Long findOngoingNumByDepartmentIdAndUserId(Long departmentId, Long userId);

    Long findStopNumByDepartmentIdAndUserId(Long departmentId, Long userId);

    Long findOverdueNumByDepartmentIdAndUserIdAndDateDue(Long departmentId, Long userId, Date date);

    Long findMemberNumByCompanyIdAndProjectId(Long companyId,Long projectId);

    Long findByCompanyIdAndStatus(Long companyId,String status);

    Long findByCompanyIdAndStatusIsNull(Long companyId);

    /**
     * Returns a raw ResultModel and identifies the caller by a token string instead of a User,
     * unlike the other changing operations here.
     */
    ResultModel delProject(Long id, String token);

    List<Project> findByIdIn(List<Long> ids);
}
