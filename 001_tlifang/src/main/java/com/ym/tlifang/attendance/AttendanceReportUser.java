/*
 * JPA entity for one person's line in an attendance summary, linked to a report by reportId and to
 * a user by userId. It carries integer tallies plus five arrays held as opaque strings that this
 * class never parses. DynamicInsert and DynamicUpdate make Hibernate leave null properties out of
 * INSERTs and list only changed columns in UPDATEs, so a null count falls back to the column
 * default when the row is first written. failAttendanceTimes, avatar and sex are transient, and
 * the User association is read-only, so none of them is written through this class. Equality and
 * hashing compare field values, not identity.
 */
package com.ym.tlifang.attendance;

import com.ym.tlifang.BaseEntity;
import com.ym.tlifang.user.User;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.hibernate.annotations.DynamicInsert;
import org.hibernate.annotations.DynamicUpdate;

@Entity
@Table(name = "tlf_attendance_report_user")
@DynamicInsert
@DynamicUpdate
@ApiModel(value = "统计人员", description = "reportUser")
public class AttendanceReportUser extends BaseEntity implements Serializable {
    private String departName;
    private Long userId;
    private String userName;
    private Long reportId;
    /**
     * The five *Array fields hold serialized lists as plain strings; nothing here checks their
     * format, so every writer and reader must agree on it.
     */
    private String failAttendanceArray;
    private String earlyArray;
    private String laterArray;
    private String approvalArray;
    private String restArray;
    // 考勤次数
    private Integer attendanceTimes;
    // 出勤次数
    private Integer attendanceSuccess;
    // 请假
    private Integer leaveNum;
    // 迟到次数
    private Integer laterNum;
    // 早退次数
    private Integer earlyNum;
    // 补签次数
    private Integer retroactiveNum;
    // 加班
    private Integer addWork;
    // 外勤次数
    private Integer outsideTimes;

    private Integer failAttendanceTimes;
    /**
     * avatar and sex are transient display values set by callers; neither takes part in equals or
     * hashCode.
     */
    private String avatar;
    private String sex;
    /**
     * Read-only association to the user row named by userId; see getUser for how the two relate.
     */
    private User user;

    /**
     * JPA needs a no-argument constructor to instantiate rows it loads, after which the
     * persistence provider fills in the mapped properties.
     */
    public AttendanceReportUser() {
    }

    /**
     * restArray is the fifth parameter, ahead of failAttendanceArray, which is not the field
     * order, so a call that passes arguments in field order swaps those two strings.
     * failAttendanceTimes, avatar, sex and user are not parameters and start out null.
     */
    public AttendanceReportUser(String departName, Long userId, String userName, Long reportId, String restArray,
                                String failAttendanceArray, String earlyArray, String laterArray,
                                String approvalArray, Integer attendanceTimes, Integer attendanceSuccess,
                                Integer leaveNum, Integer laterNum, Integer earlyNum, Integer retroactiveNum,
                                Integer addWork, Integer outsideTimes) {
        // Each argument is assigned as given with no null checks, so a null count stays null and,
        // under DynamicInsert, is left out of the INSERT.
        this.departName = departName;
        this.userId = userId;
        this.userName = userName;
        this.reportId = reportId;
        this.restArray = restArray;
        this.failAttendanceArray = failAttendanceArray;
        this.earlyArray = earlyArray;
        this.laterArray = laterArray;
        this.approvalArray = approvalArray;
        this.attendanceTimes = attendanceTimes;
        this.attendanceSuccess = attendanceSuccess;
        this.leaveNum = leaveNum;
        this.laterNum = laterNum;
        this.earlyNum = earlyNum;
        this.retroactiveNum = retroactiveNum;
        this.addWork = addWork;
        this.outsideTimes = outsideTimes;
    }

    @Basic
    @Column(name = "depart_name")
    @ApiModelProperty(value = "部门名")
    public String getDepartName() {
        return departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }

    @Basic
    @Column(name = "user_id")
    @ApiModelProperty(value = "用户id")
    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    @Basic
    @Column(name = "user_name")
    @ApiModelProperty(value = "用户名")
    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Basic
    @Column(name = "report_id")
    @ApiModelProperty(value = "统计表id")
    public Long getReportId() {
        return reportId;
    }

    public void setReportId(Long reportId) {
        this.reportId = reportId;
    }

    @Basic
    @Column(name = "fail_attendance_array")
    @ApiModelProperty(value = "缺勤数组")
    public String getFailAttendanceArray() {
        return failAttendanceArray;
    }

    public void setFailAttendanceArray(String failAttendanceArray) {
        this.failAttendanceArray = failAttendanceArray;
    }

    @Basic
    @Column(name = "rest_array")
    @ApiModelProperty(value = "休息数组")
    public String getRestArray() {
        return restArray;
    }

    public void setRestArray(String restArray) {
        this.restArray = restArray;
    }

    @Basic
    @Column(name = "early_array")
    @ApiModelProperty(value = "早退数组")
    public String getEarlyArray() {
        return earlyArray;
    }

    public void setEarlyArray(String earlyArray) {
        this.earlyArray = earlyArray;
    }

    @Basic
    @Column(name = "later_array")
    @ApiModelProperty(value = "迟到数组")
    public String getLaterArray() {
        return laterArray;
    }

    public void setLaterArray(String laterArray) {
        this.laterArray = laterArray;
    }

    @Basic
    @Column(name = "approval_array")
    @ApiModelProperty(value = "请假数组")
    public String getApprovalArray() {
        return approvalArray;
    }

    public void setApprovalArray(String approvalArray) {
        this.approvalArray = approvalArray;
    }

    /**
     * The column name is the literal camel-case attendanceTimes, not snake case like its
     * neighbours, and must match the table exactly.
     */
    @Basic
    @Column(name = "attendanceTimes")
    @ApiModelProperty(value = "考勤次数")
    public Integer getAttendanceTimes() {
        return attendanceTimes;
    }

    public void setAttendanceTimes(Integer attendanceTimes) {
        this.attendanceTimes = attendanceTimes;
    }

    @Basic
    @Column(name = "attendance_success")
    @ApiModelProperty(value = "出勤次数")
    public Integer getAttendanceSuccess() {
        return attendanceSuccess;
    }

    public void setAttendanceSuccess(Integer attendanceSuccess) {
        this.attendanceSuccess = attendanceSuccess;
    }

    @Basic
    @Column(name = "leave_num")
    @ApiModelProperty(value = "请假时长")
    public Integer getLeaveNum() {
        return leaveNum;
    }

    public void setLeaveNum(Integer leaveNum) {
        this.leaveNum = leaveNum;
    }

    @Basic
    @Column(name = "later_num")
    @ApiModelProperty(value = "迟到次数")
    public Integer getLaterNum() {
        return laterNum;
    }

    public void setLaterNum(Integer laterNum) {
        this.laterNum = laterNum;
    }

    @Basic
    @Column(name = "early_num")
    @ApiModelProperty(value = "早退次数")
    public Integer getEarlyNum() {
        return earlyNum;
    }

    public void setEarlyNum(Integer earlyNum) {
        this.earlyNum = earlyNum;
    }

    @Basic
    @Column(name = "retroactive_num")
    @ApiModelProperty(value = "补签次数")
    public Integer getRetroactiveNum() {
        return retroactiveNum;
    }

    public void setRetroactiveNum(Integer retroactiveNum) {
        this.retroactiveNum = retroactiveNum;
    }

    @Basic
    @Column(name = "add_work")
    @ApiModelProperty(value = "加班时长")
    public Integer getAddWork() {
        return addWork;
    }

    public void setAddWork(Integer addWork) {
        this.addWork = addWork;
    }

    @Transient
    @ApiModelProperty(value = "缺勤次数")
    public Integer getFailAttendanceTimes() {
        return failAttendanceTimes;
    }

    public void setFailAttendanceTimes(Integer failAttendanceTimes) {
        this.failAttendanceTimes = failAttendanceTimes;
    }

    @Transient
    @ApiModelProperty(value = "头像")
    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    @Transient
    @ApiModelProperty(value = "性别")
    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    /**
     * The column is spelled outside_Times; the mapping uses that exact spelling, so renaming the
     * property does not change the column.
     */
    @Basic
    @Column(name = "outside_Times")
    @ApiModelProperty(value = "外勤次数")
    public Integer getOutsideTimes() {
        return outsideTimes;
    }

    public void setOutsideTimes(Integer outsideTimes) {
        this.outsideTimes = outsideTimes;
    }

    /**
     * Shares the user_id column with userId. insertable=false and updatable=false make Hibernate
     * write that column only from userId, so calling setUser alone changes nothing in the table,
     * and user and userId can disagree in memory until the row is reloaded.
     */
    @ManyToOne(targetEntity = User.class)
    @JoinColumn(name = "user_id", nullable = false, insertable = false, updatable = false)
    @ApiModelProperty(value = "用户实体")
    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof rather than a getClass comparison lets subclasses, including Hibernate
        // proxies, pass this check.
        if (!(o instanceof AttendanceReportUser)) return false;
        AttendanceReportUser that = (AttendanceReportUser) o;
        // Objects.equals treats two nulls as equal. approvalArray, restArray, avatar, sex, user
        // and any BaseEntity state are left out, so two rows with different ids but the same
        // sixteen values are equal. Getters are used instead of fields so that a lazily loaded
        // proxy yields its loaded values.
        return Objects.equals(getDepartName(), that.getDepartName()) &&
                Objects.equals(getUserId(), that.getUserId()) &&
                Objects.equals(getUserName(), that.getUserName()) &&
                Objects.equals(getReportId(), that.getReportId()) &&
                Objects.equals(getFailAttendanceArray(), that.getFailAttendanceArray()) &&
                Objects.equals(getEarlyArray(), that.getEarlyArray()) &&
                Objects.equals(getLaterArray(), that.getLaterArray()) &&
                Objects.equals(getAttendanceTimes(), that.getAttendanceTimes()) &&
                Objects.equals(getAttendanceSuccess(), that.getAttendanceSuccess()) &&
                Objects.equals(getLeaveNum(), that.getLeaveNum()) &&
                Objects.equals(getLaterNum(), that.getLaterNum()) &&
                Objects.equals(getEarlyNum(), that.getEarlyNum()) &&
                Objects.equals(getRetroactiveNum(), that.getRetroactiveNum()) &&
                Objects.equals(getAddWork(), that.getAddWork()) &&
                Objects.equals(getFailAttendanceTimes(), that.getFailAttendanceTimes()) &&
                Objects.equals(getOutsideTimes(), that.getOutsideTimes());
    }

    @Override
    public int hashCode() {
        // Hashes the same sixteen values that equals compares, which keeps the two consistent. All
        // of them are mutable, so changing one after the object is added to a HashSet or used as a
        // HashMap key leaves it unfindable.
        return Objects.hash(getDepartName(), getUserId(), getUserName(), getReportId(), getFailAttendanceArray
                (), getEarlyArray(), getLaterArray(), getAttendanceTimes(), getAttendanceSuccess(), getLeaveNum(),
                getLaterNum(), getEarlyNum(), getRetroactiveNum(), getAddWork(), getFailAttendanceTimes(),
                getOutsideTimes());
    }
}
