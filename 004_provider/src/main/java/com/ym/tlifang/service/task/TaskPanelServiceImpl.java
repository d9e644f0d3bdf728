/*
 * Builds a project's board view: the project's live panels in sort-then-id order, each with one
 * paged and filtered query over its task relations. Each panel becomes a map of id, name, matching
 * total and the tasks on the requested page. The other lookups fetch one non-deleted panel by id,
 * or by project and type.
 */
package com.ym.tlifang.service.task;

import com.alibaba.dubbo.config.annotation.Service;
import com.ym.tlifang.ResultModel;
import com.ym.tlifang.provider.Pages;
import com.ym.tlifang.task.TaskPanel;
import com.ym.tlifang.task.TaskPanelRelation;
import com.ym.tlifang.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.stereotype.Component;

@Service
@Component
public class TaskPanelServiceImpl implements TaskPanelService {

    @Autowired
    private TaskPanelRepository taskPanelRepository;
    @Autowired
    private TaskPanelRelationRepository taskPanelRelationRepository;

    @Override
    public TaskPanel save(TaskPanel taskPanel) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Long findMaxSortByProjectId(Long projectId) {
        throw new UnsupportedOperationException();
    }

    @Override
    public TaskPanel findByPanelId(Long panelId) {
        return taskPanelRepository.findByIdAndDelFlagFalse(panelId);
    }

    @Override
    public TaskPanel findByProjectIdAndType(Long projectId, String type) {
        return taskPanelRepository.findFirstByProjectIdAndTypeAndDelFlagFalse(projectId, type);
    }

    @Override
    public List<TaskPanel> findListByProjectIdOrderBySort(Long projectId) {
        throw new UnsupportedOperationException();
    }

    /**
     * 项目各面板的任务
     */
    @Override
    public ResultModel findByAllPaneAndTask(Long projectId, String status, Long assigneeId, Long tagsId, String taskName, Integer pageNumber, Integer pageSize, String type, String languageType) {
        // Turns the name into a LIKE pattern by wrapping it in %, so "bug" becomes "%bug%". An
        // empty or null name becomes null, the value used for the unset filters.
        String title = StringUtils.isEmpty(taskName) ? null : "%" + taskName + "%";
        List<Map<String, Object>> panels = new ArrayList<>();
        // Runs one relation query per panel, so a project with N panels costs N+1 queries. The
        // same page number and size apply to each panel separately, not to the board as a whole.
        for (TaskPanel panel : taskPanelRepository.findByProjectIdAndDelFlagFalseOrderBySortAscIdAsc(projectId)) {
            // An empty status is normalized to null in the same way as the title.
            Page<TaskPanelRelation> page = taskPanelRelationRepository.findByPanel(panel.getId(),
                    StringUtils.isEmpty(status) ? null : status, assigneeId, tagsId, title,
                    Pages.of(pageNumber, pageSize));
            Map<String, Object> map = new HashMap<>();
            map.put("panelId", panel.getId());
            map.put("name", panel.getName());
            // The count of all matching relations across every page, so it can exceed the size of
            // taskList.
            map.put("taskTotal", page.getTotalElements());
            // Unwraps each relation to its task, keeping the page's order.
            map.put("taskList", page.getContent().stream().map(TaskPanelRelation::getTask).collect(Collectors.toList()));
            panels.add(map);
        }
        // The list keeps panel order, but each panel's HashMap has no fixed key order.
        return ResultModel.suc(panels, languageType);
    }

    @Override
    public ResultModel updatePanelSort(List<Long> listIds, Long projectId) {
        throw new UnsupportedOperationException();
    }
}
