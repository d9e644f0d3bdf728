/*
 * Tests the attendance report endpoints end to end. Shifts are timed a few minutes around the
 * current clock, members clock in and out through /attendanceRecord, and the daily count is run.
 * The test then checks what a member and a manager see and what the Excel export holds. shift()
 * saves the classes, workday and time rows of a schedule, and member() assigns a new user to that
 * schedule. clockInAndOut() and the explicit login calls overwrite the shared token field, so
 * send() and export() always act as whoever logged in last. saveDayCount runs after all clock-ins
 * and before every report query, and the counts asserted below come from that run.
 */
package com.ym.tlifang.api.controller.attendance;

import com.fasterxml.jackson.databind.JsonNode;
import com.ym.tlifang.ResultStatus;
import com.ym.tlifang.api.ApiTestBase;
import com.ym.tlifang.attendance.AttendanceClasses;
import com.ym.tlifang.attendance.AttendanceOutside;
import com.ym.tlifang.attendance.AttendanceTime;
import com.ym.tlifang.attendance.AttendanceUser;
import com.ym.tlifang.attendance.AttendanceWorkday;
import com.ym.tlifang.company.Company;
import com.ym.tlifang.company.CompanyMemberInfo;
import com.ym.tlifang.company.CompanyUserRelation;
import com.ym.tlifang.service.attendance.AttendanceClassesRepository;
import com.ym.tlifang.service.attendance.AttendanceOutsideRepository;
import com.ym.tlifang.service.attendance.AttendanceTimeRepository;
import com.ym.tlifang.service.attendance.AttendanceUserRecordService;
import com.ym.tlifang.service.attendance.AttendanceUserRepository;
import com.ym.tlifang.service.attendance.AttendanceWorkdayRepository;
import com.ym.tlifang.service.company.CompanyMemberInfoRepository;
import com.ym.tlifang.service.company.CompanyRepository;
import com.ym.tlifang.service.company.CompanyUserRelationRepository;
import com.ym.tlifang.service.user.UserRepository;
import com.ym.tlifang.user.User;

import java.io.ByteArrayInputStream;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Map;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

class AttendanceReportControllerTest extends ApiTestBase {

    /**
     * company is saved inside the test rather than in a setup method, so user(), shift() and
     * member() may only be called after that save.
     */
    private Company company;
    /**
     * This field is overwritten by each login, and every request sends whatever value it holds at
     * that moment.
     */
    private String token;

    /**
     * Formats the current local time shifted by the given minutes as HH:mm:ss. At 10:00:30,
     * clock(-5) gives 09:55:30 and clock(2) gives 10:02:30, so negative offsets place a shift
     * boundary in the past.
     */
    private static String clock(long minutes) {
        return LocalTime.now().plusMinutes(minutes).format(DateTimeFormatter.ofPattern("HH:mm:ss"));
    }

    private User user() {
        User user = newUser();
        user.setCurrentCompany(company.getId());
        return repository(UserRepository.class).save(user);
    }

    /**
     * 新班次：每天一段，迟到宽限 afterTime 分钟
     */
    private Long shift(String begin, String end, Integer afterTime) {
        // The workday row marks all seven days true, so the single time slot applies whatever day
        // the test runs. The classes id is returned for member() to assign.
        AttendanceClasses classes = new AttendanceClasses();
        classes.setCompanyId(company.getId());
        classes.setClassName("day");
        classes.setStatus(true);
        classes.setPhone(true);
        classes.setComputer(false);
        classes.setLegal(false);
        classes = repository(AttendanceClassesRepository.class).save(classes);
        AttendanceWorkday workday = new AttendanceWorkday();
        workday.setClassesId(classes.getId());
        workday.setMon(true);
        workday.setTue(true);
        workday.setWed(true);
        workday.setThu(true);
        workday.setFri(true);
        workday.setSat(true);
        workday.setSun(true);
        workday.setAfterTime(afterTime);
        workday = repository(AttendanceWorkdayRepository.class).save(workday);
        AttendanceTime time = new AttendanceTime();
        time.setClassesId(classes.getId());
        time.setWorkdayId(workday.getId());
        time.setBegin(begin);
        time.setEnd(end);
        repository(AttendanceTimeRepository.class).save(time);
        return classes.getId();
    }

    /**
     * The AttendanceUser row ties the user to a shift within the company.
     * AttendanceUserRecordControllerTest shows that a user without such a row is refused at
     * clock-in with ATTENDCLASSES_NO_EXIST.
     */
    private User member(Long classesId) {
        User user = user();
        AttendanceUser attendanceUser = new AttendanceUser();
        attendanceUser.setClassesId(classesId);
        attendanceUser.setUserId(user.getId());
        attendanceUser.setCompanyId(company.getId());
        repository(AttendanceUserRepository.class).save(attendanceUser);
        return user;
    }

    /**
     * 签到后签退，返回签到结果
     */
    private String clockInAndOut(User user) throws Exception {
        // Both calls post to the same endpoint: the first is taken as the clock-in and the second
        // as the clock-out. Only the first result is returned; the second is checked for status
        // 200 alone.
        token = login(user);
        String in = data(send(post("/attendanceRecord"))).path("signResult").asText();
        data(send(post("/attendanceRecord")));
        return in;
    }

    private JsonNode send(MockHttpServletRequestBuilder request) throws Exception {
        // Every call sends platform 1. AttendanceUserRecordControllerTest shows that a clock-in
        // with platform 3 is refused with ATTENDENCE_WEB.
        return call(request.header("Authorization", token).header("platform", "1"));
    }

    private JsonNode data(JsonNode body) {
        assertEquals(200, body.path("status").asInt(), body.toString());
        return body.path("data");
    }

    private JsonNode export(String month) throws Exception {
        byte[] body = mvc.perform(get("/attendanceReport/export").param("token", token.substring(7)).param("date", month)
                .param("companyId", company.getId().toString()).param("languageType", "US")).andReturn().getResponse().getContentAsByteArray();
        // The export returns either a JSON error body or workbook bytes. A leading '{' marks JSON;
        // any other body, including an empty one, is wrapped as a binary node so callers can test
        // isBinary() and read binaryValue().
        return body.length > 0 && body[0] == '{' ? JSON.readTree(body) : JSON.valueToTree(body);
    }

    @Test
    void membersClockTheJobCountsAndManagersSeeAndExport() throws Exception {
        //班次时间取测试时刻前后几分钟，须在同一天内
        assumeTrue(LocalTime.now().isAfter(LocalTime.of(0, 10)) && LocalTime.now().isBefore(LocalTime.of(23, 50)));
        // The assumption above skips the test, rather than failing it, near midnight, because the
        // shifts reach five minutes to either side of now and must fall within today. The company
        // is saved without a name.
        company = repository(CompanyRepository.class).save(new Company());
        User manager = user();
        CompanyMemberInfo info = new CompanyMemberInfo();
        info.setCompanyId(company.getId());
        info.setUserId(manager.getId());
        // With these status and roleFlag values the manager sees all four members in the report
        // endpoints and can export. The late member, who has no such row, gets PARAM_ERROR from
        // the export.
        info.setStatus("1");
        info.setRoleFlag("1");
        repository(CompanyMemberInfoRepository.class).save(info);
        // This shift ran from five minutes ago until one minute ago, so late's clock-in comes
        // after its begin and is expected to return result 4.
        User late = member(shift(clock(-5), clock(-1), null));
        // This shift begins in two minutes and is shared by two users. early clocks in before the
        // begin, getting result 1, and clocks out before the end, which counts as leaving early.
        // absent never clocks in and counts as a failed attendance.
        Long earlyShift = shift(clock(2), clock(4), null);
        User early = member(earlyShift);
        User absent = member(earlyShift);
        // This shift began three minutes ago, but its 10-minute afterTime grace turns that late
        // clock-in into result 1.
        User onTime = member(shift(clock(-3), clock(-1), 10));
        // Only onTime is related to this department. The departName filter and export column 0
        // both rely on this.
        Company department = new Company();
        department.setName("dept " + company.getId());
        department = repository(CompanyRepository.class).save(department);
        CompanyUserRelation relation = new CompanyUserRelation();
        relation.setCompanyId(company.getId());
        relation.setUserId(onTime.getId());
        relation.setDepartmentId(department.getId());
        repository(CompanyUserRelationRepository.class).save(relation);

        assertEquals("4", clockInAndOut(late));
        assertEquals("1", clockInAndOut(early));
        assertEquals("1", clockInAndOut(onTime));
        // The outside record is written straight to the repository for late. It gives late's
        // outsideTimes of 1 and the one outside count in the month and day totals.
        AttendanceOutside outside = new AttendanceOutside();
        outside.setCompanyId(company.getId());
        outside.setUserId(late.getId());
        outside.setDate(LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
        repository(AttendanceOutsideRepository.class).save(outside);
        String date = LocalDate.now().toString();
        String month = date.substring(0, 7);
        // Runs the day count for today. All report queries below read the totals it builds.
        repository(AttendanceUserRecordService.class).saveDayCount(date);

        token = login(late);
        JsonNode mine = data(send(get("/attendanceReport/count")));
        // The six values are joined with spaces so one assertion covers all of them: one
        // attendance day, one success, one late, no early, one outside and no failure for late.
        assertEquals("1 1 1 0 1 0", mine.path("attendanceTimes") + " " + mine.path("attendanceSuccess") + " " + mine.path("laterNum") + " "
                + mine.path("earlyNum") + " " + mine.path("outsideTimes") + " " + mine.path("failAttendanceTimes"));
        assertEquals(ResultStatus.PARAM_ERROR.getCode(), export(month).path("status").asInt());

        token = login(manager);
        Map<Long, JsonNode> members = new HashMap<>();
        data(send(get("/attendanceReport/record/count"))).forEach(m -> members.put(m.path("userId").asLong(), m));
        // The four members are late, early, absent and onTime. The manager has no AttendanceUser
        // row and is not listed.
        assertEquals(4, members.size());
        assertEquals(1, members.get(absent.getId()).path("failAttendanceTimes").asInt());
        assertEquals(1, members.get(early.getId()).path("earlyNum").asInt());

        JsonNode monthCount = data(send(get("/attendanceReport/record/count/month").param("monthDate", month)));
        // Four people in the month, and one each of sign-in, late, early, failed and outside. Only
        // early, not onTime or late, is counted as signing in here.
        assertEquals("4 1 1 1 1 1", monthCount.path("monthPeople") + " " + monthCount.path("monthSignIn") + " " + monthCount.path("monthLater") + " "
                + monthCount.path("monthEarly") + " " + monthCount.path("monthFailAttendance") + " " + monthCount.path("monthOutside"));
        JsonNode day = data(send(get("/attendanceReport/record/count/day").param("dayDate", date)));
        // Four users. Three signed in and out (late, early and onTime), with one late (late), one
        // early (early), one failed (absent) and one outside (late).
        assertEquals("4 3 3 1 1 1 1", day.path("userCount") + " " + day.path("signIn") + " " + day.path("signOut") + " " + day.path("later") + " "
                + day.path("early") + " " + day.path("failAttendance") + " " + day.path("outsideAttendance"));
        Map<Long, JsonNode> details = new HashMap<>();
        data(send(get("/attendanceReport/record/count/dayDetail").param("dayDate", date))).forEach(m -> details.put(m.path("userId").asLong(), m));
        assertEquals(4, details.size());
        assertTrue(details.get(absent.getId()).path("failAttendance").asBoolean());
        assertEquals(1, details.get(late.getId()).path("later").asInt());
        assertEquals(late.getName(), details.get(late.getId()).path("userName").asText());

        // countTwo filters the month rows by userName or by departName, and each filter here
        // matches exactly one member.
        JsonNode byName = data(send(get("/attendanceReport/record/countTwo").param("date", month).param("userName", absent.getName())));
        assertEquals(1, byName.path("total").asInt());
        assertEquals(1, byName.path("rows").path(0).path("failAttendanceNum").asInt());
        JsonNode byDepartment = data(send(get("/attendanceReport/record/countTwo").param("date", month).param("departName", department.getName())));
        assertEquals(onTime.getId().longValue(), byDepartment.path("rows").path(0).path("userId").asLong());
        assertEquals(1, byDepartment.path("total").asInt());

        JsonNode workbook = export(month);
        assertTrue(workbook.isBinary(), workbook.toString());
        try (XSSFWorkbook excel = new XSSFWorkbook(new ByteArrayInputStream(workbook.binaryValue()))) {
            Sheet sheet = excel.getSheetAt(0);
            Map<String, Row> rows = new HashMap<>();
            // Rows 0 and 1 hold headers, so rows 2 to 5 are the four members, keyed by the name in
            // column 1.
            for (int i = 2; i < 6; i++) {
                rows.put(sheet.getRow(i).getCell(1).getStringCellValue(), sheet.getRow(i));
            }
            // Day d of the month sits in column 1 + d: day 1 in column 2, right after the
            // department and name columns. The totals follow the last day, and column daysInMonth
            // + 6 holds a value for late that must be at least 5, since late's shift began five
            // minutes before the clock-in.
            int dayColumn = 1 + LocalDate.now().getDayOfMonth();
            int daysInMonth = LocalDate.now().lengthOfMonth();
            // The export request asks for languageType US, which yields English cell texts such as
            // "Not clock in" and "Late".
            assertEquals("Not clock in", rows.get(absent.getName()).getCell(dayColumn).getStringCellValue());
            assertTrue(rows.get(late.getName()).getCell(dayColumn).getStringCellValue().contains("Late"));
            assertTrue(Integer.parseInt(rows.get(late.getName()).getCell(daysInMonth + 6).getStringCellValue()) >= 5);
            assertEquals(department.getName(), rows.get(onTime.getName()).getCell(0).getStringCellValue());
        }

        // A month with no report data yields ATTENDENCE_COUNT instead of a workbook.
        assertEquals(ResultStatus.ATTENDENCE_COUNT.getCode(), export("2000-01").path("status").asInt());
        // An empty dayDate is rejected with PARAM_ERROR.
        assertEquals(ResultStatus.PARAM_ERROR.getCode(), send(get("/attendanceReport/record/count/day").param("dayDate", "")).path("status").asInt());
    }
}
