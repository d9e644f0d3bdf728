/*
 * Declares how links between task panels and tasks are stored and found. It covers saving a link,
 * finding the highest sort value under a panel, paging or listing a panel's links, and finding a
 * link by task.
 */
package com.ym.tlifang.service.task;

import com.ym.tlifang.PageInfo;
import com.ym.tlifang.task.TaskPanelRelation;

import java.util.List;

/**
 * 主要用于任务中面板与任务的关系
 */
public interface TaskPanelRelationService {
    public TaskPanelRelation save(TaskPanelRelation taskPanelRelation);

    /**
     * 获取同PanelId下排序最大的sort值
     * @param projectId
     * @return
     */
    public Long findMaxSortByPanelId(Long projectId);

    /**
     * 按状态查询面板下的任务,如果type为null则加载所有任务
     * @param panelId 面板id
     * @return
     */
    public PageInfo<TaskPanelRelation> findListByPanelId(Long panelId, String type, String orderSort, Long executorId, Long relevanceProjectId, Integer pageNum, Integer pageSize, String sortType);

    /**
     * 仅支持具有具体状态的列表查询 MATTER,APPROVALS
     */
    public List<TaskPanelRelation> findListByPanelId(Long panelId,String type);

    /**
     * 通过任务id查找mongodb中的判断是否存在冲突另需考虑关系表中是否存在
     * @param taskId
     * @return
     */
    public TaskPanelRelation findByTaskId(Long taskId,Boolean delFlag);

    /**
     * Looks up a link by panel and task together. The Boolean is passed in the same position as
     * the delFlag of findByTaskId.
     */
    TaskPanelRelation findByPanelAndTaskId(Long fromPanelId, Long fromTaskId, Boolean bool);
}
