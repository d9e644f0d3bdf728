/*
 * Declares how project task panels are saved and queried by id, type or sort order. Two further
 * operations return a ResultModel: one loads panels with their tasks under filters, and one
 * reorders panels.
 */
package com.ym.tlifang.service.task;

import com.ym.tlifang.ResultModel;
import com.ym.tlifang.task.TaskPanel;

import java.util.List;

/**
 * 任务面板service接口
 */
public interface TaskPanelService {
    public TaskPanel save(TaskPanel taskPanel);

    /**
     * 获取同项目下默认面板的最大sort值
     * @param projectId
     * @return
     */
    public Long findMaxSortByProjectId(Long projectId);

    /**
     * 根据面板id查找
     * @param panelId
     * @return
     */
    public TaskPanel findByPanelId(Long panelId);

    /**
     * 按照type查询面板
     * @param projectId
     * @param type
     * @return
     */
    public TaskPanel findByProjectIdAndType(Long projectId,String type);

    /**
     * 查询项目下的面板，按照sort排序
     * @param projectId
     * @return
     */
    public List<TaskPanel> findListByProjectIdOrderBySort(Long projectId);

    ResultModel findByAllPaneAndTask(Long projectId,String status, Long assigneeId, Long tagsId, String taskName, Integer pageNumber, Integer pageSize, String type, String languageType) ;

    /**
     * Takes the panel ids as a List together with the project id, and returns a ResultModel rather
     * than the panels.
     */
    ResultModel updatePanelSort(List<Long> listIds, Long projectId);
}
