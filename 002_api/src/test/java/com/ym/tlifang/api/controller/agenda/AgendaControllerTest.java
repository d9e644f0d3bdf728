/*
 * Exercises the agenda endpoints end to end as a freshly created, logged-in user. It covers
 * create, edit, list and delete, daily repetition and multi-day spans, refusal to act on another
 * user's agenda, and refusal of an end before the start. Every request goes through send, which
 * adds the current token, so reassigning token switches the acting user. Meetings and tasks are
 * written straight through provider repositories with company 7, the same company the listing asks
 * for, so the list endpoint is checked across all three kinds.
 */
package com.ym.tlifang.api.controller.agenda;

import com.fasterxml.jackson.databind.JsonNode;
import com.ym.tlifang.ResultStatus;
import com.ym.tlifang.api.ApiTestBase;
import com.ym.tlifang.meeting.MeetingEntity;
import com.ym.tlifang.meeting.MeetingMemberEntity;
import com.ym.tlifang.service.agenda.AgendaRepository;
import com.ym.tlifang.service.meeting.MeetingMemberRepository;
import com.ym.tlifang.service.meeting.MeetingRepository;
import com.ym.tlifang.service.task.TaskRepository;
import com.ym.tlifang.task.Task;
import com.ym.tlifang.user.User;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Date;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;

class AgendaControllerTest extends ApiTestBase {

    /**
     * Matches the minute-level date text the agenda API reads and returns, as the 2030-01-14 08:30
     * assertion below shows.
     */
    private static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    private User user;
    private String token;
    private LocalDateTime start;
    private String day;

    @BeforeEach
    void rows() throws Exception {
        user = newUser();
        token = login(user);
        // Tomorrow at 10:00, so adding one or two hours stays on the same date and under one key
        // in the per-day maps. Seconds are kept, but the formatter drops them.
        start = LocalDateTime.now().plusDays(1).withHour(10).withMinute(0);
        // An ISO date such as 2030-01-20, used both as the dateString query and as the map key in
        // results.
        day = start.toLocalDate().toString();
    }

    private JsonNode send(MockHttpServletRequestBuilder request) throws Exception {
        return call(request.header("Authorization", token));
    }

    /**
     * A recur value of 0 is the no-repeat code, as in LoopTaskType.noRepeat.
     */
    private JsonNode agenda(MockHttpServletRequestBuilder request, String title, LocalDateTime from, LocalDateTime to) throws Exception {
        return send(request.contentType(MediaType.APPLICATION_JSON).content("{\"title\":\"" + title + "\",\"startTime\":\""
                + from.format(MINUTE) + "\",\"endTime\":\"" + to.format(MINUTE) + "\",\"recur\":\"0\"}"));
    }

    private JsonNode lists(String type) throws Exception {
        // Company 7 matches the meeting and task rows saved below. The data holds one map per
        // kind, keyed by date.
        return send(get("/agenda/queryLists").param("companyId", "7").param("dateString", day).param("type", type)).path("data");
    }

    @Test
    void agendaIsAddedEditedListedAndDeleted() throws Exception {
        JsonNode added = agenda(post("/agenda"), "plan", start, start.plusHours(1));
        // The id is read before the status is checked. A failed call gives 0 here, and the next
        // assertion then reports the whole body.
        long id = added.path("data").path("id").asLong();
        assertEquals(200, added.path("status").asInt(), added.toString());
        JsonNode edited = agenda(put("/agenda/" + id), "review", start, start.plusHours(2));
        assertEquals("review", edited.path("data").path("title").asText());

        // Timestamp.valueOf reads start in the JVM's time zone, so the meeting times and the task
        // due date all fall on day.
        Date at = java.sql.Timestamp.valueOf(start);
        MeetingEntity meeting = new MeetingEntity();
        meeting.setCompanyId(7L);
        meeting.setTitle("weekly");
        meeting.setStartTime(at);
        meeting.setEndTime(at);
        // Saved through provider repositories rather than the API; the member row is what ties the
        // meeting to this user.
        meeting = repository(MeetingRepository.class).save(meeting);
        MeetingMemberEntity member = new MeetingMemberEntity();
        member.setMeetingId(meeting.getId());
        member.setMemberId(user.getId());
        repository(MeetingMemberRepository.class).save(member);
        Task task = new Task();
        task.setTitle("report");
        task.setCreatorId(user.getId());
        task.setCompanyId(7L);
        task.setDateDue(at);
        repository(TaskRepository.class).save(task);

        // Type 0 returns all three maps, each with its item at index 0 under day.
        JsonNode all = lists("0");
        assertEquals("review", all.path("agendaMap").path(day).path(0).path("title").asText(), all.toString());
        assertEquals("weekly", all.path("meetingMap").path(day).path(0).path("title").asText());
        assertEquals("report", all.path("taskMap").path(day).path(0).path("title").asText());
        // Type 2 leaves only meetingMap in the data, hence size 1.
        JsonNode meetings = lists("2");
        assertEquals(1, meetings.size());
        assertEquals(1, meetings.path("meetingMap").path(day).size());

        assertEquals(200, send(delete("/agenda/" + id)).path("status").asInt());
        // After deletion, the type 1 listing has no days at all.
        assertTrue(lists("1").path("agendaMap").isEmpty());
    }

    @Test
    void repeatingAndSeveralDayAgendasAreListedOnEachDay() throws Exception {
        // A daily item (recur 1) starting on 2030-01-14.
        send(post("/agenda").contentType(MediaType.APPLICATION_JSON)
                .content("{\"title\":\"stand-up\",\"startTime\":\"2030-01-14 08:30\",\"endTime\":\"2030-01-14 08:45\",\"recur\":\"1\"}"));
        // Runs from 10:00 on Feb 10 to 09:00 on Feb 11, so it should appear on both days.
        agenda(post("/agenda"), "trip", LocalDateTime.of(2030, 2, 10, 10, 0), LocalDateTime.of(2030, 2, 11, 9, 0));
        day = "2030-01-20";
        JsonNode january = lists("1").path("agendaMap");
        // The listing covers the month of day. The daily item fills the 14th to the 31st, 31 - 14
        // + 1 = 18 days, and is absent before its start.
        assertEquals(18, january.size(), january.toString());
        assertTrue(january.path("2030-01-13").isMissingNode());
        day = "2030-02-01";
        JsonNode february = lists("1").path("agendaMap");
        // February 2030 has 28 days, and the daily item appears on each of them.
        assertEquals(28, february.size());
        assertEquals("stand-up", february.path("2030-02-01").path(0).path("title").asText());
        // A repeated occurrence keeps its first start time rather than the date it is listed on.
        assertEquals("2030-01-14 08:30", february.path("2030-02-01").path(0).path("startTime").asText());
        // The trip is at index 1 because the daily item is listed first on the 11th.
        assertEquals("trip", february.path("2030-02-11").path(1).path("title").asText());
        // The 12th holds only the daily item, since the trip ended on the 11th.
        assertEquals(1, february.path("2030-02-12").size());
    }

    @Test
    void othersAgendaIsNeitherEditedNorDeleted() throws Exception {
        long id = agenda(post("/agenda"), "plan", start, start.plusHours(1)).path("data").path("id").asLong();
        // From here, send acts as a different, unrelated user.
        token = login(newUser());
        // Another user's agenda is reported as not existing, for edit and delete alike.
        assertEquals(ResultStatus.AGENDA_HAS__NO_EXIST.getCode(), agenda(put("/agenda/" + id), "theirs", start, start.plusHours(1)).path("status").asInt());
        assertEquals(ResultStatus.AGENDA_HAS__NO_EXIST.getCode(), send(delete("/agenda/" + id)).path("status").asInt());
        // The stored row keeps its title and is not soft-deleted.
        assertEquals("plan", repository(AgendaRepository.class).findById(id).get().getTitle());
        assertFalse(repository(AgendaRepository.class).findById(id).get().getDelFlag());
    }

    @Test
    void agendaEndingBeforeItStartsIsRefused() throws Exception {
        JsonNode body = agenda(post("/agenda"), "backwards", start, start.minusHours(1));
        // An end one hour before the start is refused with TIME_ERROR_MORE.
        assertEquals(ResultStatus.TIME_ERROR_MORE.getCode(), body.path("status").asInt());
    }
}
