/*
 * Tests project membership and status changes through the /project endpoints. rows() saves an
 * owner, a company and a project owned by that user, then adds the owner as a member of type "0",
 * so every test starts with one member. member() writes ProjectUser rows directly to the
 * repository. send() takes the token per call, so requests can act as different users, and always
 * sets a JSON content type, passing an empty string when no body is needed.
 */
package com.ym.tlifang.api.controller.project;

import com.fasterxml.jackson.databind.JsonNode;
import com.ym.tlifang.ResultStatus;
import com.ym.tlifang.api.ApiTestBase;
import com.ym.tlifang.company.Company;
import com.ym.tlifang.project.Project;
import com.ym.tlifang.project.ProjectUser;
import com.ym.tlifang.service.company.CompanyRepository;
import com.ym.tlifang.service.project.ProjectRepository;
import com.ym.tlifang.service.project.ProjectUserRepository;
import com.ym.tlifang.user.User;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;

class ProjectUserControllerTest extends ApiTestBase {

    private User owner;
    private String token;
    private Company company;
    private Project project;

    @BeforeEach
    void rows() throws Exception {
        owner = newUser();
        token = login(owner);
        company = new Company();
        company.setName("company of " + owner.getName());
        company = repository(CompanyRepository.class).save(company);
        project = new Project();
        project.setName("project of " + owner.getName());
        project.setCompanyId(company.getId());
        project.setOwnerId(owner.getId());
        project = repository(ProjectRepository.class).save(project);
        // The owner's own membership row. After the other members are removed, it remains the only
        // entry in the member list.
        member(owner, "0");
    }

    private ProjectUser member(User user, String type) {
        ProjectUser projectUser = new ProjectUser();
        projectUser.setUserId(user.getId());
        projectUser.setProjectId(project.getId());
        projectUser.setCompanyId(company.getId());
        projectUser.setType(type);
        return repository(ProjectUserRepository.class).save(projectUser);
    }

    private JsonNode send(MockHttpServletRequestBuilder request, String token, String json) throws Exception {
        return call(request.header("Authorization", token).contentType(MediaType.APPLICATION_JSON).content(json));
    }

    private int status(JsonNode body) {
        return body.path("status").asInt();
    }

    @Test
    void membersAreAddedMadeManagerLeaveAndAreRemoved() throws Exception {
        User first = newUser();
        User second = newUser();
        JsonNode added = send(post("/project/" + project.getId() + "/member"), token,
                "{\"companyId\":" + company.getId() + ",\"addUserIds\":[" + first.getId() + "," + second.getId() + "]}");
        // Three members: the owner plus the two added users.
        assertEquals(3, added.path("data").path("projectUserList").size(), added.toString());

        // Promoting first sets that member's type to "1" and leaves the count at three.
        JsonNode manager = send(put("/project/" + project.getId() + "/manager/" + first.getId()), token, "");
        assertEquals(3, manager.path("data").path("projectUserList").size(), manager.toString());
        assertEquals("1", repository(ProjectUserRepository.class).findByUserIdAndProjectIdAndDelFlagFalse(first.getId(), project.getId()).getType());

        // first leaves using its own token. Afterwards the lookup that skips rows with delFlag set
        // returns null for first.
        assertEquals(200, status(send(delete("/project/" + project.getId() + "/delmember"), login(first), "")));
        assertNull(repository(ProjectUserRepository.class).findByUserIdAndProjectIdAndDelFlagFalse(first.getId(), project.getId()));

        // delUserIds removes second, leaving the owner alone at index 0.
        JsonNode removed = send(post("/project/" + project.getId() + "/member"), token,
                "{\"companyId\":" + company.getId() + ",\"delUserIds\":[" + second.getId() + "]}");
        assertEquals(owner.getId(), removed.path("data").path("projectUserList").path(0).path("userId").asLong());
        assertEquals(1, removed.path("data").path("projectUserList").size());

        //所有者不能退出
        assertEquals(ResultStatus.PROJECTINFO_OWNER.getCode(), status(send(delete("/project/" + project.getId() + "/delmember"), token, "")));
    }

    @Test
    void statusNeedsPasswordAndRights() throws Exception {
        String path = "/project/" + project.getId() + "/status";
        // With a wrong password, the status change is refused with PASSWORD_ERROR.
        assertEquals(ResultStatus.PASSWORD_ERROR.getCode(), status(send(put(path), token, "{\"status\":\"1\",\"password\":\"wrong\"}")));

        User ordinary = newUser();
        // A member of type "2" is refused with PROJECTINFO_NO_LIMITS even when the password is
        // correct.
        member(ordinary, "2");
        assertEquals(ResultStatus.PROJECTINFO_NO_LIMITS.getCode(),
                status(send(put(path), login(ordinary), "{\"status\":\"2\",\"password\":\"" + PASSWORD + "\"}")));

        // The owner with the right password sets the status to "1", and the response echoes it.
        JsonNode finished = send(put(path), token, "{\"status\":\"1\",\"password\":\"" + PASSWORD + "\"}");
        assertEquals("1", finished.path("data").path("status").asText(), finished.toString());
        // The reply to this call is not checked. The read below shows the stored status became
        // null after a request for "0" that carried no password.
        send(put(path), token, "{\"status\":\"0\"}");
        assertNull(repository(ProjectRepository.class).findById(project.getId()).get().getStatus());
    }
}
