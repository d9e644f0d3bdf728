/*
 * Holds one application row for an English-language spreadsheet export, filled either through the
 * five-argument constructor or from a query result array via init. init reads slots 0 to 4 of the
 * array and copies four of them unchanged. It replaces the status code in slot 2 with its English
 * label from Constants.ApplyStatus before storing it. The ExcelField annotations carry English
 * column titles with sort values 1 to 5, in the same order as the array slots that init reads.
 */
package com.ym.tlifang.model.approval;

import com.ym.tlifang.Constants;
import com.ym.tlifang.excel.annotation.ExcelField;

public class ApprovalUserApplyExportEnModel {

    @ExcelField(title = "Applicant", align = 2, sort = 1)
    private String applicant;//申请人

    @ExcelField(title = "Application type", align = 2, sort = 2)
    private String applyType;//申请类型

    @ExcelField(title = "Application status", align = 2, sort = 3)
    private String state;//申请状态

    @ExcelField(title = "Application content", align = 2, sort = 4)
    private String content;//申请内容

    @ExcelField(title = "Application time", align = 2, sort = 5)
    private String applyTime;//申请时间

    /**
     * Expects obj to be an Object[] with at least five String elements in the order applicant,
     * type, status code, content, time; any other type or a shorter array fails with a
     * ClassCastException or an ArrayIndexOutOfBoundsException.
     */
    public void init(Object obj) {
        Object[] objs = (Object[]) obj;
        // Slot 2 must be non-null because equals is called on it; a code that matches none of the
        // six statuses below is kept as the raw code.
        state = (String) objs[2];

        if (state.equals(Constants.ApplyStatus.applyDoing.getType())) {
            state = Constants.ApplyStatus.applyDoing.getEnName();
        } else if (state.equals(Constants.ApplyStatus.applyWithdraw.getType())) {
            state = Constants.ApplyStatus.applyWithdraw.getEnName();
        } else if (state.equals(Constants.ApplyStatus.applyRejected.getType())) {
            state = Constants.ApplyStatus.applyRejected.getEnName();
        } else if (state.equals(Constants.ApplyStatus.applyTurnBatch.getType())) {
            state = Constants.ApplyStatus.applyTurnBatch.getEnName();
        } else if (state.equals(Constants.ApplyStatus.applyThrough.getType())) {
            state = Constants.ApplyStatus.applyThrough.getEnName();
        } else if (state.equals(Constants.ApplyStatus.applyInterrupt.getType())) {
            state = Constants.ApplyStatus.applyInterrupt.getEnName();
        }
        this.setApplicant((String) objs[0]);
        this.setApplyType((String) objs[1]);
        this.setContent((String) objs[3]);
        this.setApplyTime((String) objs[4]);
    }

    /**
     * 无参构造函数
     */
    public ApprovalUserApplyExportEnModel() {
        super();
    }

    /**
     * Stores every value as given, so state here is not turned into a label the way init does it.
     */
    public ApprovalUserApplyExportEnModel(String applicant, String applyType, String state, String content, String applyTime) {
        this.applicant = applicant;
        this.applyType = applyType;
        this.state = state;
        this.content = content;
        this.applyTime = applyTime;
    }

    public String getApplicant() {
        return applicant;
    }

    public void setApplicant(String applicant) {
        this.applicant = applicant;
    }

    public String getApplyType() {
        return applyType;
    }

    public void setApplyType(String applyType) {
        this.applyType = applyType;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }
}
