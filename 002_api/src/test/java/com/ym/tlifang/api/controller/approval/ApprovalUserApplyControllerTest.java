/*
 * Drives the approval-application endpoints end to end through MockMvc, using rows written
 * straight to the repositories and users logged in through the base class. Before each test, rows
 * builds a new applicant, two approvers, a copy recipient, a company and a leave template with one
 * text field and one file field. Requests go through send, which attaches the user's login header,
 * and most replies pass through ok, which fails unless status is 200 and then returns the data
 * node. The tests check results both through the HTTP detail view and by reading the stored
 * application directly.
 */
package com.ym.tlifang.api.controller.approval;

import com.fasterxml.jackson.databind.JsonNode;
import com.ym.tlifang.ResultStatus;
import com.ym.tlifang.api.ApiTestBase;
import com.ym.tlifang.api.redis.MessageService;
import com.ym.tlifang.approval.ApprovalTemplate;
import com.ym.tlifang.approval.ApprovalTemplateForm;
import com.ym.tlifang.company.Company;
import com.ym.tlifang.company.CompanyMemberInfo;
import com.ym.tlifang.service.approval.ApprovalTemplateFormRepository;
import com.ym.tlifang.service.approval.ApprovalTemplateRepository;
import com.ym.tlifang.service.approval.ApprovalUserApplyRepository;
import com.ym.tlifang.service.company.CompanyMemberInfoRepository;
import com.ym.tlifang.service.company.CompanyRepository;
import com.ym.tlifang.service.system.EnclosureRepository;
import com.ym.tlifang.service.system.NoticeRepository;
import com.ym.tlifang.service.user.UserRepository;
import com.ym.tlifang.system.EnclosureEntity;
import com.ym.tlifang.user.User;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.data.redis.connection.RedisConnection;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;

class ApprovalUserApplyControllerTest extends ApiTestBase {

    /**
     * The four users keep fixed roles: applicant submits, first and second are the approvers in
     * that order, and copy only receives the application as a copy recipient.
     */
    private User applicant;
    private User first;
    private User second;
    private User copy;
    private Company company;
    private ApprovalTemplate template;
    /**
     * reason is the template's text field and file its file field; apply fills them with "ill" and
     * an enclosure id, in that order, which the detail assertions read as forms 0 and 1.
     */
    private ApprovalTemplateForm reason;
    private ApprovalTemplateForm file;

    @BeforeEach
    void rows() {
        applicant = newUser();
        first = newUser();
        second = newUser();
        copy = newUser();
        company = new Company();
        company.setName("company of " + applicant.getName());
        company = repository(CompanyRepository.class).save(company);
        template = new ApprovalTemplate();
        template.setCompanyId(company.getId());
        template.setName("leave");
        // The template is saved before the two form() calls because each form takes the saved
        // template's id.
        template = repository(ApprovalTemplateRepository.class).save(template);
        reason = form("reason", "text");
        file = form("files", "file");
    }

    private ApprovalTemplateForm form(String name, String type) {
        ApprovalTemplateForm form = new ApprovalTemplateForm();
        form.setTemplateId(template.getId());
        form.setFieldName(name);
        form.setFieldType(type);
        return repository(ApprovalTemplateFormRepository.class).save(form);
    }

    /**
     * Used by apply, where each call saves a new enclosure row owned by the applicant, so one
     * apply creates two distinct attachments.
     */
    private long enclosure() {
        return enclosure(applicant);
    }

    /**
     * The uploader is stored as createBy; passing another user lets a test submit an attachment
     * the applicant does not own.
     */
    private long enclosure(User uploader) {
        EnclosureEntity enclosure = new EnclosureEntity();
        enclosure.setName("scan.pdf");
        enclosure.setType("7");
        enclosure.setCreateBy(uploader.getId());
        return repository(EnclosureRepository.class).save(enclosure).getId();
    }

    /**
     * login(user) returns the full Authorization value; the export tests strip its seven-character
     * "Bearer " prefix to pass it as a query token instead.
     */
    private JsonNode send(User user, MockHttpServletRequestBuilder request) throws Exception {
        return call(request.header("Authorization", login(user)));
    }

    /**
     * The whole body is the failure message, so a non-200 reply shows what the server returned;
     * path yields a missing node rather than null when data is absent.
     */
    private JsonNode ok(JsonNode body) {
        assertEquals(200, body.path("status").asInt(), body.toString());
        return body.path("data");
    }

    /**
     * Submits a leave application as applicant and returns its id. Approver ids are joined with
     * commas in the given order, e.g. first and second with ids 5 and 6 give "5,6", which sets the
     * approval order. content is spliced into the JSON unescaped, so it must not contain quotes or
     * backslashes.
     */
    private long apply(String content, User... approvers) throws Exception {
        StringBuilder ids = new StringBuilder();
        for (User approver : approvers) {
            ids.append(ids.length() == 0 ? "" : ",").append(approver.getId());
        }
        // The body names copy as the only copy recipient, puts one enclosure in enclosureIds and
        // another as the file field's value; each comes from its own enclosure() call.
        return ok(send(applicant, post("/approvalUserApplys").contentType(MediaType.APPLICATION_JSON).content("{\"templateId\":" + template.getId()
                + ",\"content\":\"" + content + "\",\"approverUserIds\":[" + ids + "],\"copyUserIds\":[" + copy.getId() + "],\"enclosureIds\":[" + enclosure()
                + "],\"forms\":[{\"formId\":" + reason.getId() + ",\"value\":\"ill\"},{\"formId\":" + file.getId() + ",\"value\":\"" + enclosure() + "\"}]}")))
                .path("id").asLong();
    }

    /**
     * Returns the reply unchecked so callers can assert error codes; the status field selects
     * approve ("5"), reject ("3"), transfer ("4") or withdraw ("2") as the tests below use them.
     */
    private JsonNode operate(User user, long applyId, String json) throws Exception {
        return send(user, put("/approvalUserApplys/" + applyId).contentType(MediaType.APPLICATION_JSON).content(json));
    }

    /**
     * Reads the stored state column, bypassing the API; get() throws if the id is unknown.
     */
    private String state(long applyId) {
        return repository(ApprovalUserApplyRepository.class).findById(applyId).get().getState();
    }

    /**
     * Finds who must act now by matching currentProcessId against the step ids in the applicant's
     * detail view, returning -1 when no step matches.
     */
    private long currentApprover(long applyId) throws Exception {
        JsonNode detail = ok(send(applicant, get("/approvalUserApplys/" + applyId)));
        for (JsonNode step : detail.path("steps")) {
            if (step.path("id").asLong() == detail.path("currentProcessId").asLong()) {
                return step.path("userId").asLong();
            }
        }
        return -1;
    }

    @Test
    void applyNotifiesFirstApproverAndShowsDetail() throws Exception {
        BlockingQueue<String> messages = new LinkedBlockingQueue<>();
        // The subscription is opened before apply so the message published during submission is
        // not missed; finally unsubscribes and closes it even when an assertion fails.
        RedisConnection connection = redis.getConnectionFactory().getConnection();
        connection.subscribe((message, pattern) -> messages.add(new String(message.getBody(), StandardCharsets.UTF_8)),
                MessageService.NOTICE_TOPIC.getBytes(StandardCharsets.UTF_8));
        long applyId;
        try {
            applyId = apply("two days off", first, second);
            // Waits up to ten seconds for the first message, which must name only the first
            // approver, since second is not yet due.
            JsonNode message = JSON.readTree(messages.poll(10, TimeUnit.SECONDS));
            assertEquals(first.getId().toString(), message.path("userIds").path(0).asText());
            assertEquals("你有新的审批", message.path("msg").asText());
        } finally {
            connection.getSubscription().unsubscribe();
            connection.close();
        }
        // The stored notice for first must carry type 4 and the application id inside its JSON
        // content; a notice lacking either does not match.
        assertTrue(repository(NoticeRepository.class).findAll().stream().anyMatch(n -> first.getId().equals(n.getUserId())
                && Integer.valueOf(4).equals(n.getTypeId()) && n.getContent().contains("\"approvalUserApplyId\":" + applyId)));

        JsonNode detail = ok(send(first, get("/approvalUserApplys/" + applyId)));
        assertEquals("two days off", detail.path("content").asText());
        // Two approvers give two steps; enclosureMap holds both attachments apply made, and form 1
        // resolves its stored enclosure id to the file name.
        assertEquals(2, detail.path("steps").size());
        assertEquals(first.getId().longValue(), currentApprover(applyId));
        assertEquals(copy.getName(), detail.path("copyList").path(0).path("name").asText());
        assertEquals(2, detail.path("enclosureMap").size());
        assertEquals("ill", detail.path("forms").path(0).path("value").asText());
        assertEquals("scan.pdf", detail.path("forms").path(1).path("enclosures").path(0).path("name").asText());
    }

    @Test
    void othersApplicationsAndAttachmentsStayTheirs() throws Exception {
        // foreign is owned by first, not the applicant, and is submitted both in enclosureIds and
        // as the file field's value.
        long foreign = enclosure(first);
        long applyId = ok(send(applicant, post("/approvalUserApplys").contentType(MediaType.APPLICATION_JSON).content("{\"templateId\":" + template.getId()
                + ",\"content\":\"mine\",\"approverUserIds\":[" + first.getId() + "],\"enclosureIds\":[" + foreign
                + "],\"forms\":[{\"formId\":" + file.getId() + ",\"value\":\"" + foreign + "\"}]}"))).path("id").asLong();
        // The submission still succeeds, but the foreign enclosure's keyId stays null, so it is
        // not linked to the application.
        assertEquals(null, repository(EnclosureRepository.class).findById(foreign).get().getKeyId());

        User stranger = newUser();
        // An unrelated user gets APPLYFORM_NO_EXIST from both the detail view and the export
        // instead of the data.
        assertEquals(ResultStatus.APPLYFORM_NO_EXIST.getCode(), send(stranger, get("/approvalUserApplys/" + applyId)).path("status").asInt());
        assertEquals(ResultStatus.APPLYFORM_NO_EXIST.getCode(), call(get("/approvalUserApplys/export").param("token", login(stranger).substring(7))
                .param("applyIds", "[" + applyId + "]").param("type", "0")).path("status").asInt());
    }

    @Test
    void approvingMovesToNextApproverAndLastApprovalCloses() throws Exception {
        long applyId = apply("a week off", first, second);
        // After first approves with a reply, the application stays in state "1" and the current
        // step moves to second.
        ok(operate(first, applyId, "{\"status\":\"5\",\"replyContent\":\"fine\"}"));
        assertEquals("1", state(applyId));
        assertEquals(second.getId().longValue(), currentApprover(applyId));
        // second now finds it in the default approval list and first still finds it with type 1,
        // while a repeat approval by first is refused with NOT_THE_APPROVER.
        assertEquals(applyId, ok(send(second, get("/approvalUserApplys/approval/company/" + company.getId()))).path("rows").path(0).path("id").asLong());
        assertEquals(applyId, ok(send(first, get("/approvalUserApplys/approval/company/" + company.getId()).param("type", "1"))).path("rows").path(0).path("id").asLong());
        assertEquals(ResultStatus.NOT_THE_APPROVER.getCode(), operate(first, applyId, "{\"status\":\"5\"}").path("status").asInt());

        // The last approver's approval closes the application with state "5", and the applicant
        // then sees it in the submitted list under type 1.
        ok(operate(second, applyId, "{\"status\":\"5\"}"));
        assertEquals("5", state(applyId));
        assertEquals(applyId, ok(send(applicant, get("/approvalUserApplys/submitted/company/" + company.getId()).param("type", "1"))).path("rows").path(0).path("id").asLong());
    }

    @Test
    void rejectionEndsTransferMovesWithdrawStops() throws Exception {
        long rejected = apply("rejected", first, second);
        // A rejection by first ends the application in state "3"; a later approval finds no open
        // step, returns PROCESS_NO_EXIST and leaves the state alone, and currentProcessId still
        // points at first's step.
        ok(operate(first, rejected, "{\"status\":\"3\"}"));
        assertEquals("3", state(rejected));
        assertEquals(ResultStatus.PROCESS_NO_EXIST.getCode(), operate(first, rejected, "{\"status\":\"5\"}").path("status").asInt());
        assertEquals("3", state(rejected));
        assertEquals(first.getId().longValue(), currentApprover(rejected));

        User other = newUser();
        long transferred = apply("transferred", first, second);
        // Transfer hands first's step to other; once other approves, the flow continues to second,
        // the next approver from the original list.
        ok(operate(first, transferred, "{\"status\":\"4\",\"turnAprovalId\":" + other.getId() + "}"));
        assertEquals(other.getId().longValue(), currentApprover(transferred));
        ok(operate(other, transferred, "{\"status\":\"5\"}"));
        assertEquals(second.getId().longValue(), currentApprover(transferred));

        // The applicant can withdraw while second's step is still pending, which sets state "2".
        ok(operate(applicant, transferred, "{\"status\":\"2\"}"));
        assertEquals("2", state(transferred));
    }

    @Test
    void listsSearchStatisticsPressAndTime() throws Exception {
        // With first as the only approver, the application shows once in the applicant's submitted
        // list, in copy's list under type 2, in copy's all-list with suffix 3, and in a content
        // search for "this".
        long applyId = apply("find this one", first);
        assertEquals(1, ok(send(applicant, get("/approvalUserApplys/submitted/company/" + company.getId()))).path("total").asInt());
        assertEquals(1, ok(send(copy, get("/approvalUserApplys/approval/company/" + company.getId()).param("type", "2"))).path("total").asInt());
        assertEquals(applyId, ok(send(copy, get("/approvalUserApplys/all/company/" + company.getId() + "/3"))).path("rows").path(0).path("id").asLong());
        assertEquals(applyId, ok(send(applicant, get("/approvalUserApplys/search/" + company.getId()).param("content", "this"))).path(0).path("id").asLong());

        String filter = "{\"state\":\"1\",\"templateId\":" + template.getId() + "}";
        // Statistics need the caller to be a company member: before companyMember adds the
        // applicant the same request returns COMPANYMEMBERS_NO_EXIST, afterwards one row with the
        // applicant's name.
        assertEquals(ResultStatus.COMPANYMEMBERS_NO_EXIST.getCode(), send(applicant, put("/approvalUserApplys/approval/statistics/" + company.getId())
                .contentType(MediaType.APPLICATION_JSON).content(filter)).path("status").asInt());
        companyMember(company.getId(), applicant);
        JsonNode statistics = ok(send(applicant, put("/approvalUserApplys/approval/statistics/" + company.getId())
                .contentType(MediaType.APPLICATION_JSON).content(filter)));
        assertEquals(1, statistics.path("total").asInt());
        assertEquals(applicant.getName(), statistics.path("rows").path(0).path("userName").asText());

        // first's notices are counted before pressing so the one apply already created is not
        // mistaken for the new one; pressing adds exactly one, and only the applicant may press.
        long before = repository(NoticeRepository.class).findAll().stream().filter(n -> first.getId().equals(n.getUserId())).count();
        ok(send(applicant, put("/approvalUserApplys/press/" + applyId)));
        assertEquals(before + 1, repository(NoticeRepository.class).findAll().stream().filter(n -> first.getId().equals(n.getUserId())).count());
        assertEquals(ResultStatus.NOT_THE_APPLICANT.getCode(), send(first, put("/approvalUserApplys/press/" + applyId)).path("status").asInt());

        // No shift exists here, so the plain span is returned: 09:00 to 17:30 on one day gives 8.5
        // hours.
        JsonNode time = ok(send(applicant, get("/approvalUserApplys/getTime").param("companyId", company.getId().toString())
                .param("start", "2026-01-05 09:00").param("end", "2026-01-05 17:30")));
        assertEquals(8.5, time.path("time").asDouble());
    }

    @Test
    void leaveTimeCountsTheShiftsWorkingHours() throws Exception {
        // The applicant becomes a manager of the company, with it as current company, so that the
        // applicant may create the shift the time calculation then uses.
        applicant.setCurrentCompany(company.getId());
        repository(UserRepository.class).save(applicant);
        CompanyMemberInfo manager = new CompanyMemberInfo();
        manager.setCompanyId(company.getId());
        manager.setUserId(applicant.getId());
        manager.setStatus("1");
        manager.setRoleFlag("1");
        repository(CompanyMemberInfoRepository.class).save(manager);
        // The shift works Monday to Friday, 09:00 to 12:00 and 13:00 to 18:00, eight hours a day,
        // and is assigned only to the applicant.
        ok(send(applicant, post("/attendanceClasses").contentType(MediaType.APPLICATION_JSON).content("{\"className\":\"day\",\"status\":true,"
                + "\"remind\":0,\"legal\":false,\"phone\":true,\"computer\":true,\"downRemind\":false,\"whetherMendSign\":false,"
                + "\"companyMemberInfoList\":[{\"userId\":" + applicant.getId() + "}],\"workdayList\":[{\"mon\":true,\"tue\":true,"
                + "\"wed\":true,\"thu\":true,\"fri\":true,\"sat\":false,\"sun\":false}],\"timeList\":[[{\"begin\":\"09:00\","
                + "\"end\":\"12:00\"},{\"begin\":\"13:00\",\"end\":\"18:00\"}]],\"wifiIds\":[]}")));

        //2030-01-18 是周五
        JsonNode time = ok(send(applicant, get("/approvalUserApplys/getTime").param("companyId", company.getId().toString())
                .param("start", "2030-01-18 09:00").param("end", "2030-01-21 12:00")));
        // Friday 09:00 to Monday 12:00 counts Friday's 3 + 5 = 8 hours, skips Saturday and Sunday,
        // and adds Monday's 09:00 to 12:00 for 3, giving 11.0.
        assertEquals(11.0, time.path("time").asDouble());
    }

    @Test
    void oneOperationApprovesSeveral() throws Exception {
        // One bulk call, whose body is a JSON array of ids, approves first's step on both: one,
        // with a single approver, closes in state "5", while two stays "1" and its second step
        // shows flowType "1".
        long one = apply("one", first);
        long two = apply("two", first, second);
        ok(send(first, put("/approvalUserApplys/oneOperation").contentType(MediaType.APPLICATION_JSON).content("[" + one + "," + two + "]")));
        assertEquals("5", state(one));
        assertEquals("1", state(two));
        assertEquals("1", ok(send(second, get("/approvalUserApplys/" + two))).path("steps").path(1).path("flowType").asText());
        //已通过的不能再批
        assertEquals(ResultStatus.PROCESS_NO_EXIST.getCode(), send(first, put("/approvalUserApplys/oneOperation")
                .contentType(MediaType.APPLICATION_JSON).content("[" + one + "]")).path("status").asInt());
    }

    @Test
    void exportAnswersWorkbookOfTheApplications() throws Exception {
        long one = apply("first export", first);
        long two = apply("second export", first);
        // Export reads the token from a query parameter without the "Bearer " prefix, and applyIds
        // as a JSON array string.
        String token = login(applicant).substring("Bearer ".length());
        // mvc.perform is used directly because the body is an xlsx workbook, not the JSON that
        // call parses.
        MockHttpServletResponse response = mvc.perform(get("/approvalUserApplys/export").param("token", token)
                .param("applyIds", "[" + one + "," + two + "]").param("type", "1")).andReturn().getResponse();
        assertEquals(200, response.getStatus());
        try (XSSFWorkbook workbook = new XSSFWorkbook(new ByteArrayInputStream(response.getContentAsByteArray()))) {
            Sheet sheet = workbook.getSheetAt(0);
            // Data starts at row index 2, one row per id in request order, with the applicant's
            // name in column 0 and the content in column 3; column 4 of the second row must hold a
            // string.
            assertEquals(applicant.getName(), sheet.getRow(2).getCell(0).getStringCellValue());
            assertEquals("first export", sheet.getRow(2).getCell(3).getStringCellValue());
            assertEquals("second export", sheet.getRow(3).getCell(3).getStringCellValue());
            assertNotNull(sheet.getRow(3).getCell(4).getStringCellValue());
        }
        // An unreadable token fails with HTTP 401 on the raw response rather than a JSON status.
        assertEquals(401, mvc.perform(get("/approvalUserApplys/export").param("token", "bad")
                .param("applyIds", "[" + one + "]").param("type", "1")).andReturn().getResponse().getStatus());
    }
}
