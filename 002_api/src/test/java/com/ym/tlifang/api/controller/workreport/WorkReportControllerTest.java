/*
 * Integration tests for work reports. Before each test a company, a department and four company
 * members are set up, and head is made the department's executive with a push token. Each test
 * then calls the report endpoints as different users and checks mailbox counts by type. As used
 * here, type 0 is the inbox, 1 sent, 2 drafts, 3 unread, 4 read and 5 carbon copies. The helpers
 * chain together: report posts from sender, as attaches a fresh login, mailbox returns one
 * mailbox's data, and ok asserts success and returns the data id.
 */
package com.ym.tlifang.api.controller.workreport;

import com.fasterxml.jackson.databind.JsonNode;
import com.ym.tlifang.ResultStatus;
import com.ym.tlifang.api.ApiTestBase;
import com.ym.tlifang.company.Company;
import com.ym.tlifang.company.CompanyMemberInfo;
import com.ym.tlifang.company.CompanyUserRelation;
import com.ym.tlifang.service.company.CompanyMemberInfoRepository;
import com.ym.tlifang.service.company.CompanyRepository;
import com.ym.tlifang.service.company.CompanyUserRelationRepository;
import com.ym.tlifang.service.system.EnclosureRepository;
import com.ym.tlifang.service.system.NoticeRepository;
import com.ym.tlifang.service.user.UserRepository;
import com.ym.tlifang.service.workreport.WorkReportRepository;
import com.ym.tlifang.system.EnclosureEntity;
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

class WorkReportControllerTest extends ApiTestBase {

    private Company company;
    private Company department;
    private User sender;
    private User head;
    private User member;
    private User copied;

    /**
     * Company and department are saved as separate Company rows, and the four users become members
     * of company. Head gets a push token built from its own id, which sendReadAndReject later
     * looks for among the stub requests. Head is made executive ("1") of department through a
     * CompanyUserRelation, which is how department-addressed reports reach head.
     */
    @BeforeEach
    void rows() {
        company = new Company();
        company.setName("report company");
        company = repository(CompanyRepository.class).save(company);
        department = new Company();
        department.setName("report department");
        department = repository(CompanyRepository.class).save(department);
        sender = memberOf();
        head = memberOf();
        member = memberOf();
        copied = memberOf();
        head.setPushToken("push-" + head.getId());
        repository(UserRepository.class).save(head);
        CompanyUserRelation relation = new CompanyUserRelation();
        relation.setUserId(head.getId());
        relation.setDepartmentId(department.getId());
        relation.setExecutive("1");
        repository(CompanyUserRelationRepository.class).save(relation);
    }

    /**
     * The user's id is read before the final save, so newUser must already return a user with an
     * id. A member info with status "1" links the user to company, and the user is saved again so
     * its current company is kept.
     */
    private User memberOf() {
        User user = newUser();
        user.setCurrentCompany(company.getId());
        CompanyMemberInfo info = new CompanyMemberInfo();
        info.setCompanyId(company.getId());
        info.setUserId(user.getId());
        info.setStatus("1");
        repository(CompanyMemberInfoRepository.class).save(info);
        return repository(UserRepository.class).save(user);
    }

    /**
     * Every call logs the user in again and sends that token as the Authorization header.
     */
    private JsonNode as(User user, MockHttpServletRequestBuilder request) throws Exception {
        return call(request.header("Authorization", login(user)));
    }

    /**
     * detailId is spliced in as raw JSON before "type": an empty string creates a new detail,
     * while "\"id\":N," targets detail N. departId picks whose executive receives the report.
     * appendix is the raw content of the attachment id array. member goes in reportList as the
     * second receiver and copied in companyMemberInfoList as the carbon copy. The content holds an
     * emoji surrogate pair, so its round trip is checked too.
     */
    private JsonNode report(String detailId, Long departId, boolean sendOut, String appendix) throws Exception {
        return as(sender, post("/workReport").contentType(MediaType.APPLICATION_JSON).content("{\"companyId\":" + company.getId()
                + ",\"sendOut\":" + sendOut + ",\"workReportDetail\":{" + detailId + "\"type\":\"0\",\"departId\":" + departId
                + ",\"theme\":\"day\",\"content\":\"done \uD83D\uDE00\",\"appendix\":[" + appendix + "]"
                + ",\"reportList\":[{\"userId\":" + member.getId() + "}],\"companyMemberInfoList\":[{\"userId\":" + copied.getId() + "}]}}"));
    }

    private JsonNode mailbox(User user, String type) throws Exception {
        return as(user, get("/workReport/mailbox").param("type", type)).path("data");
    }

    /**
     * On failure the assertion message is the whole response body; the returned id is 0 when
     * data.id is absent.
     */
    private long ok(JsonNode body) {
        assertEquals(200, body.path("status").asInt(), body.toString());
        return body.path("data").path("id").asLong();
    }

    @Test
    void sendReadAndReject() throws Exception {
        Company noHead = new Company();
        noHead.setName("no head");
        noHead = repository(CompanyRepository.class).save(noHead);
        // A department with no executive relation makes the send fail with
        // DEPARTMENTEXECUTIVE_NO_EXIST.
        assertEquals(ResultStatus.DEPARTMENTEXECUTIVE_NO_EXIST.getCode(), report("", noHead.getId(), true, "").path("status").asInt());

        // The type "5" enclosure's id goes into the appendix array, and its name comes back later
        // in enclosureEntityList.
        EnclosureEntity file = new EnclosureEntity();
        file.setType("5");
        file.setName("plan.pdf");
        file = repository(EnclosureRepository.class).save(file);
        long id = ok(report("", department.getId(), true, file.getId().toString()));

        //收件人、副收件人、抄送人各见一次，发件人只见一份
        JsonNode inbox = mailbox(head, "0");
        assertEquals(id, inbox.path("rows").path(0).path("id").asLong());
        assertEquals(1, inbox.path("total").asInt());
        assertEquals(1, mailbox(member, "0").path("total").asInt());
        // copied sees nothing in type 0 but one report in type 5, so carbon copies are kept out of
        // the inbox.
        assertEquals(0, mailbox(copied, "0").path("total").asInt());
        assertEquals(1, mailbox(copied, "5").path("total").asInt());
        assertEquals(1, mailbox(sender, "1").path("total").asInt());
        // Head's notice must carry the report id under "workReportId" in its JSON content.
        assertTrue(repository(NoticeRepository.class).findAll().stream()
                .anyMatch(n -> head.getId().equals(n.getUserId()) && n.getContent().contains("\"workReportId\":" + id)));
        // A push counts when the first token_list entry of any stub request equals head's push
        // token; all other requests are ignored.
        boolean pushed = false;
        for (JsonNode request : stubReceived()) {
            pushed |= request.path("params").path("token_list").path(0).asText().equals(head.getPushToken());
        }
        assertTrue(pushed);

        //查看详情即已读
        assertEquals(1, mailbox(head, "3").path("total").asInt());
        // Opening the detail as head is what moves the report from type 3 to type 4, which the
        // counts before and after confirm.
        JsonNode detail = as(head, get("/workReport/mailbox/detail").param("id", String.valueOf(id))).path("data");
        assertTrue(detail.path("looked").asBoolean());
        assertEquals("done \uD83D\uDE00", detail.path("workReportDetail").path("content").asText());
        // Two receivers are listed: head, the executive, and member from reportList.
        assertEquals(2, detail.path("workReportDetail").path("reportList").size());
        assertEquals(copied.getId(), detail.path("workReportDetail").path("companyMemberInfoList").path(0).path("userId").asLong());
        assertEquals("plan.pdf", detail.path("workReportDetail").path("enclosureEntityList").path(0).path("name").asText());
        assertEquals("report department", detail.path("workReportDetail").path("company").path("name").asText());
        assertEquals(1, mailbox(head, "4").path("total").asInt());
        // A fresh user with no link to the report is refused with WORK_REPORT_POWER.
        assertEquals(ResultStatus.WORK_REPORT_POWER.getCode(),
                as(newUser(), get("/workReport/mailbox/detail").param("id", String.valueOf(id))).path("status").asInt());

        //驳回，通知发件人；只有收件人能处理，已处理的不能再处理
        String reject = "{\"id\":" + id + ",\"status\":\"1\"}";
        // Status "1" in the body is the reject action. member is refused even though it sits in
        // reportList, so only head can reject; a second reject by head returns
        // WORK_REPORT_ALREADY.
        assertEquals(ResultStatus.WORK_REPORT_POWER.getCode(),
                as(member, post("/workReport/mailbox/reject").contentType(MediaType.APPLICATION_JSON).content(reject)).path("status").asInt());
        ok(as(head, post("/workReport/mailbox/reject").contentType(MediaType.APPLICATION_JSON).content(reject)));
        // The sender's notice carries the report under "id", unlike head's notice, which uses
        // "workReportId".
        assertTrue(repository(NoticeRepository.class).findAll().stream()
                .anyMatch(n -> sender.getId().equals(n.getUserId()) && n.getContent().contains("\"id\":" + id)));
        assertEquals(ResultStatus.WORK_REPORT_ALREADY.getCode(),
                as(head, post("/workReport/mailbox/reject").contentType(MediaType.APPLICATION_JSON).content(reject)).path("status").asInt());
    }

    @Test
    void forwardAndMarkRead() throws Exception {
        long id = ok(report("", department.getId(), true, ""));
        // A forward names the detail shared by the reports, not the report id, so it is looked up
        // from the stored row.
        long detailId = repository(WorkReportRepository.class).findById(id).get().getDetailId();
        User other = memberOf();
        String forward = "{\"workReportList\":[{\"detailId\":" + detailId + ",\"companyId\":" + company.getId()
                + "}],\"companyMemberInfo\":{\"userId\":" + other.getId() + "}}";
        // A member with no link to the report is refused the forward; head, as receiver, may
        // forward to other.
        assertEquals(ResultStatus.WORK_REPORT_POWER.getCode(),
                as(memberOf(), post("/workReport/forward").contentType(MediaType.APPLICATION_JSON).content(forward)).path("status").asInt());
        ok(as(head, post("/workReport/forward").contentType(MediaType.APPLICATION_JSON).content(forward)));
        // The forward creates a new report: it is other's first unread row and points to the same
        // detail.
        long forwarded = mailbox(other, "3").path("rows").path(0).path("id").asLong();
        assertEquals(detailId, repository(WorkReportRepository.class).findById(forwarded).get().getDetailId());

        // Only the receiver of the forwarded copy may mark it read; head gets WORK_REPORT_POWER
        // for that copy.
        assertEquals(ResultStatus.WORK_REPORT_POWER.getCode(), as(head, post("/workReport/mailbox/looked/ids/" + forwarded)).path("status").asInt());
        ok(as(other, post("/workReport/mailbox/looked/ids/" + forwarded)));
        assertEquals(0, mailbox(other, "3").path("total").asInt());
        assertEquals(1, mailbox(other, "4").path("total").asInt());
    }

    @Test
    void draftSendWithdrawDelete() throws Exception {
        // sendOut false stores a draft, which appears in sender's type 2 mailbox and not in head's
        // inbox.
        long id = ok(report("", department.getId(), false, ""));
        assertEquals(id, mailbox(sender, "2").path("rows").path(0).path("id").asLong());
        assertEquals(0, mailbox(head, "0").path("total").asInt());

        //发出草稿：草稿被替换
        long detailId = repository(WorkReportRepository.class).findById(id).get().getDetailId();
        // Sending with the draft's detail id returns the same report id, so the draft turns into
        // the sent report instead of being copied.
        assertEquals(id, ok(report("\"id\":" + detailId + ",", department.getId(), true, "")));
        assertEquals(0, mailbox(sender, "2").path("total").asInt());
        assertEquals(1, mailbox(head, "0").path("total").asInt());
        assertEquals(1, mailbox(member, "0").path("total").asInt());

        //撤回：离开收件箱，回到草稿
        ok(as(sender, put("/workReport/withdraw").param("id", String.valueOf(id))));
        // After withdrawal, the inboxes of head and member and the copy mailbox of copied are all
        // empty again.
        assertEquals(0, mailbox(head, "0").path("total").asInt());
        assertEquals(0, mailbox(member, "0").path("total").asInt());
        assertEquals(0, mailbox(copied, "5").path("total").asInt());
        assertEquals(1, mailbox(sender, "2").path("total").asInt());

        //删除草稿
        assertEquals(ResultStatus.WORK_REPORT_DOWN_POWER.getCode(), as(head, delete("/workReport/delWorkReport/" + id)).path("status").asInt());
        // Head is refused deletion of the sender's draft with WORK_REPORT_DOWN_POWER; only the
        // sender's delete succeeds.
        ok(as(sender, delete("/workReport/delWorkReport/" + id)));
        assertEquals(0, mailbox(sender, "2").path("total").asInt());
    }
}
