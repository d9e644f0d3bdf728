/*
 * Forwards task-panel relation work to TaskPanelRelationRepository. It saves a relation, fetches a
 * task's first relation with a given deletion flag, and pages one panel's relations into a
 * PageInfo.
 */
package com.ym.tlifang.service.task;

import com.alibaba.dubbo.config.annotation.Service;
import com.ym.tlifang.PageInfo;
import com.ym.tlifang.provider.Pages;
import com.ym.tlifang.task.TaskPanelRelation;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Service
@Component
public class TaskPanelRelationServiceImpl implements TaskPanelRelationService {

    @Autowired
    private TaskPanelRelationRepository taskPanelRelationRepository;

    @Override
    public TaskPanelRelation save(TaskPanelRelation taskPanelRelation) {
        return taskPanelRelationRepository.save(taskPanelRelation);
    }

    @Override
    public Long findMaxSortByPanelId(Long projectId) {
        throw new UnsupportedOperationException();
    }

    /**
     * 面板下的任务分页（控制器只传面板id、页码、每页数量）
     */
    @Override
    public PageInfo<TaskPanelRelation> findListByPanelId(Long panelId, String type, String orderSort, Long executorId, Long relevanceProjectId, Integer pageNum, Integer pageSize, String sortType) {
        // Only the panel id and paging reach the query. Pages.of builds the page request, and the
        // other four findByPanel filters are passed as null, the same value TaskPanelServiceImpl
        // uses for an empty status or title.
        return PageInfo.fromPage(taskPanelRelationRepository.findByPanel(panelId, null, null, null, null,
                Pages.of(pageNum, pageSize)));
    }

    @Override
    public List<TaskPanelRelation> findListByPanelId(Long panelId, String type) {
        throw new UnsupportedOperationException();
    }

    @Override
    public TaskPanelRelation findByTaskId(Long taskId, Boolean delFlag) {
        // Returns one relation even if a task has several rows with that flag. delFlag lets the
        // caller ask for live (false) or deleted rows.
        return taskPanelRelationRepository.findFirstByTaskIdAndDelFlag(taskId, delFlag);
    }

    @Override
    public TaskPanelRelation findByPanelAndTaskId(Long fromPanelId, Long fromTaskId, Boolean bool) {
        throw new UnsupportedOperationException();
    }
}
