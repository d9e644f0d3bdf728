/*
 * Request body for allotting tomatoes: it carries a string of task ids and a free-task name, both
 * stored and returned as given, with no parsing or validation here.
 */
package com.ym.tlifang.model.tomato;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel(value = "分配番茄参数实体",description = "tomato")
public class TomatoModel {

    @ApiModelProperty("任务ids")
    private String taskIds;

    @ApiModelProperty("自由任务名称")
    private String taskName;

    public String getTaskIds() {
        return taskIds;
    }

    public void setTaskIds(String taskIds) {
        this.taskIds = taskIds;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }
}
