/*
 * Spring MVC REST controller that puts uploaded files into Amazon S3 buckets through
 * AmazonStorageUtil and records them through remote Dubbo services, and renames stored files. Each
 * upload handler checks the request parameters and any folder-power or project-membership rules,
 * then settles on a final file name. It then copies the multipart upload into a local File,
 * uploads it, deletes the local copy and, if the returned URL is not empty, fills in the entity
 * and saves it. Rename moves the S3 object first and saves the database record only after the move
 * succeeds. The class keeps no state of its own apart from the injected service references, and
 * two legacy endpoints always answer with FILE_PAGES_NOT_SUPPORT_ACCESS.
 */
package com.ym.tlifang.api.controller.sys;

import com.alibaba.dubbo.config.annotation.Reference;
import com.ym.tlifang.Constants;
import com.ym.tlifang.ResultModel;
import com.ym.tlifang.ResultStatus;
import com.ym.tlifang.api.authorization.annotation.Authorization;
import com.ym.tlifang.api.authorization.annotation.CurrentUser;
import com.ym.tlifang.api.authorization.annotation.LanguageType;
import com.ym.tlifang.file.FileEntity;
import com.ym.tlifang.file.FileFolderPowerEntity;
import com.ym.tlifang.model.file.UpdateFileNameModel;
import com.ym.tlifang.project.Project;
import com.ym.tlifang.service.file.FileFolderPowerService;
import com.ym.tlifang.service.file.FileService;
import com.ym.tlifang.service.project.ProjectService;
import com.ym.tlifang.service.project.ProjectUserService;
import com.ym.tlifang.service.system.EnclosureService;
import com.ym.tlifang.system.EnclosureEntity;
import com.ym.tlifang.user.User;
import com.ym.tlifang.util.AmazonStorageUtil;
import com.ym.tlifang.util.StringUtils;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiResponse;
import io.swagger.annotations.ApiResponses;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;

import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * Every handler path below is relative to the "amazonS3" prefix, so for example the generic upload
 * is served at amazonS3/upload.
 */
@RestController
@RequestMapping("amazonS3")
@Api(value = "amazonS3", description = "亚马逊云存储")
public class AmazonStorageController {
    /**
     * Dubbo injects a proxy for a remote service, so each call on these fields is a remote call
     * whose result depends on that service.
     */
    @Reference
    EnclosureService enclosureService;

    @Reference
    FileService fileService;

    @Reference
    FileFolderPowerService fileFolderPowerService;

    @Reference
    ProjectService projectService;

    @Reference
    ProjectUserService projectUserService;

    /**
     * 方法：附件上传
     */
    @PostMapping("/enclosure")
    @ApiOperation(value = "附件上传")
    @ApiImplicitParams({
            // These Swagger entries only document the endpoint. Spring binds the unannotated
            // EnclosureEntity argument from request parameters or form fields, not from a JSON
            // body, even though paramType says "body".
            @ApiImplicitParam(name = "Authorization", value = "Bearer token", paramType = "header", required = true, dataType = "string"),
            @ApiImplicitParam(name = "type", value = "类型 1会议主体  2会议评论 3任务描述 4任务评论 5汇报 6外勤打卡 7审批附件", paramType = "body", required = true, dataType = "Integer"),
            @ApiImplicitParam(name = "keyId", value = "类型主键", paramType = "body", required = false, dataType = "Long"),
            @ApiImplicitParam(name = "createBy", value = "创建者ID", paramType = "body", required = true, dataType = "Long"),
            @ApiImplicitParam(name = "companyId", value = "公司Id", paramType = "body", required = false, dataType = "Long"),
    })
    @ApiResponses({
            @ApiResponse(code = 200, message = "Successful — 请求已完成"),
            @ApiResponse(code = 400, message = "请求中有语法问题，或不能满足请求"),
            @ApiResponse(code = 401, message = "未授权客户机访问数据"),
            @ApiResponse(code = 404, message = "服务器找不到给定的资源；文档不存在"),
            @ApiResponse(code = 500, message = "服务器不能完成请求")
    })
    @Authorization
    public ResultModel uploadAttachmentToS3(@CurrentUser User currentUser,@LanguageType String languageType, @RequestParam("file") MultipartFile multfile, EnclosureEntity enclosure) throws IOException {

        // Only type is required here. keyId is optional and decides below whether the
        // duplicate-name check runs.
        if (StringUtils.isEmpty(enclosure.getType())) {
            return ResultModel.error(ResultStatus.PARAM_ERROR,languageType);
        }

        // The client's file name is URL-decoded as UTF-8 before use, so "a%20b.txt" or "a+b.txt"
        // both become "a b.txt". This decoded name is the one used for the S3 key and the saved
        // record.
        String fileName = URLDecoder.decode(multfile.getOriginalFilename(), "UTF-8");
        if (!StringUtils.isEmpty(enclosure.getKeyId())) {
            // The service's return value replaces the name. It is scoped by attachment type, keyId
            // and the current user, so the name stored may differ from the one uploaded.
            fileName = enclosureService.repeatAttachmentCheck(enclosure.getType(), enclosure.getKeyId(), currentUser.getId(), fileName);
        }

        // The upload utility works on a File, so the multipart content is first written to a local
        // file.
        File file = AmazonStorageUtil.multfile2file(multfile);
        String url = AmazonStorageUtil.uploadToS3(Constants.AMAZON_S3_BUCKET_NAME_ENCLOSURE, file, fileName);
        // The local copy is removed once uploadToS3 returns, whatever the result. The boolean
        // returned by delete is ignored.
        file.delete();
        // An empty or null URL from uploadToS3 is the only failure signal checked, and no database
        // record is written in that case.
        if (StringUtils.isEmpty(url)) {
            return ResultModel.error(ResultStatus.UPLOAD_FAILED,languageType);
        } else {
            // The view URL and the download URL are the same S3 URL.
            enclosure.setUrl(url);
            enclosure.setDownloadUrl(url);
            enclosure.setName(fileName);
            enclosure.setSize(multfile.getSize());
            // The bucket is stored on the record because a later rename looks the object up by its
            // stored cdnBucket and name.
            enclosure.setCdnBucket(Constants.AMAZON_S3_BUCKET_NAME_ENCLOSURE);
            // The creator always comes from the authenticated user, so any createBy value sent by
            // the client is overwritten.
            enclosure.setCreateBy(currentUser.getId());
            return ResultModel.suc(enclosureService.save(enclosure));
        }
    }

    /**
     * 方法：（新）文件上传
     */
    @PostMapping("/file/{parentId}")
    @ApiOperation(value = "(新)文件上传")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "Authorization", value = "Bearer token", paramType = "header", required = true, dataType = "string"),
            @ApiImplicitParam(name = "type", value = "类型 1公司 2项目 3个人", paramType = "body", required = true, dataType = "Integer"),
            @ApiImplicitParam(name = "keyId", value = "类型主键", paramType = "body", required = true, dataType = "Long"),
            @ApiImplicitParam(name = "createBy", value = "创建者ID", paramType = "body", required = true, dataType = "Long"),
            @ApiImplicitParam(name = "companyId", value = "公司Id", paramType = "body", required = false, dataType = "Long"),
            @ApiImplicitParam(name = "folderId", value = "文件夹id", paramType = "body", required = true, dataType = "Long"),
            @ApiImplicitParam(name = "parentId", value = "顶级文件夹id", paramType = "path", required = true, dataType = "Long"),
    })
    @ApiResponses({
            @ApiResponse(code = 200, message = "Successful — 请求已完成"),
            @ApiResponse(code = 400, message = "请求中有语法问题，或不能满足请求"),
            @ApiResponse(code = 401, message = "未授权客户机访问数据"),
            @ApiResponse(code = 404, message = "服务器找不到给定的资源；文档不存在"),
            @ApiResponse(code = 500, message = "服务器不能完成请求")
    })
    @Authorization
    public ResultModel newUploadFileToS3(@CurrentUser User currentUser, @LanguageType String languageType,@PathVariable Long parentId, @RequestParam("file") MultipartFile multfile, FileEntity fileEntity) throws IOException {
        // type, keyId and folderId must all be present, or the request fails before any lookup or
        // upload happens.
        if (StringUtils.isEmpty(fileEntity.getType()) || StringUtils.isEmpty(fileEntity.getKeyId()) || StringUtils.isEmpty(fileEntity.getFolderId())) {
            return ResultModel.error(ResultStatus.PARAM_ERROR,languageType);
        }

        /*查找文件夹权限表中角色——文件夹是否存在*/
        FileFolderPowerEntity fileFolderPower = fileFolderPowerService.findByFileFolderIdAndUserIdAndDelFlagFalse(parentId, currentUser.getId());
        // 判断文件夹是否在文件权限表中
        if(fileFolderPower == null || "2".equals(fileFolderPower.getPowerType())) {
            return ResultModel.error(ResultStatus.FILE_FOLDER_POWER_ADMIN_NO_EXIST, languageType);
        } else {
            // A file with the same name in the same folder, type and keyId blocks the upload. The
            // name used for this check is the one bound from the request, not the decoded upload
            // name worked out below.
            FileEntity fileEntity1 = fileService.findByNameAndFolderIdAndTypeAndKeyId(fileEntity.getName(), fileEntity.getFolderId(), fileEntity.getType(), fileEntity.getKeyId());
            if (fileEntity1 != null) {
                return ResultModel.error(ResultStatus.FILE_NAME_EXIST, languageType);
            }
        }

        String fileName = URLDecoder.decode(multfile.getOriginalFilename(), "UTF-8");
        if (!StringUtils.isEmpty(fileEntity.getKeyId())) {
            // repeatFileCheck is given keyId, type, folderId and the decoded name, and its result
            // becomes the final object key and record name.
            fileName = fileService.repeatFileCheck(fileEntity.getKeyId(), fileEntity.getType(), fileEntity.getFolderId(), fileName);
        }

        File file = AmazonStorageUtil.multfile2file(multfile);
        // Project, company and personal files go to the files bucket, separate from the attachment
        // bucket used above.
        String url = AmazonStorageUtil.uploadToS3(Constants.AMAZON_S3_BUCKET_NAME_FILES, file, fileName);
        file.delete();
        if (StringUtils.isEmpty(url)) {
            return ResultModel.error(ResultStatus.UPLOAD_FAILED, languageType);
        } else if (fileEntity.getId() == null) {
            // For the team type, keyId is itself the company id, so it is copied straight into
            // companyId.
            if (Constants.FileType.team.getType().equals(fileEntity.getType())) {
                fileEntity.setCompanyId(fileEntity.getKeyId());
            } else if (Constants.FileType.project.getType().equals(fileEntity.getType())) {
                // For the project type, the project must exist. Its companyId is copied only when
                // it is not null, otherwise the client's companyId is kept.
                Project project = projectService.findByProjectId(fileEntity.getKeyId());
                if (project == null) {
                    return ResultModel.error(ResultStatus.PROJECT_NO_EXIST, languageType);
                }
                if (project.getCompanyId() != null) {
                    fileEntity.setCompanyId(project.getCompanyId());
                }
            }

            fileEntity.setUrl(url);
            fileEntity.setDownloadUrl(url);
            fileEntity.setName(fileName);
            fileEntity.setCreateBy(currentUser.getId());
            // updateBy mirrors createBy, so a new record starts out last updated by its creator.
            fileEntity.setUpdateBy(fileEntity.getCreateBy());
            fileEntity.setCdnBucket(Constants.AMAZON_S3_BUCKET_NAME_FILES);
            fileEntity.setSize(multfile.getSize());
            return ResultModel.suc(fileService.save(fileEntity));
        } else {
            return ResultModel.error(ResultStatus.PARAM_ERROR, languageType);
        }
    }

    /**
     * 方法：文件上传
     */
    @PostMapping("/file")
    @ApiOperation(value = "文件上传")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "Authorization", value = "Bearer token", paramType = "header", required = true, dataType = "string"),
            @ApiImplicitParam(name = "type", value = "类型 1公司 2项目 3个人", paramType = "body", required = true, dataType = "Integer"),
            @ApiImplicitParam(name = "keyId", value = "类型主键", paramType = "body", required = true, dataType = "Long"),
            @ApiImplicitParam(name = "createBy", value = "创建者ID", paramType = "body", required = true, dataType = "Long"),
            @ApiImplicitParam(name = "companyId", value = "公司Id", paramType = "body", required = false, dataType = "Long"),
    })
    @ApiResponses({
            @ApiResponse(code = 200, message = "Successful — 请求已完成"),
            @ApiResponse(code = 400, message = "请求中有语法问题，或不能满足请求"),
            @ApiResponse(code = 401, message = "未授权客户机访问数据"),
            @ApiResponse(code = 404, message = "服务器找不到给定的资源；文档不存在"),
            @ApiResponse(code = 500, message = "服务器不能完成请求")
    })
    @Authorization
    public ResultModel uploadFileToS3(@CurrentUser User currentUser, @LanguageType String languageType, @RequestParam("file") MultipartFile multfile, FileEntity fileEntity) throws IOException {

        // This endpoint ignores every argument and always returns FILE_PAGES_NOT_SUPPORT_ACCESS.
        // Uploads go through file/{parentId} or addFile.
        return ResultModel.error(ResultStatus.FILE_PAGES_NOT_SUPPORT_ACCESS, languageType);
    }

    /**
     * 方法：（新）文件/重命名
     */
    @PutMapping("newFile/rename")
    @ApiOperation(value = "(新)文件/重命名")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "Authorization", value = "Bearer token", paramType = "header", required = true, dataType = "string"),
    })
    @ApiResponses({
            @ApiResponse(code = 200, message = "Successful — 请求已完成"),
            @ApiResponse(code = 400, message = "请求中有语法问题，或不能满足请求"),
            @ApiResponse(code = 401, message = "未授权客户机访问数据"),
            @ApiResponse(code = 404, message = "服务器找不到给定的资源；文档不存在"),
            @ApiResponse(code = 500, message = "服务器不能完成请求")
    })
    @Authorization
    public ResultModel newRenameFile(@CurrentUser User user, @LanguageType String languageType, @RequestBody UpdateFileNameModel updateFileNameModel) {
        // Both the file id and the new name are required. An empty value for either fails before
        // any service call.
        if (StringUtils.isEmpty(updateFileNameModel.getFileId())) {
            return ResultModel.error(ResultStatus.PARAM_ERROR, languageType);
        }

        if (StringUtils.isEmpty(updateFileNameModel.getFileName())) {
            return ResultModel.error(ResultStatus.PARAM_ERROR, languageType);
        }

        /*查找文件夹权限表中角色——文件夹是否存在*/
        FileFolderPowerEntity fileFolderPower = fileFolderPowerService.findByFileFolderIdAndUserIdAndDelFlagFalse(updateFileNameModel.getRootParentId(), user.getId());
        if (fileFolderPower == null || "2".equals(fileFolderPower.getPowerType())) {
            return ResultModel.error(ResultStatus.FILE_FOLDER_POWER_ADMIN_NO_EXIST, languageType);
        }

        FileEntity file = fileService.findById(updateFileNameModel.getFileId());
        // A null result from findById is reported as FILE_NO_EXIST.
        if (StringUtils.isEmpty(file)) {
            return ResultModel.error(ResultStatus.FILE_NO_EXIST, languageType);
        }

        // The name clash check runs only when the name actually changes. Renaming "a.txt" to
        // "a.txt" skips the lookup and goes straight to the S3 rename.
        if (!file.getName().equals(updateFileNameModel.getFileName())) {
            // The clash is looked up in the existing file's own folder, type and keyId, so the
            // same name may still exist in other folders.
            FileEntity fileEntity = fileService.findByNameAndFolderIdAndTypeAndKeyId(updateFileNameModel.getFileName(), file.getFolderId(), file.getType(), file.getKeyId());
            if (fileEntity != null) {
                return ResultModel.error(ResultStatus.FILE_NAME_EXIST, languageType);
            }
        }

        // The S3 object is addressed by the stored old name and the stored bucket. If the move
        // reports failure, the database record is left unchanged.
        if (!AmazonStorageUtil.rename(file.getName(), file.getCdnBucket(), updateFileNameModel.getFileName())) {
            return ResultModel.error(ResultStatus.RENAME_FAILED, languageType);
        }
        // The URL is rebuilt from the bucket and the new name, so the record's URL always matches
        // the renamed object key.
        String url = AmazonStorageUtil.getUrlFromS3(file.getCdnBucket(), updateFileNameModel.getFileName());
        file.setUrl(url);
        file.setDownloadUrl(url);
        file.setName(updateFileNameModel.getFileName());
        // Saving the same entity that findById returned updates the existing record with the new
        // name and URLs.
        return ResultModel.suc(fileService.save(file));
    }

    /**
     * 方法：文件/重命名
     */
    @PutMapping("file/rename/{id}/{newFileName}")
    @ApiOperation(value = "文件/重命名")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "Authorization", value = "Bearer token", paramType = "header", required = true, dataType = "string"),
            @ApiImplicitParam(name = "id", value = "文件Id", paramType = "path", required = true, dataType = "Long"),
            @ApiImplicitParam(name = "newFileName", value = "新的文件名", paramType = "path", required = true, dataType = "String"),
    })
    @ApiResponses({
            @ApiResponse(code = 200, message = "Successful — 请求已完成"),
            @ApiResponse(code = 400, message = "请求中有语法问题，或不能满足请求"),
            @ApiResponse(code = 401, message = "未授权客户机访问数据"),
            @ApiResponse(code = 404, message = "服务器找不到给定的资源；文档不存在"),
            @ApiResponse(code = 500, message = "服务器不能完成请求")
    })
    @Authorization
    public ResultModel renameFile( @LanguageType String languageType,@PathVariable Long id, @PathVariable String newFileName) {
        // This legacy rename ignores id and newFileName and always returns
        // FILE_PAGES_NOT_SUPPORT_ACCESS. Renames go through newFile/rename.
        return ResultModel.error(ResultStatus.FILE_PAGES_NOT_SUPPORT_ACCESS, languageType);
    }

    /**
     * 方法：通用上传接口
     */
    @PostMapping("/upload")
    @ApiOperation(value = "通用上传接口")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "Authorization", value = "Bearer token", paramType = "header", required = true, dataType = "string"),
    })
    @ApiResponses({
            @ApiResponse(code = 200, message = "Successful — 请求已完成"),
            @ApiResponse(code = 400, message = "请求中有语法问题，或不能满足请求"),
            @ApiResponse(code = 401, message = "未授权客户机访问数据"),
            @ApiResponse(code = 404, message = "服务器找不到给定的资源；文档不存在"),
            @ApiResponse(code = 500, message = "服务器不能完成请求")
    })
    @Authorization
    public ResultModel uploadToS3(@LanguageType String languageType,@RequestParam("file") MultipartFile multfile) throws IOException {

        // The generic upload creates no record and does no permission or name checks. It sends the
        // file to the general bucket and returns only the URL.
        File file = AmazonStorageUtil.multfile2file(multfile);
        // Unlike the other uploads, the original file name is used as the key without
        // URL-decoding.
        String url = AmazonStorageUtil.uploadToS3(Constants.AMAZON_S3_BUCKET_NAME, file, multfile.getOriginalFilename());
        file.delete();
        if (StringUtils.isEmpty(url)) {
            return ResultModel.error(ResultStatus.UPLOAD_FAILED, languageType);
        } else {
            return ResultModel.suc(url);
        }

    }

    /**
     * 方法：（新个人）新增文件
     */
    @PostMapping("/addFile")
    @ApiOperation(value = "（新个人）新增文件")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "Authorization", value = "Bearer token", paramType = "header", required = true, dataType = "string"),
            @ApiImplicitParam(name = "currentUser", value = "当前用户（可不传）", paramType = "body", required = false, dataType = "user"),
            @ApiImplicitParam(name = "type", value = "类型 1公司 2项目 3个人", paramType = "body", required = true, dataType = "Integer"),
            @ApiImplicitParam(name = "keyId", value = "类型主键", paramType = "body", required = true, dataType = "Long"),
            @ApiImplicitParam(name = "createBy", value = "创建者ID", paramType = "body", required = true, dataType = "Long"),
            @ApiImplicitParam(name = "companyId", value = "公司Id", paramType = "body", required = false, dataType = "Long"),
    })
    @ApiResponses({
            @ApiResponse(code = 200, message = "Successful — 请求已完成"),
            @ApiResponse(code = 400, message = "请求中有语法问题，或不能满足请求"),
            @ApiResponse(code = 401, message = "未授权客户机访问数据"),
            @ApiResponse(code = 404, message = "服务器找不到给定的资源；文档不存在"),
            @ApiResponse(code = 500, message = "服务器不能完成请求")
    })
    @Authorization
    public ResultModel<FileEntity> addFile(@CurrentUser User currentUser, @RequestParam("file") MultipartFile multfile, FileEntity fileEntity, @LanguageType String languageType) throws IOException {

        // type and keyId are required. folderId is optional, and a missing or zero value means no
        // folder.
        if (StringUtils.isEmpty(fileEntity.getType()) || StringUtils.isEmpty(fileEntity.getKeyId())) {
            return ResultModel.error(ResultStatus.PARAM_ERROR, languageType);
        }
        //项目文件只能由项目成员添加，个人文件只能加到自己名下
        if (Constants.FileType.project.getType().equals(fileEntity.getType())
                && projectUserService.findByUserIdAndProjectIdAndDelFlagFalse(currentUser.getId(), fileEntity.getKeyId(), languageType) == null) {
            return ResultModel.error(ResultStatus.PROJECTMEMBER_NO_EXIST, languageType);
        }
        // When type is "3", the keyId must be the current user's own id, otherwise the request is
        // refused before any upload.
        if ("3".equals(fileEntity.getType()) && !currentUser.getId().equals(fileEntity.getKeyId())) {
            return ResultModel.error(ResultStatus.FILE_FOLDER_ONLY_DELETE_OWN, languageType);
        }

        // folderId 0 and null both mean the root for the duplicate lookup. For example, folderId 0
        // is passed as null, so the lookup covers files that have no folder.
        FileEntity fileEntity1 = fileService.findByNameAndFolderIdAndTypeAndKeyId(fileEntity.getName(), (fileEntity.getFolderId() != null && fileEntity.getFolderId() != 0) ? fileEntity.getFolderId() : null, fileEntity.getType(), fileEntity.getKeyId());
        if (fileEntity1 != null) {
            return ResultModel.error(ResultStatus.FILE_NAME_EXIST, languageType);
        }

        String fileName = URLDecoder.decode(multfile.getOriginalFilename(), "UTF-8");
        if (!StringUtils.isEmpty(fileEntity.getKeyId())) {
            fileName = fileService.repeatFileCheck(fileEntity.getKeyId(), fileEntity.getType(), fileEntity.getFolderId(), fileName);
        }

        File file = AmazonStorageUtil.multfile2file(multfile);
        // The file goes to the same files bucket as the folder-based upload.
        String url = AmazonStorageUtil.uploadToS3(Constants.AMAZON_S3_BUCKET_NAME_FILES, file, fileName);
        file.delete();
        if (StringUtils.isEmpty(url)) {
            return ResultModel.error(ResultStatus.UPLOAD_FAILED, languageType);
        } else if (fileEntity.getId() == null) {
            // Company (team) files cannot be added through this endpoint and are refused with
            // PARAM_ERROR, unlike file/{parentId}, which sets companyId for them.
            if (Constants.FileType.team.getType().equals(fileEntity.getType())) {
                return ResultModel.error(ResultStatus.PARAM_ERROR, languageType);
            } else if (Constants.FileType.project.getType().equals(fileEntity.getType())) {
                // A project file needs an existing project, but unlike the folder-based upload its
                // companyId is not copied onto the file.
                Project project = projectService.findByProjectId(fileEntity.getKeyId());
                if (project == null) {
                    return ResultModel.error(ResultStatus.PROJECT_NO_EXIST, languageType);
                }
            }

            fileEntity.setUrl(url);
            fileEntity.setDownloadUrl(url);
            fileEntity.setName(fileName);
            fileEntity.setCreateBy(currentUser.getId());
            fileEntity.setUpdateBy(fileEntity.getCreateBy());
            fileEntity.setCdnBucket(Constants.AMAZON_S3_BUCKET_NAME_FILES);
            fileEntity.setSize(multfile.getSize());
            // The same normalisation as the duplicate lookup is applied before saving, so a
            // folderId of 0 is stored as null and later lookups in the root will find the file.
            fileEntity.setFolderId((fileEntity.getFolderId() != null && fileEntity.getFolderId() != 0) ? fileEntity.getFolderId() : null);
            return ResultModel.suc(fileService.save(fileEntity));
        } else {
            return ResultModel.error(ResultStatus.PARAM_ERROR, languageType);
        }
    }
}
