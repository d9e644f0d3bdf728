/*
 * Runs the /tasks endpoints against a fresh owner, assignee, company, project and panel that
 * rows() builds before each test. Tasks are created through createTask or direct posts as the
 * owner. They are then read back both through the API and through the repositories to check stored
 * status, dates, reminders, dynamics and notices. ok() fails on any status other than 200 and
 * returns the task id in the answer, which later calls chain on. Date fields are sent as epoch
 * milliseconds built by millis().
 */
package com.ym.tlifang.api.controller.task;

import com.fasterxml.jackson.databind.JsonNode;
import com.ym.tlifang.ResultStatus;
import com.ym.tlifang.api.ApiTestBase;
import com.ym.tlifang.company.Company;
import com.ym.tlifang.project.Project;
import com.ym.tlifang.service.company.CompanyRepository;
import com.ym.tlifang.service.project.ProjectRepository;
import com.ym.tlifang.service.system.DynamicRepository;
import com.ym.tlifang.service.system.NoticeRepository;
import com.ym.tlifang.service.task.TaskPanelRepository;
import com.ym.tlifang.service.task.TaskRepository;
import com.ym.tlifang.system.Notice;
import com.ym.tlifang.task.Task;
import com.ym.tlifang.task.TaskPanel;
import com.ym.tlifang.user.User;
import com.ym.tlifang.service.user.UserRepository;

import java.time.LocalDateTime;
import java.time.ZoneId;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;

class TaskControllerTest extends ApiTestBase {

    private User owner;
    private User assignee;
    private String token;
    private Company company;
    private Project project;
    private TaskPanel panel;

    @BeforeEach
    void rows() throws Exception {
        owner = newUser();
        assignee = newUser();
        // Giving the assignee a push token and saving it lets assigneeGetsNoticeAndPush pick out
        // the push request meant for this user.
        assignee.setPushToken("push-" + assignee.getId());
        repository(UserRepository.class).save(assignee);
        token = login(owner);
        company = new Company();
        company.setName("company of " + owner.getName());
        company = repository(CompanyRepository.class).save(company);
        project = new Project();
        project.setName("project of " + owner.getName());
        // Linking the project to the company is what the companyId-filtered workbench lists in
        // later tests rely on to find its tasks.
        project.setCompanyId(company.getId());
        project.setOwnerId(owner.getId());
        project.setType("1");
        project = repository(ProjectRepository.class).save(project);
        panel = new TaskPanel();
        panel.setProjectId(project.getId());
        panel.setName("待处理");
        panel.setType("1");
        // The company project gets one panel of type "1"; the per-panel lists and
        // /tasks/project/panel/{id} read from it.
        panel = repository(TaskPanelRepository.class).save(panel);
    }

    private JsonNode send(MockHttpServletRequestBuilder request) throws Exception {
        return call(request.header("Authorization", token));
    }

    private JsonNode createTask(String title) throws Exception {
        // Posts as the owner with the assignee set, so every task made here has two different
        // users involved.
        return send(post("/tasks").contentType(MediaType.APPLICATION_JSON)
                .content("{\"projectId\":" + project.getId() + ",\"title\":\"" + title + "\",\"assigneeId\":" + assignee.getId() + "}"));
    }

    private long ok(JsonNode body) {
        assertEquals(200, body.path("status").asInt(), body.toString());
        // Returns data.id, which asLong turns into 0 when the answer has no id.
        return body.path("data").path("id").asLong();
    }

    @Test
    void createReadEditDelete() throws Exception {
        long taskId = ok(createTask("write the plan"));
        JsonNode detail = send(get("/tasks/" + taskId));
        assertEquals("write the plan", detail.path("data").path("title").asText());
        assertEquals(assignee.getName(), detail.path("data").path("assignee").path("name").asText());
        // A task created by the owner for a different assignee starts with two concern entries.
        assertEquals(2, detail.path("data").path("taskConcernList").size());

        JsonNode edited = send(put("/tasks/" + taskId).contentType(MediaType.APPLICATION_JSON)
                .content("{\"title\":\"write the new plan\",\"description\":\"all steps\",\"priority\":\"1\",\"projectId\":" + project.getId() + "}"));
        assertEquals("all steps", edited.path("data").path("description").asText());
        assertEquals("write the new plan", send(get("/tasks/" + taskId)).path("data").path("title").asText());
        // An edit records a dynamic whose originatorId is the task id, whose content is "修改了任务",
        // and whose description is the new title.
        assertTrue(repository(DynamicRepository.class).findAll().stream().anyMatch(d -> Long.valueOf(taskId).equals(d.getOriginatorId())
                && "修改了任务".equals(d.getContent()) && "write the new plan".equals(d.getDescription())));

        //不是项目成员的不能修改、删除
        String stranger = login(newUser());
        // A user outside the project gets PROJECTMEMBER_NO_EXIST on every write endpoint tried
        // here, including operation, loop and remind. The membership check comes before the
        // endpoints' own params: even the empty remind date gets this answer.
        assertEquals(ResultStatus.PROJECTMEMBER_NO_EXIST.getCode(), call(put("/tasks/" + taskId).header("Authorization", stranger)
                .contentType(MediaType.APPLICATION_JSON).content("{\"title\":\"mine\"}")).path("status").asInt());
        assertEquals(ResultStatus.PROJECTMEMBER_NO_EXIST.getCode(), call(delete("/tasks/" + taskId).header("Authorization", stranger)).path("status").asInt());
        assertEquals(ResultStatus.PROJECTMEMBER_NO_EXIST.getCode(), call(put("/tasks/operation/" + taskId).header("Authorization", stranger)).path("status").asInt());
        assertEquals(ResultStatus.PROJECTMEMBER_NO_EXIST.getCode(), call(put("/tasks/loop/" + taskId).header("Authorization", stranger)
                .contentType(MediaType.APPLICATION_JSON).content("{\"type\":\"1\"}")).path("status").asInt());
        assertEquals(ResultStatus.PROJECTMEMBER_NO_EXIST.getCode(), call(put("/tasks/remind/" + taskId).header("Authorization", stranger)
                .param("date", "")).path("status").asInt());

        ok(send(delete("/tasks/" + taskId)));
        // After the delete, reading the task gives TASK_NO_EXIST.
        assertEquals(ResultStatus.TASK_NO_EXIST.getCode(), send(get("/tasks/" + taskId)).path("status").asInt());
    }

    @Test
    void listsSearchAndPanel() throws Exception {
        long taskId = ok(createTask("find me"));
        // With status "0" the project list returns one entry per panel, each with its taskList.
        // With status "1" the still-open task is not counted, so taskTotal is 0.
        JsonNode byPanel = send(get("/tasks/project/" + project.getId()).param("status", "0"));
        assertEquals(taskId, byPanel.path("data").path(0).path("taskList").path(0).path("id").asLong());
        assertEquals(0, send(get("/tasks/project/" + project.getId()).param("status", "1")).path("data").path(0).path("taskTotal").asInt());

        // Search matches part of the title: "find" finds "find me".
        JsonNode search = send(get("/tasks/search/" + project.getId()).param("taskName", "find"));
        assertEquals(1, search.path("data").path("total").asInt());

        JsonNode panelTasks = send(get("/tasks/project/panel/" + panel.getId()));
        assertEquals(1, panelTasks.path("data").path("taskTotal").asInt());
        assertEquals(0, panelTasks.path("data").path("taskList").path(0).path("subtaskNum").asInt());

        // The counts are grouped by assignee. The only task belongs to the assignee and is still
        // open, so nofinish is 1.
        JsonNode count = send(get("/tasks/taskCount").param("projectId", project.getId().toString()));
        assertEquals(assignee.getName(), count.path("data").path("rows").path(0).path("name").asText());
        assertEquals(1, count.path("data").path("rows").path(0).path("nofinish").asInt());
    }

    @Test
    void completingMovesTaskBetweenWorkbenchLists() throws Exception {
        long taskId = ok(createTask("finish me"));
        JsonNode before = send(get("/tasks").param("companyId", company.getId().toString()));
        assertEquals(taskId, before.path("data").path("todoTaskList").path("rows").path(0).path("id").asLong());
        assertEquals(0, before.path("data").path("completeTaskList").path("total").asInt());

        // The operation endpoint toggles status. Here the open "0" becomes done "1", and the
        // second call further down turns it back to "0".
        ok(send(put("/tasks/operation/" + taskId)));
        assertEquals("1", repository(TaskRepository.class).findById(taskId).get().getStatus());
        // Completed tasks are listed by taskPage with status "2", even though the stored status is
        // "1".
        JsonNode done = send(get("/tasks/taskPage").param("companyId", company.getId().toString()).param("status", "2"));
        assertEquals(taskId, done.path("data").path("rows").path(0).path("id").asLong());
        assertEquals(0, send(get("/tasks").param("companyId", company.getId().toString()))
                .path("data").path("todoTaskList").path("total").asInt());
        //已完成的任务不能修改
        assertEquals(ResultStatus.TASK_NOT_MODIFY.getCode(), send(put("/tasks/" + taskId)
                .contentType(MediaType.APPLICATION_JSON).content("{\"priority\":\"2\"}")).path("status").asInt());

        //重新开启
        ok(send(put("/tasks/operation/" + taskId)));
        assertEquals("0", repository(TaskRepository.class).findById(taskId).get().getStatus());
    }

    @Test
    void repeatedTaskComesBackWhenCompleted() throws Exception {
        long taskId = ok(createTask("daily stand-up"));
        // Loop type "1" needs nothing else and is echoed back in loopModel. Type "6" without
        // customType, interval and info is refused with PARAM_ERROR.
        JsonNode loop = send(put("/tasks/loop/" + taskId).contentType(MediaType.APPLICATION_JSON).content("{\"type\":\"1\"}"));
        assertEquals("1", loop.path("data").path("loopModel").path("type").asText());
        JsonNode custom = send(put("/tasks/loop/" + taskId).contentType(MediaType.APPLICATION_JSON).content("{\"type\":\"6\"}"));
        assertEquals(ResultStatus.PARAM_ERROR.getCode(), custom.path("status").asInt());

        // Completing a repeating task still answers with the original id. The next occurrence is a
        // separate task with the same title, so the search then finds two.
        assertEquals(taskId, ok(send(put("/tasks/operation/" + taskId))));
        JsonNode search = send(get("/tasks/search/" + project.getId()).param("taskName", "daily stand-up"));
        assertEquals(2, search.path("data").path("total").asInt());
    }

    /**
     * 2030-03-01 是周五；任务 09:00 开始、18:00 截止，完成后下一次任务的日期
     */
    @Test
    void nextRepeatFollowsLoopModel() throws Exception {
        // The task starts on a Friday. Type "4" moves it to the same day a year later. Type "5"
        // skips the weekend to the following Monday.
        assertNextStartAndDue("{\"type\":\"4\"}", "2031-03-01");
        assertNextStartAndDue("{\"type\":\"5\"}", "2030-03-04");
        // Custom type "2" works by weekdays, read with 1 as Monday and 6 as Saturday. info [3,6]
        // still has Saturday left in the current week, so the next task falls on the next day.
        // info [3,1] has nothing after Friday, so it jumps interval 2 weeks to the Monday ten days
        // later.
        assertNextStartAndDue("{\"type\":\"6\",\"customType\":\"2\",\"interval\":\"2\",\"info\":[\"3\",\"6\"]}", "2030-03-02");
        assertNextStartAndDue("{\"type\":\"6\",\"customType\":\"2\",\"interval\":\"2\",\"info\":[\"3\",\"1\"]}", "2030-03-11");
        // Custom type "3" works by day of month. info [1,15] with interval 1 still has the 15th
        // left in the same month. info [1] with interval 2 has no later day in that month, so it
        // moves two months on to the 1st.
        assertNextStartAndDue("{\"type\":\"6\",\"customType\":\"3\",\"interval\":\"1\",\"info\":[\"1\",\"15\"]}", "2030-03-15");
        Task next = assertNextStartAndDue("{\"type\":\"6\",\"customType\":\"3\",\"interval\":\"2\",\"info\":[\"1\"]}", "2030-05-01");
        // The reminder keeps its 30-minute lead before the start, moving to 08:30 on the new start
        // day.
        assertEquals(millis("2030-05-01T08:30"), next.getRemindTime().getTime());
    }

    private Task assertNextStartAndDue(String loop, String day) throws Exception {
        long taskId = ok(send(post("/tasks").contentType(MediaType.APPLICATION_JSON).content("{\"projectId\":" + project.getId()
                + ",\"title\":\"repeat\",\"assigneeId\":" + assignee.getId()
                + ",\"dateStart\":" + millis("2030-03-01T09:00") + ",\"dateDue\":" + millis("2030-03-01T18:00") + "}")));
        // The reminder is set before the loop and before completion, so the next occurrence's
        // remind time can be checked.
        ok(send(put("/tasks/remind/" + taskId).param("date", String.valueOf(millis("2030-03-01T08:30")))));
        assertEquals(200, send(put("/tasks/loop/" + taskId).contentType(MediaType.APPLICATION_JSON).content(loop)).path("status").asInt());
        ok(send(put("/tasks/operation/" + taskId)));
        // Only the new occurrence has an id above taskId. Tasks from earlier calls in the same
        // test were created before taskId. This relies on ids growing with each insert.
        Task next = repository(TaskRepository.class).findByProjectIdAndDelFlagFalse(project.getId()).stream()
                .filter(t -> t.getId() > taskId).findFirst().get();
        assertEquals(millis(day + "T09:00"), next.getDateStart().getTime(), loop);
        assertEquals(millis(day + "T18:00"), next.getDateDue().getTime(), loop);
        return next;
    }

    private static long millis(String time) {
        // Reads the text as wall time in the JVM's default zone. Sent and expected values are
        // built the same way, so they agree whatever zone the machine uses.
        return LocalDateTime.parse(time).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    @Test
    void reassignedTaskIsInNewAssigneesToDoList() throws Exception {
        long taskId = ok(createTask("hand over"));
        User carol = newUser();
        // An edit carrying only assigneeId is enough to hand the task over.
        ok(send(put("/tasks/" + taskId).contentType(MediaType.APPLICATION_JSON).content("{\"assigneeId\":" + carol.getId() + "}")));
        // Calling with carol's own token shows the task first in her to-do list for the company.
        JsonNode lists = call(get("/tasks").param("companyId", company.getId().toString()).header("Authorization", login(carol)));
        assertEquals(taskId, lists.path("data").path("todoTaskList").path("rows").path(0).path("id").asLong());
    }

    @Test
    void personalListHoldsPersonalTasksOverdueFirst() throws Exception {
        ok(createTask("company task"));
        Project personal = new Project();
        personal.setName("personal of " + owner.getName());
        personal.setOwnerId(owner.getId());
        // This project has no companyId, unlike the one from rows(). It gets its own panel before
        // tasks are posted into it.
        personal = repository(ProjectRepository.class).save(personal);
        TaskPanel personalPanel = new TaskPanel();
        personalPanel.setProjectId(personal.getId());
        personalPanel.setName("待处理");
        personalPanel.setType("1");
        repository(TaskPanelRepository.class).save(personalPanel);
        long overdue = ok(send(post("/tasks").contentType(MediaType.APPLICATION_JSON).content("{\"projectId\":" + personal.getId()
                + ",\"title\":\"overdue\",\"assigneeId\":" + owner.getId() + ",\"dateDue\":" + millis("2020-01-01T18:00") + "}")));
        long newer = ok(send(post("/tasks").contentType(MediaType.APPLICATION_JSON).content("{\"projectId\":" + personal.getId()
                + ",\"title\":\"newer\",\"assigneeId\":" + owner.getId() + "}")));
        // Without companyId the to-do list holds only the two tasks of the company-less project.
        // The task made in the company project at the start is left out.
        JsonNode todo = send(get("/tasks")).path("data").path("todoTaskList");
        assertEquals(2, todo.path("total").asInt(), todo.toString());
        assertEquals(overdue, todo.path("rows").path(0).path("id").asLong());
        assertEquals(newer, todo.path("rows").path(1).path("id").asLong());
    }

    @Test
    void reminderIsSetAndCleared() throws Exception {
        long taskId = ok(createTask("remind me"));
        // The date param is epoch milliseconds and is stored unchanged. An empty value clears the
        // reminder to null.
        ok(send(put("/tasks/remind/" + taskId).param("date", "1900000000000")));
        assertEquals(1900000000000L, repository(TaskRepository.class).findById(taskId).get().getRemindTime().getTime());
        ok(send(put("/tasks/remind/" + taskId).param("date", "")));
        assertEquals(null, repository(TaskRepository.class).findById(taskId).get().getRemindTime());
    }

    @Test
    void missingProjectOrTitleIsRefused() throws Exception {
        // An unknown project id fails with PROJECTINFO_NO_EXIST. A known project without a title
        // fails with PARAM_ERROR.
        JsonNode noProject = send(post("/tasks").contentType(MediaType.APPLICATION_JSON).content("{\"projectId\":-1,\"title\":\"x\"}"));
        assertEquals(ResultStatus.PROJECTINFO_NO_EXIST.getCode(), noProject.path("status").asInt());
        JsonNode noTitle = send(post("/tasks").contentType(MediaType.APPLICATION_JSON).content("{\"projectId\":" + project.getId() + "}"));
        assertEquals(ResultStatus.PARAM_ERROR.getCode(), noTitle.path("status").asInt());
    }

    @Test
    void assigneeGetsNoticeAndPush() throws Exception {
        long taskId = ok(createTask("review the draft"));
        // The assignee must have a notice with typeId 2 whose content contains the task id as
        // "taskId".
        boolean noticed = repository(NoticeRepository.class).findAll().stream()
                .anyMatch(n -> assignee.getId().equals(n.getUserId()) && Integer.valueOf(2).equals(n.getTypeId())
                        && n.getContent().contains("\"taskId\":" + taskId));
        assertTrue(noticed);
        JsonNode push = null;
        // The loop keeps the last recorded request whose first token_list entry is the assignee's
        // push token.
        for (JsonNode request : stubReceived()) {
            if (request.path("params").path("token_list").path(0).asText().equals(assignee.getPushToken())) {
                push = request;
            }
        }
        assertNotNull(push);
        // The push message text must end with the task title.
        assertTrue(push.path("params").path("message").path("content").asText().endsWith("review the draft"));
    }
}
