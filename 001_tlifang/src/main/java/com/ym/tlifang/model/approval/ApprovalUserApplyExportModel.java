/*
 * Holds one application row for a Chinese-language spreadsheet export, matching the English export
 * model field for field but with Chinese column titles. init unpacks a five-element query result
 * array and copies the applicant, type, content and time strings as they are. It replaces the
 * status code in slot 2 with the label returned by getName of the matching Constants.ApplyStatus
 * entry.
 */
package com.ym.tlifang.model.approval;

import com.ym.tlifang.Constants;
import com.ym.tlifang.excel.annotation.ExcelField;

public class ApprovalUserApplyExportModel {

    @ExcelField(title = "申请人", align = 2, sort = 1)
    private String applicant;//申请人

    @ExcelField(title = "申请类型", align = 2, sort = 2)
    private String applyType;//申请类型

    @ExcelField(title = "申请状态", align = 2, sort = 3)
    private String state;//申请状态

    @ExcelField(title = "申请内容", align = 2, sort = 4)
    private String content;//申请内容

    @ExcelField(title = "申请时间", align = 2, sort = 5)
    private String applyTime;//申请时间

    /**
     * Uses the same slot layout as the English model: applicant, type, status code, content, time.
     * obj must be an Object[] of Strings with at least five elements, or the casts and indexing
     * throw.
     */
    public void init(Object obj) {
        Object [] objs = (Object[])obj;
        state = (String)objs[2];

        // Compares against each status type code in turn and takes the first match; a code outside
        // the six listed stays as the raw value.
        if(state.equals(Constants.ApplyStatus.applyDoing.getType())){
            state = Constants.ApplyStatus.applyDoing.getName();
        }else if(state.equals(Constants.ApplyStatus.applyWithdraw.getType())){
            state = Constants.ApplyStatus.applyWithdraw.getName();
        }else if(state.equals(Constants.ApplyStatus.applyRejected.getType())){
            state = Constants.ApplyStatus.applyRejected.getName();
        }else if(state.equals(Constants.ApplyStatus.applyTurnBatch.getType())){
            state = Constants.ApplyStatus.applyTurnBatch.getName();
        }else if(state.equals(Constants.ApplyStatus.applyThrough.getType())){
            state = Constants.ApplyStatus.applyThrough.getName();
        }else if(state.equals(Constants.ApplyStatus.applyInterrupt.getType())){
            state = Constants.ApplyStatus.applyInterrupt.getName();
        }
        this.setApplicant((String)objs[0]);
        this.setApplyType((String)objs[1]);
        this.setContent((String)objs[3]);
        this.setApplyTime((String)objs[4]);
    }

    /**
     * 无参构造函数
     */
    public ApprovalUserApplyExportModel() {
        super();
    }

    /**
     * Takes state exactly as passed, with no change from code to label.
     */
    public ApprovalUserApplyExportModel(String applicant, String applyType, String state, String content, String applyTime) {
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
