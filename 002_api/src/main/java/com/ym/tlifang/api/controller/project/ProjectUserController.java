/*
 * Exposes REST endpoints under /project for changing a project's membership and state: adding or
 * removing members, letting a member leave, promoting a member to manager, and changing the
 * project's progress status. Each handler requires authorization, takes the caller from
 * @CurrentUser and a language code used to localize error results, and validates path and body
 * values. It then looks up the project or membership through remote services before handing the
 * change to ProjectUserService or ProjectService. Handlers that return a project read it again
 * after the change and convert the emoji in its name and description to Unicode before wrapping it
 * with ResultModel.suc.
 */
package com.ym.tlifang.api.controller.project;

import com.alibaba.dubbo.config.annotation.Reference;
import com.github.binarywang.java.emoji.EmojiConverter;
import com.ym.tlifang.Constants;
import com.ym.tlifang.ResultModel;
import com.ym.tlifang.ResultStatus;
import com.ym.tlifang.api.authorization.annotation.Authorization;
import com.ym.tlifang.api.authorization.annotation.CurrentUser;
import com.ym.tlifang.api.authorization.annotation.LanguageType;
import com.ym.tlifang.api.controller.BaseController;
import com.ym.tlifang.model.project.ProjectMemberAddDelModel;
import com.ym.tlifang.project.Project;
import com.ym.tlifang.project.ProjectUser;
import com.ym.tlifang.service.company.CompanyMemberInfoService;
import com.ym.tlifang.service.company.CompanyUserRelationService;
import com.ym.tlifang.service.project.ProjectService;
import com.ym.tlifang.service.project.ProjectUserService;
import com.ym.tlifang.service.system.NoticeService;
import com.ym.tlifang.service.task.TaskService;
import com.ym.tlifang.service.user.UserService;
import com.ym.tlifang.user.User;
import com.ym.tlifang.util.PasswordEncoder;
import com.ym.tlifang.util.StringUtils;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiResponse;
import io.swagger.annotations.ApiResponses;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Handles requests only; every lookup and write goes through the Dubbo-referenced services below,
 * so the controller holds no per-request state of its own.
 */
@RestController
@RequestMapping("project")
@Api(value = "project", description = "项目相关")
public class ProjectUserController extends BaseController {

    @Reference
    private ProjectUserService projectUserService;

    @Reference
    private ProjectService projectService;

    @Reference
    private CompanyMemberInfoService companyMemberInfoService;

    @Reference
    private CompanyUserRelationService companyUserRelationService;

    @Reference
    private UserService userService;

    @Reference
    private TaskService taskService;

    @Reference
    private NoticeService noticeService;

    /**
     * One converter instance from getInstance is shared by every handler in this class and is used
     * only to turn emoji in project names and descriptions into Unicode.
     */
    @Autowired
    private static EmojiConverter emojiConverter = EmojiConverter.getInstance();

    /**
     * The body's companyId scopes the project lookup, so a projectId belonging to another company
     * yields PARAM_ERROR; which members are added or removed is decided inside
     * updateAddAndDelProjectMember from the body model.
     */
    @PostMapping("/{projectId}/member")
    @ApiOperation("添加/删除项目成员")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "Authorization", value = "Bearer token", required = true, dataType = "string", paramType = "header"),
            @ApiImplicitParam(name = "user", value = "用户（可不传）", required = false, dataType = "user", paramType = "body"),
            @ApiImplicitParam(name = "projectId", value = "项目id", required = true, dataType = "Long", paramType = "path")})
    @ApiResponses(value = {@ApiResponse(code = 200, message = "Successful — 请求已完成"),
            @ApiResponse(code = 400, message = "请求中有语法问题，或不能满足请求"),
            @ApiResponse(code = 401, message = "未授权客户机访问数据"),
            @ApiResponse(code = 404, message = "服务器找不到给定的资源；文档不存在"),
            @ApiResponse(code = 500, message = "服务器不能完成请求")})
    @Authorization
    public ResultModel<Project> addDelMember(@CurrentUser User user,
                                             @PathVariable Long projectId,
                                             @RequestBody ProjectMemberAddDelModel projectMemberAddDelModel,
                                             @LanguageType String languageType) {

        // Rejects the request before any service call when projectId or companyId fails the
        // isEmpty check, or when companyId is 0; for example, companyId 0 with projectId 7 returns
        // PARAM_ERROR.
        if (StringUtils.isEmpty(projectId) || StringUtils.isEmpty(projectMemberAddDelModel.getCompanyId())
                || projectMemberAddDelModel.getCompanyId() == 0) {
            return ResultModel.error(ResultStatus.PARAM_ERROR, languageType);
        }

        // Looking up by both company and project confirms that the project belongs to the given
        // company; a miss is reported as a parameter error rather than as a missing project.
        Project project = projectService.findByCompanyIdAndProjectId(projectMemberAddDelModel.getCompanyId(),
                projectId);

        if (project == null) {
            return ResultModel.error(ResultStatus.PARAM_ERROR, languageType);
        }

        // The update's own result is not read; the project is fetched again afterwards so the
        // response reflects membership after the change, and the already loaded project is passed
        // along to that lookup.
        projectUserService.updateAddAndDelProjectMember(user, projectMemberAddDelModel, project, languageType);
        project = projectUserService.findByCompanyIdAndProjectId(projectMemberAddDelModel.getCompanyId(),
                project.getId(), project);
        // Name and description go through the converter before returning; an empty description is
        // replaced by an empty string first, so the converter is never handed the original empty
        // value.
        project.setName(emojiConverter.toUnicode(project.getName()));
        project.setDescription(emojiConverter.toUnicode(StringUtils.isEmpty(project.getDescription()) ? ""
                : project.getDescription()));
        return ResultModel.suc(project);
    }

    @DeleteMapping("/{projectId}/delmember")
    @ApiOperation("成员退出项目")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "Authorization", value = "Bearer token", required = true, dataType = "string", paramType = "header"),
            @ApiImplicitParam(name = "user", value = "用户（可不传）", required = false, dataType = "user", paramType = "body"),
            @ApiImplicitParam(name = "projectId", value = "项目id", required = true, dataType = "Long", paramType = "path")})
    @ApiResponses(value = {@ApiResponse(code = 200, message = "Successful — 请求已完成"),
            @ApiResponse(code = 400, message = "请求中有语法问题，或不能满足请求"),
            @ApiResponse(code = 401, message = "未授权客户机访问数据"),
            @ApiResponse(code = 404, message = "服务器找不到给定的资源；文档不存在"),
            @ApiResponse(code = 500, message = "服务器不能完成请求")})
    @Authorization
    public ResultModel<Project> delMember(@CurrentUser User user,
                                          @PathVariable Long projectId,
                                          @LanguageType String languageType) {

        if (StringUtils.isEmpty(projectId)) {
            return ResultModel.error(ResultStatus.PARAM_ERROR, languageType);
        }

        Project project = projectService.findByProjectId(projectId);
        if (project == null) {
            return ResultModel.error(ResultStatus.PARAM_ERROR, languageType);
        }

        // Only a membership whose delete flag is false counts, so a user who has already left gets
        // PROJECTMEMBER_NO_EXIST instead of a second deletion.
        ProjectUser projectUser = projectUserService.findByUserIdAndProjectIdAndDelFlagFalse(user.getId(),
                project.getId(), languageType);
        if (projectUser == null) {
            return ResultModel.error(ResultStatus.PROJECTMEMBER_NO_EXIST, languageType);
        }

        // The project owner cannot leave; a membership whose type equals the owner constant
        // returns PROJECTINFO_OWNER before deleteProjectUser is reached.
        if (projectUser.getType().equals(Constants.TypeStatus.projectOwner.getType())) {
            return ResultModel.error(ResultStatus.PROJECTINFO_OWNER, languageType);
        }

        projectUserService.deleteProjectUser(projectUser);

        // Success carries no project data, unlike the other handlers in this class.
        return ResultModel.ok();
    }

    @PutMapping("/{projectId}/manager/{userId}")
    @ApiOperation("设置管理员")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "Authorization", value = "Bearer token", required = true, dataType = "string", paramType = "header"),
            @ApiImplicitParam(name = "user", value = "用户（可不传）", required = false, dataType = "user", paramType = "body"),
            @ApiImplicitParam(name = "projectId", value = "项目id", required = true, dataType = "Long", paramType = "path"),
            @ApiImplicitParam(name = "userId", value = "用户id", required = true, dataType = "Long", paramType = "path")})
    @ApiResponses(value = {@ApiResponse(code = 200, message = "Successful — 请求已完成"),
            @ApiResponse(code = 400, message = "请求中有语法问题，或不能满足请求"),
            @ApiResponse(code = 401, message = "未授权客户机访问数据"),
            @ApiResponse(code = 404, message = "服务器找不到给定的资源；文档不存在"),
            @ApiResponse(code = 500, message = "服务器不能完成请求")})
    @Authorization
    public ResultModel<Project> memberProject(@CurrentUser User user,
                                              @PathVariable Long projectId, @PathVariable Long userId,
                                              @LanguageType String languageType) {

        if (StringUtils.isEmpty(projectId) || StringUtils.isEmpty(userId)) {
            return ResultModel.error(ResultStatus.PARAM_ERROR, languageType);
        }

        // The target member is looked up first, and its company id is then used to scope the
        // ownership check on the caller.
        ProjectUser projectUser = projectUserService
                .findByUserIdAndProjectIdAndDelFlagFalse(userId, projectId,
                        languageType);

        if (projectUser == null) {
            return ResultModel.error(ResultStatus.PROJECTMEMBER_NO_EXIST, languageType);
        }

        // Naming the owner as the member to promote is treated as a parameter error.
        if (projectUser.getType().equals(Constants.TypeStatus.projectOwner.getType())) {
            return ResultModel.error(ResultStatus.PARAM_ERROR, languageType);
        }

        // Only a project whose owner id equals the caller's id, in the member's company, matches;
        // any other caller gets PROJECTINFO_OWNER_NO_EXIST and nothing is changed.
        Project project = projectService.findByOwnerIdAndCompanyIdAndId(user.getId(), projectUser.getCompanyId(),
                projectId);

        if (StringUtils.isEmpty(project)) {
            return ResultModel.error(ResultStatus.PROJECTINFO_OWNER_NO_EXIST, languageType);
        }

        // The membership returned by the service supplies the project and company ids that the
        // following lookups use.
        ResultModel<ProjectUser> projectResultModel = projectUserService.updateProjectManager(user, projectUser);
        projectUser = projectResultModel.getData();

        // The project is read by id and then passed to the member-aware lookup, whose result
        // replaces it in the response.
        project = projectService.findByProjectId(projectUser.getProjectId());
        project = projectUserService.findByCompanyIdAndProjectId(projectUser.getCompanyId(), projectUser.getProjectId(),
                project);
        project.setName(emojiConverter.toUnicode(project.getName()));
        project.setDescription(emojiConverter.toUnicode(StringUtils.isEmpty(project.getDescription()) ? ""
                : project.getDescription()));
        return ResultModel.suc(project);
    }

    @PutMapping("/{projectId}/status")
    @ApiOperation("项目进行状态")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "Authorization", value = "Bearer token", required = true, dataType = "string", paramType = "header"),
            @ApiImplicitParam(name = "user", value = "用户（可不传）", required = false, dataType = "user", paramType = "body"),
            @ApiImplicitParam(name = "projectId", value = "项目id", required = true, dataType = "Long", paramType = "path")})
    @ApiResponses(value = {@ApiResponse(code = 200, message = "Successful — 请求已完成"),
            @ApiResponse(code = 400, message = "请求中有语法问题，或不能满足请求"),
            @ApiResponse(code = 401, message = "未授权客户机访问数据"),
            @ApiResponse(code = 404, message = "服务器找不到给定的资源；文档不存在"),
            @ApiResponse(code = 500, message = "服务器不能完成请求")})
    @Authorization
    public ResultModel<Project> updateProjectStatus(@CurrentUser User user,
                                               @PathVariable Long projectId, @RequestBody ProjectMemberAddDelModel projectMemberAddDelModel,
                                               @LanguageType String languageType) {

        // A missing status stops the request before the password check or any lookup.
        if (StringUtils.isEmpty(projectMemberAddDelModel.getStatus())) {
            return ResultModel.error(ResultStatus.PARAM_ERROR, languageType);
        }

        String status = projectMemberAddDelModel.getStatus();

        // Finishing or discontinuing a project requires the user's password
        if (Constants.ProjectStatus.projectAccomplish.getType().equals(status)
                || Constants.ProjectStatus.projectDiscontinue.getType().equals(status)) {
            if (StringUtils.isEmpty(projectMemberAddDelModel.getPassword())) {
                return ResultModel.error(ResultStatus.PARAM_ERROR, languageType);
            }

            // For the finish and discontinue statuses, the given password is encrypted with a
            // fixed salt string and must equal the caller's stored password exactly, otherwise
            // PASSWORD_ERROR; any other status value skips this check.
            String encryptPassword = PasswordEncoder.encrypt(projectMemberAddDelModel.getPassword(),
                    "PASSWORD_SALT_PLACEHOLDER");
            if (!user.getPassword().equals(encryptPassword)) {
                return ResultModel.error(ResultStatus.PASSWORD_ERROR, languageType);
            }
        }

        // The membership check runs after the password check, so a caller who is not a member but
        // sends a wrong password sees PASSWORD_ERROR first.
        ProjectUser projectUser = projectUserService.findByUserIdAndProjectIdAndDelFlagFalse(user.getId(),
                projectId,
                languageType);

        if (projectUser == null) {
            return ResultModel.error(ResultStatus.PROJECTMEMBER_NO_EXIST, languageType);
        }

        // Only the ordinary-member type is refused with PROJECTINFO_NO_LIMITS; callers with any
        // other membership type may change the status.
        if (projectUser.getType().equals(Constants.TypeStatus.projectOrdinaryMember.getType())) {
            return ResultModel.error(ResultStatus.PROJECTINFO_NO_LIMITS, languageType);
        }

        // A missing project is reported as PROJECT_NO_EXIST here, whereas the other handlers
        // report it as PARAM_ERROR.
        Project project = projectService.findByProjectId(projectId);
        if (project == null) {
            return ResultModel.error(ResultStatus.PROJECT_NO_EXIST, languageType);
        }

        // From the service's result only the project id is used; the project is read again so the
        // response shows the freshly loaded record.
        ResultModel<Project> projectResultModel = projectService.updateProjectStatus(user, project, projectMemberAddDelModel, languageType);
        project = projectResultModel.getData();
        project = projectService.findByProjectId(project.getId());

        // Same emoji conversion as the other handlers, with an empty description sent to the
        // converter as an empty string.
        project.setName(emojiConverter.toUnicode(project.getName()));
        project.setDescription(emojiConverter.toUnicode(StringUtils.isEmpty(project.getDescription()) ? ""
                : project.getDescription()));
        return ResultModel.suc(project);
    }

}
