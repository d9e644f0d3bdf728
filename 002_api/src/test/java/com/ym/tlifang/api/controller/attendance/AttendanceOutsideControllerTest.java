/*
 * Tests the field clock-in endpoints under /attendanceOutside through MockMvc, with real
 * repositories behind them. Before each test, rows() saves a user, a company, a second Company row
 * that serves as the department, and a photo enclosure, then sets the user's current company and
 * logs in. A clock-in succeeds only after relate() has saved the user-department relation;
 * needsPositionAndDepartment shows the refusal without it. The main test feeds one saved record
 * into the day list, the user's month list, the count and the Excel export, so every later
 * assertion depends on that single clock-in.
 */
package com.ym.tlifang.api.controller.attendance;

import com.fasterxml.jackson.databind.JsonNode;
import com.ym.tlifang.ResultStatus;
import com.ym.tlifang.api.ApiTestBase;
import com.ym.tlifang.company.Company;
import com.ym.tlifang.company.CompanyUserRelation;
import com.ym.tlifang.service.company.CompanyRepository;
import com.ym.tlifang.service.company.CompanyUserRelationRepository;
import com.ym.tlifang.service.system.EnclosureRepository;
import com.ym.tlifang.service.user.UserRepository;
import com.ym.tlifang.system.EnclosureEntity;
import com.ym.tlifang.user.User;

import java.io.ByteArrayInputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

class AttendanceOutsideControllerTest extends ApiTestBase {

    /**
     * The quotes are escaped so the object can sit inside the request body as a JSON string value,
     * not as a nested object. The export later shows its address field in column 2.
     */
    private static final String POSITION = "{\\\"address\\\":\\\"上海市徐汇区\\\",\\\"longitude\\\":121.4,\\\"latitude\\\":31.2}";

    private User user;
    private String token;
    private Company company;
    private Company department;
    /**
     * The id of this enclosure row is sent in photoId, and saving the clock-in is expected to
     * relink the row to the new record.
     */
    private EnclosureEntity photo;

    @BeforeEach
    void rows() throws Exception {
        user = newUser();
        company = new Company();
        company.setName("company of " + user.getName());
        company = repository(CompanyRepository.class).save(company);
        department = new Company();
        // This is an ordinary Company row. It counts as a department only through the relation
        // that relate() saves.
        department.setName("field dept " + company.getId());
        department = repository(CompanyRepository.class).save(department);
        // The clock-in is expected to use this stored current company even when the body names a
        // different companyId, so it is saved before any request is made.
        user.setCurrentCompany(company.getId());
        repository(UserRepository.class).save(user);
        companyMember(company.getId(), user);
        photo = new EnclosureEntity();
        photo.setUrl("http://127.0.0.1:4568/photo/" + company.getId() + ".jpg");
        photo = repository(EnclosureRepository.class).save(photo);
        token = login(user);
    }

    private void relate() {
        CompanyUserRelation relation = new CompanyUserRelation();
        relation.setUserId(user.getId());
        relation.setCompanyId(company.getId());
        relation.setDepartmentId(department.getId());
        repository(CompanyUserRelationRepository.class).save(relation);
    }

    private JsonNode send(MockHttpServletRequestBuilder request) throws Exception {
        // Every request except the export goes through here so it carries the logged-in user's
        // token. The export takes its token as a query parameter instead.
        return call(request.header("Authorization", token));
    }

    private JsonNode clockIn(String body) throws Exception {
        return send(post("/attendanceOutside").contentType(MediaType.APPLICATION_JSON).content(body));
    }

    @Test
    void recordListCountAndExport() throws Exception {
        // Without this relation the clock-in is refused with DEPARTMENT_OWNER_NO_EXIST.
        relate();
        //记在当前公司，不用请求里的公司
        JsonNode saved = clockIn("{\"position\":\"" + POSITION + "\",\"remark\":\"拜访客户\",\"companyId\":" + department.getId() + ",\"photoId\":[" + photo.getId() + "]}");
        assertEquals(200, saved.path("status").asInt(), saved.toString());
        assertEquals(company.getId().longValue(), saved.path("data").path("companyId").asLong());
        long id = saved.path("data").path("id").asLong();
        // departArray is resolved from the relation saved by relate(), so it holds the
        // department's name.
        assertEquals(department.getName(), saved.path("data").path("departArray").asText());
        EnclosureEntity linked = repository(EnclosureRepository.class).findById(photo.getId()).get();
        // Saving the record is expected to give the enclosure the type code 6 and to set its keyId
        // to the new record's id.
        assertEquals("6", linked.getType());
        assertEquals(id, linked.getKeyId());

        // With the yyyy-MM-dd pattern, substring(0, 7) below keeps only the year and month.
        String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // Filtering by the department name must find exactly the one record saved above. Its
        // photos list carries the enclosure URLs, not the enclosure ids.
        JsonNode page = send(get("/attendanceOutside/date").param("date", day).param("name", department.getName()));
        assertEquals(1, page.path("data").path("total").asInt(), page.toString());
        assertEquals(photo.getUrl(), page.path("data").path("rows").path(0).path("photos").path(0).asText());
        assertEquals(user.getName(), page.path("data").path("rows").path(0).path("user").path("name").asText());

        // type 0 together with monthDate lists the caller's own records for the month, so the
        // first row is the record just saved.
        JsonNode mine = send(get("/attendanceOutside/date/all").param("type", "0").param("monthDate", day.substring(0, 7)));
        assertEquals(id, mine.path("data").path("rows").path(0).path("id").asLong(), mine.toString());
        // With a single clock-in saved, the count endpoint returns 1.
        assertEquals(1, send(get("/attendanceOutside/date/all/times")).path("data").asInt());

        // substring(7) drops the first seven characters, the length of the "Bearer " prefix that
        // AttendanceUserRecordControllerTest builds by hand for its web login.
        MockHttpServletResponse export = mvc.perform(get("/attendanceOutside/export").param("token", token.substring(7))
                .param("date", day).param("companyId", company.getId().toString())).andReturn().getResponse();
        try (XSSFWorkbook workbook = new XSSFWorkbook(new ByteArrayInputStream(export.getContentAsByteArray()))) {
            Sheet sheet = workbook.getSheetAt(0);
            // getLastRowNum is zero-based, so 2 means rows 0 to 2: two header rows followed by the
            // one record.
            assertEquals(2, sheet.getLastRowNum());
            assertEquals(user.getName(), sheet.getRow(2).getCell(0).getStringCellValue());
            assertEquals("上海市徐汇区", sheet.getRow(2).getCell(2).getStringCellValue());
        }
    }

    @Test
    void otherCompanysRecordsAreRefused() throws Exception {
        // stranger is a fresh user who belongs to no company, so each of the three calls below
        // should fail the membership check.
        String stranger = login(newUser());
        String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals(ResultStatus.COMPANYMEMBERS_NO_EXIST.getCode(), call(get("/attendanceOutside/date").param("companyId", company.getId().toString())
                .header("Authorization", stranger)).path("status").asInt());
        assertEquals(ResultStatus.COMPANYMEMBERS_NO_EXIST.getCode(), call(get("/attendanceOutside/date/all").param("type", "1")
                .param("companyId", company.getId().toString()).header("Authorization", stranger)).path("status").asInt());
        // When the export is refused, it answers with a JSON body whose status can be read, not
        // with a workbook.
        assertEquals(ResultStatus.COMPANYMEMBERS_NO_EXIST.getCode(), call(get("/attendanceOutside/export").param("token", stranger.substring(7))
                .param("date", day).param("companyId", company.getId().toString())).path("status").asInt());
    }

    @Test
    void needsPositionAndDepartment() throws Exception {
        // The position is present here, yet the post is still refused because no user-department
        // relation exists yet.
        assertEquals(ResultStatus.DEPARTMENT_OWNER_NO_EXIST.getCode(), clockIn("{\"position\":\"" + POSITION + "\",\"photoId\":[]}").path("status").asInt());
        relate();
        // Once the relation exists, a body that lacks position is rejected with PARAM_ERROR.
        assertEquals(ResultStatus.PARAM_ERROR.getCode(), clockIn("{\"remark\":\"no position\",\"photoId\":[]}").path("status").asInt());
    }
}
