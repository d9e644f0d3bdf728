package com.ym.tlifang.service.task;

import com.ym.tlifang.PageInfo;
import com.ym.tlifang.ResultModel;
import com.ym.tlifang.model.project.ProjectTaskStatisticsModel;
import com.ym.tlifang.task.Task;

import java.text.ParseException;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 任务service接口
 */
public interface TaskService {

    /**
     * 任务数据添加到mongodb
     *
     * @param task
     * @return
     */
    Task save(Task task);

    /**
     * 通过objectId查询
     *
     * @param taskId
     * @return
     */
    Task findOne(Long taskId);

    /**
     * Has the same Long-in, Task-out signature as findOne. findByMongodbId below looks a task up
     * by a String id instead.
     */
    Task findByTaskId(Long taskId);

    /**
     * 数据量少，返回任务列表信息
     */
    List<Task> findByTypeAndStatusAndCreatorIdOrAssigneeId(Long companyId, String status, Long userId1, String userId2);

    /**
     * 循环任务,设置任务下一次要执行的时间 结束的任务不能重启,更新数据库中loop字段该信息
     *
     * @param taskId
     * @param loop
     */
    void updateLoop(Long taskId, String loop);

    /**
     * 查询任务历史版本
     *
     * @param projectId
     * @return
     */
    Integer countByProjectIdAndUpdateDateAndDelFlagFalse(Long projectId);

    /**
     * 查询项目下任务的已完成个数
     *
     * @param projectId
     * @param status
     * @return
     */
    Integer countByProjectIdAndStatusAndDelFlagFalse(Long projectId, String status);

    /**
     * 找到项目下的所有任务个数 并项目更新
     *
     * @param projectId
     * @return
     */
    Integer countByProjectIdAndDelFlagFalse(Long projectId);

    /**
     * 重复任务完成后按重复规则生成下一次任务
     *
     * @param loopRule
     * @param oldTask
     * @param newTask
     * @param taskId
     */
    void updateTaskStatus(Long taskId, Task oldTask, Task newTask, String loopRule);

    /**
     * 获取用户任务统计信息
     *
     * @param companyId
     * @param userId
     * @param date
     * @return
     */
    Map<String, Object> findByCompanyIdAndCreatorIdAndDate(Long companyId, Long userId, String date);

    /**
     * 统计某个人的任务
     *
     * @param companyId
     * @param assigneeId
     * @param status
     * @return
     */
    List<Task> findByCompanyIdAndAssigneeIdAndStatusAndDelFlagFalse(Long companyId, Long assigneeId, String status);

    /**
     * 统计任务
     *
     * @param companyId
     * @param status
     * @return
     */
    List<Task> findByCompanyIdAndStatusAndDelFlagFalse(Long companyId, String status);

    /**
     * 查询任务
     * @param id
     * @return
     */
    Task findByMongodbId(String id);

    /**
     * 添加或编辑任务预约提醒
     * @param taskId
     * @param remindTime
     * @param languageType
     * @return
     */
    ResultModel<Task> updateRemind(Long taskId, String remindTime, String languageType) throws ParseException;

    /**
     * 根据部门id查询任务数量
     * @param id
     * @return
     */
    Long findByDepartId(Long id);

    /**
     * 查询完成任务数量
     * @param userid
     * @return
     */
    Long findCompete(Long userid);

    /**
     * 查询超期任务数量
     * @param userid
     * @param date
     * @return
     */
    Long findOverDue(Long userid, Date date);

    /**
     * 根据部门获取成员的整体任务数量
     * @param status
     * @param companyId
     * @param id
     * @return
     */
    Long findByUserStatus(Long status, Long companyId, String id);

    /**
     * 根据部门获取成员的整体完成以及超期任务数量
     * @param status
     * @param companyId
     * @param id
     * @param date
     * @return
     */
    Long findByUserStatusDate(Long status, Long companyId, String id, Date date);

    /**
     * Shares the Long-in, Long-out signature of findByDepartId. The name suffix is the only
     * difference a caller sees, so pick the method by name with care.
     */
    Long findByDepartIdAndAll(Long id);

    /**
     * 获取项目超期任务数量
     * @param id
     * @param date
     * @return
     */
    Long countOverdueNumByProjectId(Long id, Date date);

    /**
     * 我的待办任务列表，按超期，进行中排序
     * @param companyId
     * @param workStatus
     * @param userId
     * @param pageNum
     * @param pageSize
     * @return
     */
    PageInfo<Task> findByWorkPage(Long companyId, String workStatus, Long userId, Integer pageNum, Integer pageSize);

    /**
     * pageNum and pageSize come first here, whereas the other paged methods in this interface take
     * them after their filter arguments. languageType is last, and the page is wrapped in a
     * ResultModel rather than returned bare.
     */
    ResultModel<PageInfo<Task>> findByAppProjectIdAndTaskNameLike(Integer pageNum, Integer pageSize, Long projectId, String taskName, String languageType);

    /**
     * 项目统计信息数量
     * @param projectId
     * @return
     */
    ResultModel<ProjectTaskStatisticsModel> findByTaskStatistics(Long projectId);

    /**
     * 个人工作页任务 统计
     * @param nowTime
     * @param projectId
     * @return
     */
    PageInfo taskCount(String nowTime, Long projectId, Integer pageNum, Integer pageSize);

    /**
     * 项目任务明细信息的个人任务统计数
     * @param projectId
     * @return
     */
    int taskStatisticsCount(Long projectId);

    /**
     * The signature promises only a List. Callers should not assume the result matches ids in size
     * or order.
     */
    List<Task> findByIdInAndDelFlagFalse(List<Long> ids);
}
