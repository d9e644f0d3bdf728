/*
 * Exercises the attendance-shift endpoints for saving, listing, viewing, deleting and switching
 * shifts on, and checks that only the owning company's managers may use them. Each test gets a new
 * company with a manager (role "1", no push token) and a member (role "2", with a push token).
 * Requests carry the token field, which tests reassign to act as another user. Shifts are built by
 * shift as JSON running every day from a given begin time to 23:59:59, and reminder tests wait
 * through reminded for both a stored notice and a push request seen by the stub.
 */
package com.ym.tlifang.api.controller.attendance;

import com.fasterxml.jackson.databind.JsonNode;
import com.ym.tlifang.ResultStatus;
import com.ym.tlifang.api.ApiTestBase;
import com.ym.tlifang.attendance.AttendanceClasses;
import com.ym.tlifang.attendance.AttendanceWeekday;
import com.ym.tlifang.attendance.AttendanceWifi;
import com.ym.tlifang.company.Company;
import com.ym.tlifang.company.CompanyMemberInfo;
import com.ym.tlifang.service.attendance.AttendanceClassesRepository;
import com.ym.tlifang.service.attendance.AttendanceUserRepository;
import com.ym.tlifang.service.attendance.AttendanceWeekdayRepository;
import com.ym.tlifang.service.attendance.AttendanceWifiRepository;
import com.ym.tlifang.service.company.CompanyMemberInfoRepository;
import com.ym.tlifang.service.company.CompanyRepository;
import com.ym.tlifang.service.system.NoticeRepository;
import com.ym.tlifang.service.user.UserRepository;
import com.ym.tlifang.user.User;

import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

class AttendanceClassesControllerTest extends ApiTestBase {

    private Company company;
    private User manager;
    private User member;
    private String token;

    @BeforeEach
    void rows() throws Exception {
        company = new Company();
        company.setName("attendance company");
        company = repository(CompanyRepository.class).save(company);
        // manager gets no push token, member a unique one made of "push-" and its id, so a push
        // request can be matched to one user.
        manager = user(null);
        member = user("push-");
        memberInfo(manager, "1");
        memberInfo(member, "2");
        token = login(manager);
    }

    private User user(String pushToken) {
        User user = newUser();
        user.setCurrentCompany(company.getId());
        // The token is set after newUser so the id exists for the suffix; the row is then saved
        // again with the company and token.
        user.setPushToken(pushToken == null ? null : pushToken + user.getId());
        return repository(UserRepository.class).save(user);
    }

    private void memberInfo(User user, String roleFlag) {
        CompanyMemberInfo info = new CompanyMemberInfo();
        info.setCompanyId(company.getId());
        info.setUserId(user.getId());
        info.setStatus("1");
        info.setRoleFlag(roleFlag);
        repository(CompanyMemberInfoRepository.class).save(info);
    }

    /**
     * Uses whatever token holds at call time, so reassigning token switches the caller for later
     * requests.
     */
    private JsonNode send(MockHttpServletRequestBuilder request) throws Exception {
        return call(request.header("Authorization", token));
    }

    /**
     * A null members drops companyMemberInfoList entirely instead of sending an empty list;
     * wifiIds is spliced in raw, so callers pass "null" or a JSON array string.
     */
    private String shift(boolean status, String begin, String members, String wifiIds) {
        return "{\"className\":\"morning\",\"whetherMendSign\":false,\"remind\":0,\"status\":" + status + ",\"legal\":false,"
                + "\"phone\":true,\"computer\":true,\"downRemind\":false" + (members == null ? "" : ",\"companyMemberInfoList\":" + members)
                + ",\"workdayList\":[{\"mon\":true,\"tue\":true,\"wed\":true,\"thu\":true,\"fri\":true,\"sat\":true,\"sun\":true}],"
                + "\"timeList\":[[{\"begin\":\"" + begin + "\",\"end\":\"23:59:59\"}]],\"wifiIds\":" + wifiIds + "}";
    }

    private JsonNode save(String body) throws Exception {
        return send(post("/attendanceClasses").contentType(MediaType.APPLICATION_JSON).content(body));
    }

    /**
     * Fails with the body as message unless status is 200, then returns data.id, which is 0 when
     * the data carries no id.
     */
    private long ok(JsonNode body) {
        assertEquals(200, body.path("status").asInt(), body.toString());
        return body.path("data").path("id").asLong();
    }

    private String members() {
        return "[{\"userId\":" + member.getId() + "}]";
    }

    @Test
    void saveListViewDelete() throws Exception {
        AttendanceWifi wifi = new AttendanceWifi();
        wifi.setName("office");
        wifi = repository(AttendanceWifiRepository.class).save(wifi);
        // The shift is saved switched off, with member and the office wifi.
        long classId = ok(save(shift(false, "09:00", members(), "[" + wifi.getId() + "]")));

        JsonNode list = send(get("/attendanceClasses/" + company.getId()));
        assertEquals("morning", list.path("data").path(0).path("className").asText());
        assertEquals("09:00", list.path("data").path(0).path("timeList").path(0).path(0).path("begin").asText());

        // The single view expands member ids to names and wifi ids to wifi rows, and keeps the
        // every-day workday flags.
        JsonNode one = send(get("/attendanceClasses/class/" + classId)).path("data");
        assertEquals(member.getName(), one.path("companyMemberInfoList").path(0).path("name").asText());
        assertTrue(one.path("workdayList").path(0).path("sun").asBoolean());
        assertEquals("office", one.path("wifiList").path(0).path("name").asText());
        assertEquals(wifi.getId().longValue(), one.path("wifiIds").path(0).asLong());

        // After delete the shift is gone from the single view and the company list, and none of
        // its member links remain with delFlag false.
        ok(send(delete("/attendanceClasses/class/" + classId)));
        assertEquals(ResultStatus.ATTENDCLASSES_NO_EXIST.getCode(), send(get("/attendanceClasses/class/" + classId)).path("status").asInt());
        assertEquals(0, send(get("/attendanceClasses/" + company.getId())).path("data").size());
        assertTrue(repository(AttendanceUserRepository.class).findByClassesIdAndDelFlagFalse(classId).isEmpty());
    }

    @Test
    void onlyManagersSaveAndMembersMoveToTheNewShift() throws Exception {
        // A member's save is refused with ATTENDENCE_NO_EXIST; a manager's save without
        // companyMemberInfoList is refused with PARAM_ERROR.
        token = login(member);
        assertEquals(ResultStatus.ATTENDENCE_NO_EXIST.getCode(), save(shift(false, "09:00", members(), "null")).path("status").asInt());
        token = login(manager);
        assertEquals(ResultStatus.PARAM_ERROR.getCode(), save(shift(false, "09:00", null, "null")).path("status").asInt());

        // Saving a second shift for the same member moves them: the first shift keeps no members
        // and the second has one.
        long first = ok(save(shift(false, "09:00", members(), "null")));
        long second = ok(save(shift(false, "10:00", members(), "null")));
        assertEquals(0, send(get("/attendanceClasses/class/" + first)).path("data").path("companyMemberInfoList").size());
        assertEquals(1, send(get("/attendanceClasses/class/" + second)).path("data").path("companyMemberInfoList").size());
    }

    @Test
    void shiftsStayWithTheirCompanysManagers() throws Exception {
        // Switching the manager's shift on as member is refused.
        long classId = ok(save(shift(false, "09:00", members(), "null")));
        token = login(member);
        assertEquals(ResultStatus.ATTENDENCE_NO_EXIST.getCode(), send(get("/attendanceClasses/id/status").param("id", String.valueOf(classId))
                .param("status", "true")).path("status").asInt());
        //另一公司的管理员
        company = new Company();
        company.setName("other company");
        company = repository(CompanyRepository.class).save(company);
        User stranger = user(null);
        memberInfo(stranger, "1");
        token = login(stranger);
        // The other company's manager can neither switch nor view the shift, nor list the first
        // company's shifts, and the stored status stays false.
        assertEquals(ResultStatus.ATTENDENCE_NO_EXIST.getCode(), send(get("/attendanceClasses/id/status").param("id", String.valueOf(classId))
                .param("status", "true")).path("status").asInt());
        assertEquals(ResultStatus.ATTENDENCE_NO_EXIST.getCode(), send(get("/attendanceClasses/class/" + classId)).path("status").asInt());
        assertEquals(ResultStatus.COMPANYMEMBERS_NO_EXIST.getCode(), send(get("/attendanceClasses/" + manager.getCurrentCompany())).path("status").asInt());
        assertFalse(repository(AttendanceClassesRepository.class).findById(classId).get().getStatus());
    }

    @Test
    void switchingOnRemindsTheMembers() throws Exception {
        // begin is ten seconds ahead so the reminder falls due while reminded polls; the shift is
        // saved off, so only the status switch can schedule it.
        String soon = LocalTime.now().plusSeconds(10).format(DateTimeFormatter.ofPattern("HH:mm:ss"));
        long classId = ok(save(shift(false, soon, members(), "null")));
        ok(send(get("/attendanceClasses/id/status").param("id", String.valueOf(classId)).param("status", "true")));
        assertTrue(reminded(member, classId));
    }

    @Test
    void providerStartSchedulesTheShiftsThatAreOn() throws Exception {
        // Status is switched on in the repository, bypassing the endpoint, so only the restarted
        // provider context can schedule the reminder; try-with-resources closes that context after
        // the check.
        String soon = LocalTime.now().plusSeconds(15).format(DateTimeFormatter.ofPattern("HH:mm:ss"));
        long classId = ok(save(shift(false, soon, members(), "null")));
        AttendanceClasses attendanceClasses = repository(AttendanceClassesRepository.class).findById(classId).get();
        attendanceClasses.setStatus(true);
        repository(AttendanceClassesRepository.class).save(attendanceClasses);
        try (ConfigurableApplicationContext restarted = runProvider("N/A")) {
            assertTrue(reminded(member, classId));
        }
    }

    @Test
    void noReminderOnASpecialRestDay() throws Exception {
        // One timestamp supplies both the begin time and today's date for the weekday row.
        LocalDateTime soon = LocalDateTime.now().plusSeconds(10);
        String begin = soon.format(DateTimeFormatter.ofPattern("HH:mm:ss"));
        long resting = ok(save(shift(false, begin, members(), "null")));
        // A weekday row dated today with type "1" is attached to the resting shift before it is
        // switched on.
        AttendanceWeekday rest = new AttendanceWeekday();
        rest.setClassesId(resting);
        rest.setDate(soon.toLocalDate().toString());
        rest.setType("1");
        repository(AttendanceWeekdayRepository.class).save(rest);
        ok(send(get("/attendanceClasses/id/status").param("id", String.valueOf(resting)).param("status", "true")));
        // other gets its own shift with the same begin, saved already on, as a marker that the
        // moment has passed.
        User other = user("push-");
        memberInfo(other, "2");
        long working = ok(save(shift(true, begin, "[{\"userId\":" + other.getId() + "}]", "null")));

        // Once other is reminded the scheduled time has come; the extra second leaves room for a
        // late notice before checking that member got none for the resting shift.
        assertTrue(reminded(other, working));
        Thread.sleep(1000);
        assertFalse(noticed(member, resting));
    }

    /**
     * 等待成员收到班次的打卡提醒（通知与推送）
     */
    private boolean reminded(User user, long classId) throws Exception {
        // Polls up to 60 times at 500 ms, about 30 seconds, stopping early once both are seen;
        // pushed uses |= so a match from an earlier poll is kept.
        boolean noticed = false;
        boolean pushed = false;
        for (int i = 0; i < 60 && !(noticed && pushed); i++) {
            Thread.sleep(500);
            noticed = noticed(user, classId);
            for (JsonNode request : stubReceived()) {
                // A push counts when its first token_list entry equals the user's push token; a
                // user with no push token never matches, as equals(null) is false.
                pushed |= request.path("params").path("token_list").path(0).asText().equals(user.getPushToken());
            }
        }
        return noticed && pushed;
    }

    /**
     * Matches a notice by user id, parent type 4 and the class id inside its JSON content,
     * scanning every notice row.
     */
    private boolean noticed(User user, long classId) {
        return repository(NoticeRepository.class).findAll().stream().anyMatch(n -> user.getId().equals(n.getUserId())
                && Integer.valueOf(4).equals(n.getParentTypeId()) && n.getContent().contains("\"classesId\":" + classId));
    }
}
