/*
 * Exercises the approval template endpoints as the owner of a fresh company. It creates a leave
 * template with a select item and a text item, edits it by id, sets default copy users, toggles
 * its state and deletes it. Before each test a new user logs in, a company is saved through the
 * provider repository, and the user becomes an approved member of it. Later checks switch token to
 * an outsider and confirm that writes fail while the stored template stays unchanged.
 */
package com.ym.tlifang.api.controller.approval;

import com.fasterxml.jackson.databind.JsonNode;
import com.ym.tlifang.ResultStatus;
import com.ym.tlifang.api.ApiTestBase;
import com.ym.tlifang.company.Company;
import com.ym.tlifang.service.company.CompanyRepository;
import com.ym.tlifang.service.system.DynamicRepository;
import com.ym.tlifang.user.User;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;

class ApprovalTemplateControllerTest extends ApiTestBase {

    private User owner;
    private String token;
    private Company company;

    @BeforeEach
    void rows() throws Exception {
        owner = newUser();
        token = login(owner);
        company = new Company();
        // A fresh company for each test, so list sizes count only this test's templates.
        company.setName("company of " + owner.getName());
        company = repository(CompanyRepository.class).save(company);
        // Makes the owner an approved member; the list endpoint refuses non-members with
        // COMPANYMEMBERS_NO_EXIST, as checked later.
        companyMember(company.getId(), owner);
    }

    private JsonNode send(MockHttpServletRequestBuilder request) throws Exception {
        return call(request.header("Authorization", token));
    }

    private JsonNode ok(JsonNode body) {
        // The body is the failure message, so a wrong status shows the server's reply.
        assertEquals(200, body.path("status").asInt(), body.toString());
        return body.path("data");
    }

    private JsonNode create(String json) throws Exception {
        return send(post("/approvalTemplates").contentType(MediaType.APPLICATION_JSON).content(json));
    }

    /**
     * 请假模板：类型（两个选项）与事由两个表单项
     */
    private JsonNode createLeave() throws Exception {
        // companyId and name are both required, as missingCompanyOrNameIsRefused checks.
        return ok(create("{\"companyId\":" + company.getId() + ",\"name\":\"leave\",\"approvalTemplateFormSet\":["
                + "{\"fieldName\":\"type\",\"fieldType\":\"select\",\"approvalTemplateFormTypeSet\":[{\"label\":\"annual\",\"value\":\"1\"},{\"label\":\"sick\",\"value\":\"2\"}]},"
                + "{\"fieldName\":\"reason\",\"fieldType\":\"text\"}]}"));
    }

    @Test
    void createEditViewDelete() throws Exception {
        JsonNode created = createLeave();
        long id = created.path("id").asLong();
        assertEquals(2, created.path("approvalTemplateFormSet").size());
        JsonNode kind = created.path("approvalTemplateFormSet").path(0);
        assertEquals("sick", kind.path("approvalTemplateFormTypeSet").path(1).path("label").asText());

        //改名、修改类型的选项（改一个、去一个、加一个），去掉“事由”，加上“附件”
        JsonNode option = kind.path("approvalTemplateFormTypeSet").path(0);
        // Items and options sent with an id are edited, those sent without one are added, and any
        // left out are removed. Here reason and the sick option disappear and personal is added,
        // leaving 2 forms and 2 options.
        ok(send(put("/approvalTemplates/" + id).contentType(MediaType.APPLICATION_JSON).content("{\"name\":\"holiday\",\"approvalTemplateFormSet\":["
                + "{\"id\":" + kind.path("id").asLong() + ",\"fieldName\":\"leave type\",\"fieldType\":\"select\",\"approvalTemplateFormTypeSet\":["
                + "{\"id\":" + option.path("id").asLong() + ",\"label\":\"annual leave\",\"value\":\"1\"},{\"label\":\"personal\",\"value\":\"3\"}]},"
                + "{\"fieldName\":\"attachment\",\"fieldType\":\"file\"}]}")));
        JsonNode detail = ok(send(get("/approvalTemplates/" + id)));
        assertEquals("holiday", detail.path("name").asText());
        JsonNode forms = detail.path("approvalTemplateFormSet");
        assertEquals(2, forms.size());
        // The edited item keeps position 0, and the new attachment item follows at 1.
        assertEquals("leave type", forms.path(0).path("fieldName").asText());
        assertEquals("annual leave", forms.path(0).path("approvalTemplateFormTypeSet").path(0).path("label").asText());
        assertEquals("personal", forms.path(0).path("approvalTemplateFormTypeSet").path(1).path("label").asText());
        assertEquals(2, forms.path(0).path("approvalTemplateFormTypeSet").size());
        assertEquals("attachment", forms.path(1).path("fieldName").asText());

        ok(send(delete("/approvalTemplates/" + id)));
        // After deletion, the detail endpoint reports TEMPLATE_NO_EXIST.
        assertEquals(ResultStatus.TEMPLATE_NO_EXIST.getCode(), send(get("/approvalTemplates/" + id)).path("status").asInt());
    }

    @Test
    void defaultCopyUsersAreShown() throws Exception {
        User copy = newUser();
        long id = createLeave().path("id").asLong();
        //已不存在的用户不列出
        ok(send(put("/approvalTemplates/defaultCC/" + id).param("userIds", "[" + copy.getId() + ",-1]")));
        JsonNode detail = ok(send(get("/approvalTemplates/" + id)));
        // Only the real user appears, at index 0, with the name set by newUser.
        assertEquals(copy.getName(), detail.path("userInfoList").path(0).path("name").asText());
        JsonNode list = ok(send(get("/approvalTemplates/company/" + company.getId())));
        // The company list carries the same copy users for each template.
        assertEquals(copy.getId().longValue(), list.path(0).path("userInfoList").path(0).path("id").asLong());
    }

    @Test
    void disabledTemplateLeavesEnabledList() throws Exception {
        long id = createLeave().path("id").asLong();
        // A state of 1 restricts the list to enabled templates, and a new template counts as
        // enabled.
        assertEquals(1, ok(send(get("/approvalTemplates/company/" + company.getId()).param("state", "1"))).size());

        // Each status call toggles the state; the first turns 1 into 0.
        assertEquals("0", ok(send(put("/approvalTemplates/status/" + id))).path("state").asText());
        assertEquals(0, ok(send(get("/approvalTemplates/company/" + company.getId()).param("state", "1"))).size());
        // Without the state filter, the disabled template is still listed.
        assertEquals(1, ok(send(get("/approvalTemplates/company/" + company.getId()))).size());
        // Disabling writes a dynamic row that ties the owner and the template id to the Chinese
        // label of approvalStop.
        assertTrue(repository(DynamicRepository.class).findAll().stream()
                .anyMatch(d -> owner.getId().equals(d.getUserId()) && Long.valueOf(id).equals(d.getOriginatorId()) && "停用了审批".equals(d.getContent())));

        // A second toggle enables the template again.
        assertEquals("1", ok(send(put("/approvalTemplates/status/" + id))).path("state").asText());
        assertEquals(1, ok(send(get("/approvalTemplates/company/" + company.getId()).param("state", "1"))).size());
    }

    @Test
    void onlyMembersChangeTheirCompanysTemplatesAndForms() throws Exception {
        JsonNode leave = createLeave();
        long id = leave.path("id").asLong();
        //另一个模板的表单项不能借此修改
        long foreignForm = createLeave().path("approvalTemplateFormSet").path(0).path("id").asLong();
        // An edit that uses a form id from another template is refused with PARAM_ERROR.
        assertEquals(ResultStatus.PARAM_ERROR.getCode(), send(put("/approvalTemplates/" + id).contentType(MediaType.APPLICATION_JSON)
                .content("{\"name\":\"x\",\"approvalTemplateFormSet\":[{\"id\":" + foreignForm + ",\"fieldName\":\"x\",\"fieldType\":\"text\"}]}")).path("status").asInt());

        // From here on, requests come from a user outside the company.
        token = login(newUser());
        int missing = ResultStatus.TEMPLATE_NO_EXIST.getCode();
        // Each write by the outsider answers TEMPLATE_NO_EXIST, the same as for a missing
        // template.
        assertEquals(missing, send(put("/approvalTemplates/" + id).contentType(MediaType.APPLICATION_JSON).content("{\"name\":\"x\"}")).path("status").asInt());
        assertEquals(missing, send(put("/approvalTemplates/status/" + id)).path("status").asInt());
        assertEquals(missing, send(put("/approvalTemplates/defaultCC/" + id).param("userIds", "[1]")).path("status").asInt());
        assertEquals(missing, send(delete("/approvalTemplates/" + id)).path("status").asInt());
        // Listing the company's templates requires membership.
        assertEquals(ResultStatus.COMPANYMEMBERS_NO_EXIST.getCode(), send(get("/approvalTemplates/company/" + company.getId())).path("status").asInt());
        // The outsider can still read the detail, and the name is still leave, so none of the
        // refused writes took effect.
        assertEquals("leave", ok(send(get("/approvalTemplates/" + id))).path("name").asText());
    }

    @Test
    void missingCompanyOrNameIsRefused() throws Exception {
        // The unknown company -1 gives COMPANY_NO_EXIST; a body without a name gives PARAM_ERROR.
        assertEquals(ResultStatus.COMPANY_NO_EXIST.getCode(), create("{\"companyId\":-1,\"name\":\"leave\"}").path("status").asInt());
        assertEquals(ResultStatus.PARAM_ERROR.getCode(), create("{\"companyId\":" + company.getId() + "}").path("status").asInt());
    }
}
