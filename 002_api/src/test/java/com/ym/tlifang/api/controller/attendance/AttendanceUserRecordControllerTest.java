/*
 * Tests the clock-in endpoint /attendanceRecord and the day and month views built from its
 * records. rows() saves a fresh company. clocker() creates a company member with a one-slot shift
 * valid on every weekday, so each test controls timing through the begin and end offsets it
 * passes. send() reads the shared token and platform fields, so a test changes who is acting, or
 * which platform header is sent, by reassigning them between calls. data() fails the test on any
 * status other than 200 and returns the data node.
 */
package com.ym.tlifang.api.controller.attendance;

import com.fasterxml.jackson.databind.JsonNode;
import com.ym.tlifang.ResultStatus;
import com.ym.tlifang.api.ApiTestBase;
import com.ym.tlifang.attendance.AttendanceClasses;
import com.ym.tlifang.attendance.AttendanceHolidays;
import com.ym.tlifang.attendance.AttendanceReport;
import com.ym.tlifang.attendance.AttendanceReportUser;
import com.ym.tlifang.attendance.AttendanceTime;
import com.ym.tlifang.attendance.AttendanceUser;
import com.ym.tlifang.attendance.AttendanceWeekday;
import com.ym.tlifang.attendance.AttendanceWorkday;
import com.ym.tlifang.company.Company;
import com.ym.tlifang.service.attendance.AttendanceClassesRepository;
import com.ym.tlifang.service.attendance.AttendanceHolidaysRepository;
import com.ym.tlifang.service.attendance.AttendanceReportRepository;
import com.ym.tlifang.service.attendance.AttendanceReportUserRepository;
import com.ym.tlifang.service.attendance.AttendanceTimeRepository;
import com.ym.tlifang.service.attendance.AttendanceUserRepository;
import com.ym.tlifang.service.attendance.AttendanceWeekdayRepository;
import com.ym.tlifang.service.attendance.AttendanceWorkdayRepository;
import com.ym.tlifang.service.company.CompanyRepository;
import com.ym.tlifang.service.user.UserRepository;
import com.ym.tlifang.user.User;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

class AttendanceUserRecordControllerTest extends ApiTestBase {

    private Company company;
    private String token;
    /**
     * Platform header sent with every request. refusedClockInsAndLateness switches it to "3" and
     * then back to "1", and its later clock-ins depend on that reset.
     */
    private String platform = "1";

    @BeforeEach
    void rows() {
        //班次时间取测试时刻前后几分钟，须在同一天内
        assumeTrue(LocalTime.now().isAfter(LocalTime.of(0, 10)) && LocalTime.now().isBefore(LocalTime.of(23, 50)));
        company = new Company();
        company.setName("clock-in company");
        company = repository(CompanyRepository.class).save(company);
    }

    /**
     * Formats the current local time shifted by the given minutes as HH:mm:ss. At 10:00:30,
     * clock(2) gives 10:02:30 and clock(-3) gives 09:57:30.
     */
    private static String clock(long minutes) {
        return LocalTime.now().plusMinutes(minutes).format(DateTimeFormatter.ofPattern("HH:mm:ss"));
    }

    /**
     * 新用户，排在新班次上：每天一段，从现在起 begin 分钟上班、end 分钟下班
     */
    private User clocker(String begin, String end, boolean computer, boolean legal) {
        // Unlike the report test, the user here is also made a company member. The computer and
        // legal flags are copied onto the classes row, so a test can switch them per user.
        User user = newUser();
        user.setCurrentCompany(company.getId());
        user = repository(UserRepository.class).save(user);
        companyMember(company.getId(), user);
        AttendanceClasses classes = new AttendanceClasses();
        classes.setCompanyId(company.getId());
        classes.setClassName("day");
        classes.setStatus(true);
        classes.setPhone(true);
        classes.setComputer(computer);
        classes.setLegal(legal);
        // The position list is stored as a JSON string. GET /attendanceRecord echoes its latitude
        // back as "31.2".
        classes.setPositionArray("[{\"latitude\":\"31.2\",\"longitude\":\"121.5\",\"attendanceRange\":\"300\"}]");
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
        workday = repository(AttendanceWorkdayRepository.class).save(workday);
        AttendanceTime time = new AttendanceTime();
        time.setClassesId(classes.getId());
        time.setWorkdayId(workday.getId());
        time.setBegin(begin);
        time.setEnd(end);
        repository(AttendanceTimeRepository.class).save(time);
        AttendanceUser attendanceUser = new AttendanceUser();
        attendanceUser.setClassesId(classes.getId());
        attendanceUser.setUserId(user.getId());
        attendanceUser.setCompanyId(company.getId());
        repository(AttendanceUserRepository.class).save(attendanceUser);
        return user;
    }

    private JsonNode send(MockHttpServletRequestBuilder request) throws Exception {
        // The US language_type header makes record texts come back in English, such as "Left
        // early".
        return call(request.header("Authorization", token).header("platform", platform).header("language_type", "US"));
    }

    private JsonNode data(JsonNode body) {
        assertEquals(200, body.path("status").asInt(), body.toString());
        return body.path("data");
    }

    private int status(JsonNode body) {
        return body.path("status").asInt();
    }

    @Test
    void clockInAndOutThenDayAndMonth() throws Exception {
        // begin is captured once so it can be compared exactly. A clock-in made two minutes before
        // the begin reports the shift's begin time as signTime, not the moment of the request.
        String begin = clock(2);
        User user = clocker(begin, clock(4), false, false);
        token = login(user);
        JsonNode in = data(send(post("/attendanceRecord")));
        // The clock-in before begin gives result 1 and nextType 0. The clock-out, made about four
        // minutes before the end, gives result 3 and nextType 2, with throughTime at least 3.
        assertEquals("1", in.path("signResult").asText());
        assertEquals("0", in.path("nextType").asText());
        assertEquals(begin, in.path("signTime").asText());
        JsonNode out = data(send(post("/attendanceRecord")));
        assertEquals("3", out.path("signResult").asText());
        assertEquals("2", out.path("nextType").asText());
        assertTrue(out.path("throughTime").asInt() >= 3);
        // The single slot holds only one clock-in and one clock-out, so a third post is refused
        // with ATTENDRECORDNO_EXIST.
        assertEquals(ResultStatus.ATTENDRECORDNO_EXIST.getCode(), status(send(post("/attendanceRecord"))));

        JsonNode today = data(send(get("/attendanceRecord")));
        // After both clocks, today's view reports type 3 and lists the slot with its original
        // begin time.
        assertEquals("3", today.path("type").asText());
        assertEquals(begin, today.path("list").path(0).path("begin").asText());
        assertEquals("31.2", today.path("latitude").asText());
        assertEquals("2", data(send(get("/attendanceRecord/record"))).path("nextType").asText());
        JsonNode company = data(send(get("/attendanceRecord/" + this.company.getId())));
        assertEquals(2, company.size());
        assertEquals(user.getName(), company.path(0).path("name").asText());

        String date = LocalDate.now().toString();
        String month = date.substring(0, 7);
        // With no id parameter, the web view returns the caller's own records keyed by date, with
        // two entries under today.
        assertEquals(2, data(send(get("/attendanceRecord/web/record/date/id"))).path(date).size());
        assertEquals(2, data(send(get("/attendanceRecord/app/record/date/id").param("date", month))).size());
        // type 3 lists the early-leave entries, and the one entry carries the same throughTime
        // that the clock-out returned.
        JsonNode early = data(send(get("/attendanceRecord/getNotFormalDetail").param("date", month).param("type", "3")));
        assertEquals(out.path("throughTime").asInt(), early.path(0).path("throughTime").asInt());
        JsonNode record = data(send(get("/attendanceRecord/getRecord").param("date", month).param("companyId", this.company.getId().toString())));
        // getRecord maps user id to day of month to that day's entries. Index 1 is the clock-out,
        // whose text ends with "Left early".
        assertTrue(record.path(user.getId().toString()).path(String.valueOf(LocalDate.now().getDayOfMonth())).path(1).asText().endsWith("Left early"));

        //缺勤取自月统计
        AttendanceReport report = repository(AttendanceReportRepository.class).save(new AttendanceReport(this.company.getId(), null, month, 31, null));
        // failAttendanceArray holds days of the month. "[3]" makes type 2 list one absence whose
        // date is the month followed by "-03".
        AttendanceReportUser reportUser = new AttendanceReportUser();
        reportUser.setReportId(report.getId());
        reportUser.setUserId(user.getId());
        reportUser.setFailAttendanceArray("[3]");
        repository(AttendanceReportUserRepository.class).save(reportUser);
        JsonNode absent = data(send(get("/attendanceRecord/getNotFormalDetail").param("date", month).param("type", "2")));
        assertEquals(month + "-03", absent.path(0).path("date").asText());
    }

    @Test
    void othersRecordsNeedRights() throws Exception {
        // The request below carries no Authorization header, so it is refused with HTTP status 401
        // rather than a JSON status.
        User user = clocker(clock(2), clock(4), false, false);
        String month = LocalDate.now().toString().substring(0, 7);
        assertEquals(401, mvc.perform(get("/attendanceRecord/getRecord").param("date", month).param("companyId", company.getId().toString()))
                .andReturn().getResponse().getStatus());
        // A new user outside the company is refused with COMPANYMEMBERS_NO_EXIST on both the
        // company list and the month record.
        token = login(newUser());
        assertEquals(ResultStatus.COMPANYMEMBERS_NO_EXIST.getCode(), status(send(get("/attendanceRecord/" + company.getId()))));
        assertEquals(ResultStatus.COMPANYMEMBERS_NO_EXIST.getCode(), status(send(get("/attendanceRecord/getRecord").param("date", month)
                .param("companyId", company.getId().toString()))));
        //同事不是管理员，看不到别人的月考勤
        token = login(clocker(clock(2), clock(4), false, false));
        // Passing another user's id is refused in both the app and the web variants, even though
        // the caller belongs to the same company.
        assertEquals(ResultStatus.COMPANYMEMBERS_NO_EXIST.getCode(), status(send(get("/attendanceRecord/app/record/date/id").param("id", user.getId().toString()))));
        assertEquals(ResultStatus.COMPANYMEMBERS_NO_EXIST.getCode(), status(send(get("/attendanceRecord/web/record/date/id").param("id", user.getId().toString()))));
    }

    @Test
    void refusedClockInsAndLateness() throws Exception {
        // This user has a current company but no AttendanceUser row, so the clock-in is refused
        // with ATTENDCLASSES_NO_EXIST.
        User noShift = newUser();
        noShift.setCurrentCompany(company.getId());
        token = login(repository(UserRepository.class).save(noShift));
        assertEquals(ResultStatus.ATTENDCLASSES_NO_EXIST.getCode(), status(send(post("/attendanceRecord"))));

        User web = clocker(clock(2), clock(4), false, false);
        // The web login posts the account and PASSWORD with platform 3 and adds the "Bearer "
        // prefix itself. A clock-in sent on that platform is refused with ATTENDENCE_WEB while the
        // shift's computer flag is false.
        platform = "3";
        token = "Bearer " + call(post("/tokens").header("platform", platform).contentType(MediaType.APPLICATION_JSON)
                .content("{\"account\":\"" + web.getMobile() + "\",\"password\":\"" + PASSWORD + "\"}")).path("data").path("token").asText();
        assertEquals(ResultStatus.ATTENDENCE_WEB.getCode(), status(send(post("/attendanceRecord"))));

        platform = "1";
        // The holiday row carries only today's date. The finally block deletes it even if the
        // assertion fails, so today does not stay a holiday for later clock-ins.
        token = login(clocker(clock(2), clock(4), true, true));
        AttendanceHolidays holiday = new AttendanceHolidays();
        holiday.setDate(LocalDate.now().toString());
        holiday = repository(AttendanceHolidaysRepository.class).save(holiday);
        try {
            assertEquals(ResultStatus.ATTENDWORKDAY_NO_EXIST.getCode(), status(send(post("/attendanceRecord"))));
        } finally {
            repository(AttendanceHolidaysRepository.class).delete(holiday);
        }

        // The shift began three minutes ago, so the clock-in gives result 4, and throughTime, at
        // least 3, is the lateness.
        token = login(clocker(clock(-3), clock(4), false, false));
        JsonNode late = data(send(post("/attendanceRecord")));
        assertEquals("4", late.path("signResult").asText());
        assertTrue(late.path("throughTime").asInt() >= 3);
    }

    @Test
    void specialDaysOverrideTheWeek() throws Exception {
        // The base shift starts 30 minutes from now. The special day below replaces it for today
        // with a slot starting in 2 minutes.
        User user = clocker(clock(30), clock(60), false, false);
        token = login(user);
        AttendanceWeekday special = new AttendanceWeekday();
        // The shift id is read back through the user's AttendanceUser row, because clocker()
        // returns only the user.
        special.setClassesId(repository(AttendanceUserRepository.class).findFirstByUserIdAndCompanyIdAndDelFlagFalse(user.getId(), company.getId()).getClassesId());
        special.setDate(LocalDate.now().toString());
        special.setType("2");
        String begin = clock(2);
        special.setTimeArray("[{\"begin\":\"" + begin + "\",\"end\":\"" + clock(4) + "\"}]");
        special = repository(AttendanceWeekdayRepository.class).save(special);
        assertEquals(begin, data(send(get("/attendanceRecord"))).path("list").path(0).path("begin").asText());
        assertEquals(begin, data(send(post("/attendanceRecord"))).path("signTime").asText());

        // Changing the same special day to type 1 makes today's view report type 2 instead of the
        // overriding slot.
        special.setType("1");
        repository(AttendanceWeekdayRepository.class).save(special);
        assertEquals("2", data(send(get("/attendanceRecord"))).path("type").asText());
    }
}
