/*
 * Describes a user's attendance state: a type, a description value, a list of returned items, and
 * optionally the check-in location (latitude, longitude, allowed range) and the accepted Wi-Fi
 * entries. The three-argument constructor serves results without location data and leaves those
 * four fields null. Equality and hashing cover six fields and leave out the Wi-Fi list, so two
 * states with the same location but different Wi-Fi entries are equal.
 */
package com.ym.tlifang.model.attendance;

import com.ym.tlifang.attendance.AttendanceWifi;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * 考勤状态返回对象
 */
@ApiModel(value = "考勤状态返回对象",description = "attendance")
public class AttendanceModel implements Serializable {

    private String type;
    private String value;
    /**
     * Raw List with no element type, so callers must cast elements and the compiler cannot check
     * what goes in.
     */
    private List list;
    /**
     * Coordinates and range are kept as text, so "30.0" and "30.00" differ under equals.
     */
    private String latitude;
    private String longitude;
    private String attendanceRange;
    private List<AttendanceWifi> attendanceWifiList;

    public AttendanceModel(String type, String value, List list) {
        this.type = type;
        this.value = value;
        this.list = list;
    }

    public AttendanceModel(String type, String value, List list, String latitude, String longitude, String attendanceRange, List<AttendanceWifi> attendanceWifiList) {
        this.type = type;
        this.value = value;
        this.list = list;
        this.latitude = latitude;
        this.longitude = longitude;
        this.attendanceRange = attendanceRange;
        this.attendanceWifiList = attendanceWifiList;
    }

    public AttendanceModel() {
    }
    @ApiModelProperty("类型")
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
    @ApiModelProperty("情况")
    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
    @ApiModelProperty("返回的值")
    public List getList() {
        return list;
    }

    public void setList(List list) {
        this.list = list;
    }
    @ApiModelProperty("纬度")
    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }
    @ApiModelProperty("经度")
    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
    @ApiModelProperty("范围")
    public String getAttendanceRange() {
        return attendanceRange;
    }

    public void setAttendanceRange(String attendanceRange) {
        this.attendanceRange = attendanceRange;
    }
    @ApiModelProperty("wifi组")
    public List<AttendanceWifi> getAttendanceWifiList() {
        return attendanceWifiList;
    }

    public void setAttendanceWifiList(List<AttendanceWifi> attendanceWifiList) {
        this.attendanceWifiList = attendanceWifiList;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses instanceof rather than an exact class check, so an instance of a subclass can equal
        // an AttendanceModel.
        if (!(o instanceof AttendanceModel)) return false;
        AttendanceModel that = (AttendanceModel) o;
        // Lists are compared through List.equals, which checks the elements in order, and a null
        // field equals only null.
        return Objects.equals(getType(), that.getType()) &&
                Objects.equals(getValue(), that.getValue()) &&
                Objects.equals(getList(), that.getList()) &&
                Objects.equals(getLatitude(), that.getLatitude()) &&
                Objects.equals(getLongitude(), that.getLongitude()) &&
                Objects.equals(getAttendanceRange(), that.getAttendanceRange());
    }

    @Override
    public int hashCode() {
        // Hashes exactly the six fields that equals compares; any field added to one must be added
        // to the other to keep equal objects' hashes equal.
        return Objects.hash(getType(), getValue(), getList(), getLatitude(), getLongitude(), getAttendanceRange());
    }
}
