/*
 * Request body for moving a task card. It names the card that moved and the panel it landed in,
 * and lists the task ids of that panel after the move.
 */
package com.ym.tlifang.model.task;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * @title： 卡片任务排序参数实体
 */
@ApiModel(value = "卡片任务排序参数实体", description = "task")
public class TaskCardSortModel {

    /**
     * 移动的卡片任务Id
     */
    @ApiModelProperty(value = "移动的卡片任务id")
    private Long moveTaskId;

    /**
     * 移动后所在的面板id(若是工作台：0 待办 1 进行中 2已完成）
     */
    @ApiModelProperty(value = "移动后所在的面板id（若是工作台：0 待办 1 进行中 2已完成）")
    private Long afterMovePanelId;

    /**
     * 移动后所在的面板卡片任务ids
     */
    @ApiModelProperty(value = "移动后所在的面板卡片任务ids")
    private String[] afterMoveTaskIds;

    public Long getMoveTaskId() {
        return moveTaskId;
    }

    public void setMoveTaskId(Long moveTaskId) {
        this.moveTaskId = moveTaskId;
    }

    public Long getAfterMovePanelId() {
        return afterMovePanelId;
    }

    public void setAfterMovePanelId(Long afterMovePanelId) {
        this.afterMovePanelId = afterMovePanelId;
    }

    /**
     * The ids arrive as Strings, so the consumer has to convert them to numeric task ids. The
     * array is returned as stored, keeping the caller's order and reference.
     */
    public String[] getAfterMoveTaskIds() {
        return afterMoveTaskIds;
    }

    public void setAfterMoveTaskIds(String[] afterMoveTaskIds) {
        this.afterMoveTaskIds = afterMoveTaskIds;
    }
}
