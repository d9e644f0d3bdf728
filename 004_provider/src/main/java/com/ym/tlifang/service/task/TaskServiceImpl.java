/*
 * Task service over the task, panel-relation, concern and user repositories. Its main logic
 * creates the next occurrence of a repeating task from a JSON loop rule: it moves the dates, then
 * copies the panel relation and concerns to the new task. It also groups a user's tasks in a month
 * by due day, and sets or clears a reminder from a millisecond timestamp. It builds per-assignee
 * finished and overdue statistics, paged in memory. The remaining implemented methods hand filters
 * and a Pages.of page request straight to repository queries.
 */
package com.ym.tlifang.service.task;

import com.alibaba.dubbo.config.annotation.Service;
import com.fasterxml.jackson.databind.JsonNode;
import com.ym.tlifang.Constants;
import com.ym.tlifang.PageInfo;
import com.ym.tlifang.ResultModel;
import com.ym.tlifang.ResultStatus;
import com.ym.tlifang.model.project.ProjectTaskStatisticsModel;
import com.ym.tlifang.model.task.TaskCountModel;
import com.ym.tlifang.provider.Pages;
import com.ym.tlifang.task.Task;
import com.ym.tlifang.task.TaskConcern;
import com.ym.tlifang.task.TaskPanelRelation;
import com.ym.tlifang.user.User;
import com.ym.tlifang.service.user.UserRepository;
import com.ym.tlifang.util.JsonUtil;
import com.ym.tlifang.util.StringUtils;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.PageImpl;
import org.springframework.data.domain.PageRequest;
import org.springframework.stereotype.Component;

@Service
@Component
public class TaskServiceImpl implements TaskService {

    @Autowired
    private TaskRepository taskRepository;
    @Autowired
    private TaskPanelRelationRepository taskPanelRelationRepository;
    @Autowired
    private TaskConcernRepository taskConcernRepository;
    @Autowired
    private UserRepository userRepository;


    @Override
    public Task save(Task task) {
        return taskRepository.save(task);
    }

    @Override
    public Task findOne(Long taskId) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Task findByTaskId(Long taskId) {
        return taskRepository.findByIdAndDelFlagFalse(taskId);
    }

    @Override
    public List<Task> findByTypeAndStatusAndCreatorIdOrAssigneeId(Long companyId, String status, Long userId1, String userId2) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void updateLoop(Long taskId, String loop) {
        taskRepository.updateLoop(taskId, loop);
    }

    @Override
    public Integer countByProjectIdAndUpdateDateAndDelFlagFalse(Long projectId) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Integer countByProjectIdAndStatusAndDelFlagFalse(Long projectId, String status) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Integer countByProjectIdAndDelFlagFalse(Long projectId) {
        throw new UnsupportedOperationException();
    }

    /**
     * 重复任务完成后按重复规则（LoopModel）生成下一次任务。
     * 开始与截止日期各自移到下一次：1 次日，2 下周，3 下月，4 明年，5 下一个周一至周五，
     * 6 自定义：本周（customType 2，info 为周几 1周一至7周日）或本月（customType 3，info 为几号）内 info 中的下一天，
     * 没有则 interval 周或月后 info 中的第一天；提醒时间与开始日期移动同样多
     */
    @Override
    public void updateTaskStatus(Long taskId, Task oldTask, Task newTask, String loopRule) {
        JsonNode loop;
        try {
            // An unparseable rule makes the method return silently without creating a task.
            loop = JsonUtil.jackson.readTree(loopRule);
        } catch (IOException e) {
            return;
        }
        if (Constants.LoopTaskType.noRepeat.getType().equals(loop.path("type").asText())) {
            return;
        }
        // Keeps the original start before it is overwritten, because the reminder shift below is
        // measured from it.
        Date start = newTask.getDateStart();
        // Clearing the id makes save insert a new row instead of updating the finished task.
        // newTask itself becomes the next occurrence, with status reset to "0" and the create date
        // cleared.
        newTask.setId(null);
        newTask.setStatus("0");
        newTask.setCreateDate(null);
        newTask.setDateStart(next(start, loop));
        // The due date is moved by the same rule but from its own date. With a custom rule, start
        // and due can therefore land on different listed days.
        newTask.setDateDue(next(newTask.getDateDue(), loop));
        // Shifts the reminder by the exact millisecond gap the start moved, so a start moved one
        // day ahead moves the reminder 86,400,000 ms later. It is left as is when there was no
        // start.
        if (newTask.getRemindTime() != null && start != null) {
            newTask.setRemindTime(new Date(newTask.getRemindTime().getTime() + newTask.getDateStart().getTime() - start.getTime()));
        }
        Task next = taskRepository.save(newTask);
        // Only a live relation of the finished task is copied, so the new task appears in the same
        // panel. With none, the new task gets no relation.
        TaskPanelRelation old = taskPanelRelationRepository.findFirstByTaskIdAndDelFlag(taskId, false);
        if (old != null) {
            TaskPanelRelation relation = new TaskPanelRelation();
            relation.setTaskId(next.getId());
            relation.setPanelId(old.getPanelId());
            taskPanelRelationRepository.save(relation);
        }
        // Each live concern is copied to the new task with the same user, status and sort. Its
        // task status is reset to taskToDo.
        for (TaskConcern concern : taskConcernRepository.findByTaskIdAndDelFlagFalse(taskId)) {
            TaskConcern copy = new TaskConcern(next.getId(), concern.getUserId(), concern.getStatus(), concern.getSort());
            copy.setTaskStatus(Constants.TaskStatus.taskToDo.getType());
            taskConcernRepository.save(copy);
        }
    }

    /**
     * Converts the date to a local date-time in the system zone, moves only the day part, and
     * keeps the time of day. A null date stays null, and type "1" or any unknown type falls to the
     * default of the next day.
     */
    private static Date next(Date date, JsonNode loop) {
        if (date == null) {
            return null;
        }
        LocalDateTime time = LocalDateTime.ofInstant(date.toInstant(), ZoneId.systemDefault());
        LocalDate day = time.toLocalDate();
        switch (loop.path("type").asText()) {
            case "2":
                day = day.plusWeeks(1);
                break;
            case "3":
                // plusMonths clamps to the month's end, so day 31 moves to day 30 in a 30-day
                // month.
                day = day.plusMonths(1);
                break;
            case "4":
                day = day.plusYears(1);
                break;
            case "5":
                // Advances at least one day, then skips day values 6 and 7 (Saturday, Sunday).
                // Friday and Saturday both go to Monday, and Wednesday goes to Thursday.
                do {
                    day = day.plusDays(1);
                } while (day.getDayOfWeek().getValue() > 5);
                break;
            case "6":
                day = nextCustom(day, loop);
                break;
            default:
                day = day.plusDays(1);
        }
        // Reattaches the original time of day to the new date in the system zone.
        return Date.from(day.atTime(time.toLocalTime()).atZone(ZoneId.systemDefault()).toInstant());
    }

    private static LocalDate nextCustom(LocalDate day, JsonNode loop) {
        // Sorted set of the listed days, so duplicates collapse and higher/first work in order. If
        // no later day is found, an empty list makes first() throw NoSuchElementException.
        TreeSet<Integer> info = new TreeSet<>();
        loop.path("info").forEach(d -> info.add(d.asInt()));
        // A missing or zero interval counts as 1.
        int interval = Math.max(1, loop.path("interval").asInt());
        // Only customType "2" is weekly; every other value takes the monthly branch.
        if ("2".equals(loop.path("customType").asText())) {
            int weekday = day.getDayOfWeek().getValue();
            Integer later = info.higher(weekday);
            // Example: on Wednesday (3) with info {1,5}, higher gives 5, so Friday of the same
            // week. On Friday with interval 2, the result is plus two weeks, then 1-5 = -4 days,
            // which is Monday two weeks on.
            return later != null ? day.plusDays(later - weekday) : day.plusWeeks(interval).plusDays(info.first() - weekday);
        }
        Integer later = info.higher(day.getDayOfMonth());
        // A later listed day counts only if this month has it. Day 30 of a 30-day month with info
        // {15,31} finds 31, which is too large, and falls through.
        if (later != null && later <= day.lengthOfMonth()) {
            return day.withDayOfMonth(later);
        }
        // Goes to the first of the month interval months ahead. The previous example with interval
        // 1 gives the next month's 15th.
        LocalDate month = day.withDayOfMonth(1).plusMonths(interval);
        // A listed day beyond the month's length is clamped, so 31 becomes the last day of a short
        // month.
        return month.withDayOfMonth(Math.min(info.first(), month.lengthOfMonth()));
    }

    /**
     * 用户当月创建的任务，按截止日期分组（date 为当月某天 yyyy-MM-dd，公司为空时不限公司）
     */
    @Override
    public Map<String, Object> findByCompanyIdAndCreatorIdAndDate(Long companyId, Long userId, String date) {
        // Any day of the month gives the same range: its first day and the first day of the next
        // month. Text that is not yyyy-MM-dd throws DateTimeParseException.
        LocalDate first = LocalDate.parse(date).withDayOfMonth(1);
        // A new SimpleDateFormat per call, since that class is not thread-safe.
        SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
        // TreeMap orders the groups by key, and yyyy-MM-dd strings sort in date order.
        return new TreeMap<>(taskRepository.findCreatorTasks(companyId, userId, java.sql.Date.valueOf(first), java.sql.Date.valueOf(first.plusMonths(1)))
                .stream().collect(Collectors.groupingBy(task -> dayFormat.format(task.getDateDue()))));
    }

    @Override
    public List<Task> findByCompanyIdAndAssigneeIdAndStatusAndDelFlagFalse(Long companyId, Long assigneeId, String status) {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<Task> findByCompanyIdAndStatusAndDelFlagFalse(Long companyId, String status) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Task findByMongodbId(String id) {
        throw new UnsupportedOperationException();
    }

    /**
     * 设置任务提醒（控制器传入：任务id、提醒时间戳（空为不提醒）、语言）
     */
    @Override
    public ResultModel<Task> updateRemind(Long taskId, String remindTime, String languageType) {
        // Only a non-deleted task qualifies; otherwise TASK_NO_EXIST is returned.
        Task task = taskRepository.findByIdAndDelFlagFalse(taskId);
        if (task == null) {
            return ResultModel.error(ResultStatus.TASK_NO_EXIST, languageType);
        }
        // An empty value clears the reminder.
        if (StringUtils.isEmpty(remindTime)) {
            task.setRemindTime(null);
        } else if (remindTime.matches("\\d+")) {
            task.setRemindTime(new Date(Long.parseLong(remindTime)));
        } else {
            return ResultModel.error(ResultStatus.PARAM_ERROR, languageType);
        }
        return ResultModel.suc(taskRepository.save(task), languageType);
    }

    @Override
    public Long findByDepartId(Long id) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Long findCompete(Long userid) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Long findOverDue(Long userid, Date date) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Long findByUserStatus(Long status, Long companyId, String id) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Long findByUserStatusDate(Long status, Long companyId, String id, Date date) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Long findByDepartIdAndAll(Long id) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Long countOverdueNumByProjectId(Long id, Date date) {
        throw new UnsupportedOperationException();
    }

    /**
     * 工作台任务分页（控制器传入：公司id（个人任务不传）、工作台状态、用户id、页码、每页数量），按超期，进行中排序
     */
    @Override
    public PageInfo<Task> findByWorkPage(Long companyId, String workStatus, Long userId, Integer pageNum, Integer pageSize) {
        // Passes the current time so the query can compare due dates against it when ordering
        // overdue and ongoing work.
        return PageInfo.fromPage(taskRepository.findWorkPage(companyId, workStatus, userId, new Date(), Pages.of(pageNum, pageSize)));
    }

    /**
     * 按名称搜索项目任务
     */
    @Override
    public ResultModel<PageInfo<Task>> findByAppProjectIdAndTaskNameLike(Integer pageNum, Integer pageSize, Long projectId, String taskName, String languageType) {
        // taskName goes to the Like query unchanged. Unlike the board query, no % is added here,
        // so any wildcards must already be in it.
        return ResultModel.suc(PageInfo.fromPage(taskRepository
                .findByProjectIdAndTitleLikeAndDelFlagFalseOrderByCreateDateDesc(projectId, taskName, Pages.of(pageNum, pageSize))), languageType);
    }

    @Override
    public ResultModel<ProjectTaskStatisticsModel> findByTaskStatistics(Long projectId) {
        throw new UnsupportedOperationException();
    }

    /**
     * 项目任务按执行者统计：未完成、已完成、总数、逾期与逾期率
     */
    @Override
    public PageInfo taskCount(String nowTime, Long projectId, Integer pageNum, Integer pageSize) {
        // One instant for all rows, so every assignee's overdue count uses the same cutoff.
        Date now = new Date();
        // Tasks with no assignee are dropped. LinkedHashMap keeps assignees in the order they
        // first appear in the repository list, which becomes the row order.
        Map<Long, List<Task>> byAssignee = taskRepository.findByProjectIdAndDelFlagFalse(projectId).stream()
                .filter(t -> t.getAssigneeId() != null)
                .collect(Collectors.groupingBy(Task::getAssigneeId, LinkedHashMap::new, Collectors.toList()));
        List<TaskCountModel> rows = new ArrayList<>();
        for (Map.Entry<Long, List<Task>> entry : byAssignee.entrySet()) {
            List<Task> tasks = entry.getValue();
            long finish = tasks.stream().filter(t -> Constants.TaskType.taskComplete.getType().equals(t.getStatus())).count();
            // Overdue means not complete, with a due date strictly before now. Tasks without a due
            // date never count.
            long due = tasks.stream().filter(t -> !Constants.TaskType.taskComplete.getType().equals(t.getStatus()) && t.getDateDue() != null && t.getDateDue().before(now)).count();
            // One user lookup per assignee. A missing or deleted user leaves the name null.
            User user = userRepository.findByIdAndDelFlagFalse(entry.getKey());
            TaskCountModel model = new TaskCountModel();
            model.setName(user == null ? null : user.getName());
            model.setFinish(finish);
            model.setNofinish(tasks.size() - finish);
            model.setTaskCounts((long) tasks.size());
            model.setDue(BigDecimal.valueOf(due));
            // Rate is overdue/total, rounded half up to two places: 1 of 3 gives 0.33, 2 of 3
            // gives 0.67. The divisor is never zero because each group holds at least one task.
            model.setDueRate(BigDecimal.valueOf(due).divide(BigDecimal.valueOf(tasks.size()), 2, RoundingMode.HALF_UP));
            rows.add(model);
        }
        PageRequest pageable = Pages.of(pageNum, pageSize);
        // Pages in memory. The offset is clamped to the row count, so a page past the end is empty
        // but keeps the true total. With 12 rows, size 5 and offset 10, rows 10-11 are returned.
        int from = (int) Math.min(pageable.getOffset(), rows.size());
        int to = Math.min(from + pageable.getPageSize(), rows.size());
        // The sublist is copied into a new ArrayList so the page does not stay a view of rows.
        return PageInfo.fromPage(new PageImpl<>(new ArrayList<>(rows.subList(from, to)), pageable, rows.size()));
    }

    @Override
    public int taskStatisticsCount(Long projectId) {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<Task> findByIdInAndDelFlagFalse(List<Long> ids) {
        throw new UnsupportedOperationException();
    }
}
