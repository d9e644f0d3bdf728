/*
 * Exercises the storage endpoints under /amazonS3 through MockMvc, then fetches each returned URL
 * with a real HTTP client to prove the bytes reached the bucket. Before each test, rows() sets up
 * a fresh logged-in user, a folder id with a power record of "1" for that user, and a unique file
 * name. Requests go out through send(), which adds the user's token. Successful answers are
 * unwrapped by ok(), which checks status 200 and returns the data node. Several tests also load
 * the saved row by id to confirm what was persisted.
 */
package com.ym.tlifang.api.controller.sys;

import com.fasterxml.jackson.databind.JsonNode;
import com.ym.tlifang.ResultStatus;
import com.ym.tlifang.api.ApiTestBase;
import com.ym.tlifang.file.FileFolderPowerEntity;
import com.ym.tlifang.project.Project;
import com.ym.tlifang.project.ProjectUser;
import com.ym.tlifang.service.file.FileFolderPowerRepository;
import com.ym.tlifang.service.file.FileRepository;
import com.ym.tlifang.service.project.ProjectRepository;
import com.ym.tlifang.service.project.ProjectUserRepository;
import com.ym.tlifang.service.system.EnclosureRepository;
import com.ym.tlifang.user.User;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.test.web.servlet.request.MockMultipartHttpServletRequestBuilder;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;

/**
 * 文件与附件上传到 S3 替身（stubs/s3-stub.js，127.0.0.1:4568），再从替身读回
 */
class AmazonStorageControllerTest extends ApiTestBase {

    private User user;
    private String token;
    private long folderId;
    private String name;

    @BeforeEach
    void rows() throws Exception {
        user = newUser();
        token = login(user);
        // nanoTime gives a folder id unlikely to have power records from other runs. Later tests
        // also use folderId + 1 and folderId + 2 as further folders.
        folderId = System.nanoTime();
        //可编辑成员
        repository(FileFolderPowerRepository.class).save(new FileFolderPowerEntity(user.getId(), "1", folderId, user.getId(), user.getId()));
        // The random UUID keeps the name unused in both the database and the bucket. This matters
        // because plainUploadAnswersUrl expects the object key to equal this name exactly.
        name = "plan-" + UUID.randomUUID() + ".txt";
    }

    private JsonNode send(MockHttpServletRequestBuilder request) throws Exception {
        return call(request.header("Authorization", token));
    }

    /**
     * Builds one multipart part under the field name "file", typed text/plain, holding the content
     * as UTF-8 bytes. Callers add the form params themselves.
     */
    private MockMultipartHttpServletRequestBuilder upload(String path, String fileName, String content) {
        return multipart(path).file(new MockMultipartFile("file", fileName, "text/plain", content.getBytes(StandardCharsets.UTF_8)));
    }

    /**
     * Bypasses MockMvc: a plain GET with java.net.http against the absolute URL the API returned,
     * so the answer comes from the storage server itself. Callers check either the body or, after
     * a rename, the 404 status.
     */
    private static HttpResponse<String> read(String url) throws Exception {
        return HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(url)).build(), HttpResponse.BodyHandlers.ofString());
    }

    /**
     * The whole body is the failure message, so a refused call shows its status code and text in
     * the report.
     */
    private static JsonNode ok(JsonNode body) {
        assertEquals(200, body.path("status").asInt(), body.toString());
        return body.path("data");
    }

    @Test
    void attachmentIsStoredAndRepeatedNameMadeUnique() throws Exception {
        long taskId = System.nanoTime();
        JsonNode first = ok(send(upload("/amazonS3/enclosure", name, "first").param("type", "3").param("keyId", "" + taskId)));
        assertEquals("first", read(first.path("url").asText()).body());
        assertEquals(user.getId().longValue(), first.path("createBy").asLong());
        // The persisted row records which bucket holds the object.
        assertEquals("tlifang-enclosure", repository(EnclosureRepository.class).findById(first.path("id").asLong()).get().getCdnBucket());

        // Uploading the same name under the same keyId is not refused. The server inserts "(1)"
        // before the extension, so plan-<uuid>.txt becomes plan-<uuid>(1).txt, and the second
        // object is readable at its own URL.
        JsonNode second = ok(send(upload("/amazonS3/enclosure", name, "second").param("type", "3").param("keyId", "" + taskId)));
        assertEquals(name.replace(".txt", "(1).txt"), second.path("name").asText());
        assertEquals("second", read(second.path("url").asText()).body());

        // Without type and keyId the upload is rejected with PARAM_ERROR.
        assertEquals(ResultStatus.PARAM_ERROR.getCode(), send(upload("/amazonS3/enclosure", name, "x")).path("status").asInt());
    }

    @Test
    void fileIntoFolderNeedsWritePowerAndNewName() throws Exception {
        long companyId = System.nanoTime();
        // The folder id goes both in the path and as a param. With type "1", the keyId comes back
        // as the file's companyId.
        JsonNode file = ok(send(upload("/amazonS3/file/" + folderId, name, "in the folder")
                .param("type", "1").param("keyId", "" + companyId).param("folderId", "" + folderId)));
        assertEquals(companyId, file.path("companyId").asLong());
        assertEquals(name, repository(FileRepository.class).findById(file.path("id").asLong()).get().getName());
        assertEquals("in the folder", read(file.path("url").asText()).body());

        // Naming an existing file in the same folder is refused with FILE_NAME_EXIST, rather than
        // being made unique as attachments are.
        JsonNode same = send(upload("/amazonS3/file/" + folderId, name, "again")
                .param("type", "1").param("keyId", "" + companyId).param("folderId", "" + folderId).param("name", name));
        assertEquals(ResultStatus.FILE_NAME_EXIST.getCode(), same.path("status").asInt());

        //只可查看的成员与无权限的用户
        long viewOnly = folderId + 1;
        repository(FileFolderPowerRepository.class).save(new FileFolderPowerEntity(user.getId(), "2", viewOnly, user.getId(), user.getId()));
        // folderId + 2 has no power record at all. Both it and the view-only folder get the same
        // refusal, so of the three folders only the one with power "1" accepts an upload.
        for (long folder : new long[]{viewOnly, folderId + 2}) {
            JsonNode refused = send(upload("/amazonS3/file/" + folder, name, "x")
                    .param("type", "1").param("keyId", "" + companyId).param("folderId", "" + folder));
            assertEquals(ResultStatus.FILE_FOLDER_POWER_ADMIN_NO_EXIST.getCode(), refused.path("status").asInt());
        }
    }

    @Test
    void renameKeepsBytesUnderNewName() throws Exception {
        JsonNode file = ok(send(upload("/amazonS3/file/" + folderId, name, "keep me")
                .param("type", "3").param("keyId", "" + user.getId()).param("folderId", "" + folderId)));
        String other = "other-" + name;
        ok(send(upload("/amazonS3/file/" + folderId, other, "other")
                .param("type", "3").param("keyId", "" + user.getId()).param("folderId", "" + folderId)));

        String newName = "renamed-" + name;
        JsonNode renamed = ok(send(put("/amazonS3/newFile/rename").contentType(MediaType.APPLICATION_JSON)
                .content("{\"fileId\":" + file.path("id").asLong() + ",\"fileName\":\"" + newName + "\",\"rootParentId\":" + folderId + "}")));
        assertEquals(newName, repository(FileRepository.class).findById(file.path("id").asLong()).get().getName());
        assertEquals("keep me", read(renamed.path("url").asText()).body());
        // The old URL answering 404 shows the object was moved to the new key, not copied.
        assertEquals(404, read(file.path("url").asText()).statusCode());

        // Renaming onto the second file's name in the same folder is refused.
        JsonNode taken = send(put("/amazonS3/newFile/rename").contentType(MediaType.APPLICATION_JSON)
                .content("{\"fileId\":" + file.path("id").asLong() + ",\"fileName\":\"" + other + "\",\"rootParentId\":" + folderId + "}"));
        assertEquals(ResultStatus.FILE_NAME_EXIST.getCode(), taken.path("status").asInt());
    }

    @Test
    void plainUploadAnswersUrl() throws Exception {
        String url = ok(send(upload("/amazonS3/upload", name, "plain"))).asText();
        // The plain upload keeps the original file name as the key in bucket "tlifang". It returns
        // the URL as the bare data string.
        assertEquals("http://127.0.0.1:4568/tlifang/" + name, url);
        assertEquals("plain", read(url).body());
    }

    @Test
    void personalAndProjectFilesAreAdded() throws Exception {
        // With type "3", a keyId of another user is refused with FILE_FOLDER_ONLY_DELETE_OWN; the
        // caller's own id is accepted below.
        assertEquals(ResultStatus.FILE_FOLDER_ONLY_DELETE_OWN.getCode(), send(upload("/amazonS3/addFile", name, "mine").param("type", "3")
                .param("keyId", "" + newUser().getId())).path("status").asInt());
        JsonNode personal = ok(send(upload("/amazonS3/addFile", name, "mine").param("type", "3").param("keyId", "" + user.getId()).param("folderId", "0")));
        assertEquals("mine", read(personal.path("url").asText()).body());
        // A folderId of "0" is saved as no folder, so the row's folderId is null.
        assertEquals(null, repository(FileRepository.class).findById(personal.path("id").asLong()).get().getFolderId());

        Project project = new Project();
        project.setName("project of " + user.getName());
        project = repository(ProjectRepository.class).save(project);
        // With type "2" the keyId is a project id, and the caller must be a member. The
        // ProjectUser saved below turns this refusal into success.
        assertEquals(ResultStatus.PROJECTMEMBER_NO_EXIST.getCode(), send(upload("/amazonS3/addFile", "p-" + name, "ours").param("type", "2")
                .param("keyId", "" + project.getId())).path("status").asInt());
        ProjectUser member = new ProjectUser();
        member.setUserId(user.getId());
        member.setProjectId(project.getId());
        repository(ProjectUserRepository.class).save(member);
        JsonNode projectFile = ok(send(upload("/amazonS3/addFile", "p-" + name, "ours").param("type", "2").param("keyId", "" + project.getId())));
        assertEquals("ours", read(projectFile.path("url").asText()).body());

        // Without a type the request fails with PARAM_ERROR, even though keyId is given.
        assertEquals(ResultStatus.PARAM_ERROR.getCode(), send(upload("/amazonS3/addFile", name, "x").param("keyId", "1")).path("status").asInt());
    }

    @Test
    void oldFileEndpointsAreNotSupported() throws Exception {
        // The folderless /amazonS3/file and the path-style rename are both refused. Folder uploads
        // use /amazonS3/file/{folderId} and renames use /amazonS3/newFile/rename.
        assertEquals(ResultStatus.FILE_PAGES_NOT_SUPPORT_ACCESS.getCode(), send(upload("/amazonS3/file", name, "x")).path("status").asInt());
        assertEquals(ResultStatus.FILE_PAGES_NOT_SUPPORT_ACCESS.getCode(), send(put("/amazonS3/file/rename/1/" + name)).path("status").asInt());
    }
}
