/*
 * Serializable pairing of a note with the notebook it belongs to, by id and name, plus its
 * creation and update times. A frame can be filled either through the no-argument constructor and
 * setters or in one call through the all-arguments constructor.
 */
package com.ym.tlifang.model.note;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;

public class NoteMemberModel implements Serializable {

    // 笔记id
    @ApiModelProperty("笔记id")
    private Long noteId;

    // 笔记名称
    @ApiModelProperty("笔记标题")
    private String noteName;

    // 笔记本id
    @ApiModelProperty("笔记本id")
    private Long noteBookId;

    // 笔记本name
    @ApiModelProperty("笔记本name")
    private String noteBookName ;

    // 创建时间
    @ApiModelProperty("创建时间")
    private Date createDate;

    // 修改时间
    @ApiModelProperty("修改时间")
    private Date updateDate;

    /**
     * Leaves every field null; this is the form needed by code that instantiates the class and
     * then calls setters.
     */
    public NoteMemberModel() {
    }

    /**
     * Arguments follow field declaration order. Swapping noteId and noteBookId still compiles
     * because both are Long, so callers must keep the order exactly.
     */
    public NoteMemberModel(Long noteId, String noteName, Long noteBookId, String noteBookName, Date createDate, Date updateDate) {
        this.noteId = noteId;
        this.noteName = noteName;
        this.noteBookId = noteBookId;
        this.noteBookName = noteBookName;
        this.createDate = createDate;
        this.updateDate = updateDate;
    }

    public Long getNoteBookId() {
        return noteBookId;
    }

    public void setNoteBookId(Long noteBookId) {
        this.noteBookId = noteBookId;
    }

    public Long getNoteId() {
        return noteId;
    }

    public void setNoteId(Long noteId) {
        this.noteId = noteId;
    }

    public String getNoteName() {
        return noteName;
    }

    public void setNoteName(String noteName) {
        this.noteName = noteName;
    }

    public String getNoteBookName() {
        return noteBookName;
    }

    public void setNoteBookName(String noteBookName) {
        this.noteBookName = noteBookName;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public Date getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(Date updateDate) {
        this.updateDate = updateDate;
    }
}
