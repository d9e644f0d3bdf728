/*
 * JPA entity for a user's tomato-clock preferences, mapped to tlf_user_tomato_clock_setting
 * through annotations on its getters. It holds the tomato length in minutes, the short and long
 * rest lengths, the number of tomatoes between long rests, two 0/1 auto-start flags and three bell
 * names. init merges a partially filled setting into this one, and because of dynamic update
 * Hibernate writes only the columns that init actually changed. equals and hashCode cover every
 * field declared here.
 */
package com.ym.tlifang.tomato;

import com.ym.tlifang.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

import org.hibernate.annotations.DynamicInsert;
import org.hibernate.annotations.DynamicUpdate;
import org.springframework.util.StringUtils;

/**
 * 用户番茄钟设置
 */
@Entity
@Table(name = "tlf_user_tomato_clock_setting")
@DynamicInsert
@DynamicUpdate
@ApiModel(value = "用户番茄钟设置",description = "userTomatoClockSetting")
public class UserTomatoClockSetting extends BaseEntity implements Serializable {
    /**
     * Owner of the setting; init never copies it, so a merge keeps this setting with its current
     * user.
     */
    private Long userId;			//用户id
    private Integer duration;			//番茄时长（分钟）
    private Integer shortRestDuration;			//短时休息时长
    private Integer longRestDuration;			//长时休息时长
    /**
     * No range is enforced here; zero or negative Integers are stored as given.
     */
    private Integer longTimeInterval;			//长时间间隔番茄数
    /**
     * This flag and the next are one-character Strings (column length 1) holding 0 or 1 rather
     * than booleans.
     */
    private String autoNext;			//自动开始下个番茄 0:否 1:是
    private String autoRest;			//自动开始休息 0:否 1:是
    private String tomatoBell;			//番茄完成铃声
    private String restBell;			//休息完成铃声
    private String bakgroudBell;			//背景白噪音

    /**
     * No-argument constructor that JPA uses to instantiate the entity when loading rows.
     */
    public UserTomatoClockSetting() {
    }

    /**
     * Overlays the non-empty values of the argument onto this object and leaves every other field
     * untouched, so a caller can send only the fields it changes. Spring's
     * StringUtils.isEmpty(Object) is true for null or an empty String. Example: an argument with
     * duration 25, autoRest "" and all else null changes only duration, to 25. userId is never
     * copied, and a null argument throws NullPointerException on the first getter call.
     */
    public void init(UserTomatoClockSetting userTomatoClockSetting){
        // isEmpty takes an Object, so Integer fields are tested only for null; a value of 0 is not
        // empty and is copied.
        if (!StringUtils.isEmpty(userTomatoClockSetting.getDuration())){
            setDuration(userTomatoClockSetting.getDuration());
        }
        if (!StringUtils.isEmpty(userTomatoClockSetting.getShortRestDuration())){
            setShortRestDuration(userTomatoClockSetting.getShortRestDuration());
        }
        if (!StringUtils.isEmpty(userTomatoClockSetting.getLongRestDuration())){
            setLongRestDuration(userTomatoClockSetting.getLongRestDuration());
        }
        if (!StringUtils.isEmpty(userTomatoClockSetting.getLongTimeInterval())){
            setLongTimeInterval(userTomatoClockSetting.getLongTimeInterval());
        }
        // For the flags and bells an empty String counts as absent, so init cannot clear any of
        // them to "".
        if (!StringUtils.isEmpty(userTomatoClockSetting.getAutoNext())){
            setAutoNext(userTomatoClockSetting.getAutoNext());
        }
        if (!StringUtils.isEmpty(userTomatoClockSetting.getAutoRest())){
            setAutoRest(userTomatoClockSetting.getAutoRest());
        }
        if (!StringUtils.isEmpty(userTomatoClockSetting.getTomatoBell())){
            setTomatoBell(userTomatoClockSetting.getTomatoBell());
        }
        if (!StringUtils.isEmpty(userTomatoClockSetting.getRestBell())){
            setRestBell(userTomatoClockSetting.getRestBell());
        }
        if (!StringUtils.isEmpty(userTomatoClockSetting.getBakgroudBell())){
            setBakgroudBell(userTomatoClockSetting.getBakgroudBell());
        }
    }

    @Basic
    @Column(name = "user_id",nullable = true)
    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    @Basic
    @Column(name = "duration",nullable = true)
    @ApiModelProperty(value = "番茄时长（分钟）")
    public Integer getDuration() {
        return duration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    @Basic
    @Column(name = "short_rest_duration",nullable = true)
    @ApiModelProperty(value = "短时休息时长")
    public Integer getShortRestDuration() {
        return shortRestDuration;
    }

    public void setShortRestDuration(Integer shortRestDuration) {
        this.shortRestDuration = shortRestDuration;
    }

    @Basic
    @Column(name = "long_rest_duration",nullable = true)
    @ApiModelProperty(value = "长时休息时长")
    public Integer getLongRestDuration() {
        return longRestDuration;
    }

    public void setLongRestDuration(Integer longRestDuration) {
        this.longRestDuration = longRestDuration;
    }

    @Basic
    @Column(name = "long_time_interval",nullable = true)
    @ApiModelProperty(value = "长时间间隔番茄数")
    public Integer getLongTimeInterval() {
        return longTimeInterval;
    }

    public void setLongTimeInterval(Integer longTimeInterval) {
        this.longTimeInterval = longTimeInterval;
    }

    @Basic
    @Column(name = "auto_next",nullable = true, length = 1)
    @ApiModelProperty(value = "自动开始下个番茄 0:否 1:是")
    public String getAutoNext() {
        return autoNext;
    }

    public void setAutoNext(String autoNext) {
        this.autoNext = autoNext;
    }

    @Basic
    @Column(name = "auto_rest",nullable = true, length = 1)
    @ApiModelProperty(value = "自动开始休息 0:否 1:是")
    public String getAutoRest() {
        return autoRest;
    }

    public void setAutoRest(String autoRest) {
        this.autoRest = autoRest;
    }

    @Basic
    @Column(name = "tomato_bell",nullable = true, length = 255)
    @ApiModelProperty(value = "番茄完成铃声")
    public String getTomatoBell() {
        return tomatoBell;
    }

    public void setTomatoBell(String tomatoBell) {
        this.tomatoBell = tomatoBell;
    }

    @Basic
    @Column(name = "rest_bell",nullable = true, length = 255)
    @ApiModelProperty(value = "休息完成铃声")
    public String getRestBell() {
        return restBell;
    }

    public void setRestBell(String restBell) {
        this.restBell = restBell;
    }

    @Basic
    @Column(name = "bakgroud_bell",nullable = true, length = 255)
    @ApiModelProperty(value = "背景白噪音")
    public String getBakgroudBell() {
        return bakgroudBell;
    }

    public void setBakgroudBell(String bakgroudBell) {
        this.bakgroudBell = bakgroudBell;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        UserTomatoClockSetting that = (UserTomatoClockSetting) o;

        if (userId != null ? !userId.equals(that.userId) : that.userId != null) return false;
        if (duration != null ? !duration.equals(that.duration) : that.duration != null) return false;
        if (shortRestDuration != null ? !shortRestDuration.equals(that.shortRestDuration) : that.shortRestDuration != null)
            return false;
        if (longRestDuration != null ? !longRestDuration.equals(that.longRestDuration) : that.longRestDuration != null)
            return false;
        if (longTimeInterval != null ? !longTimeInterval.equals(that.longTimeInterval) : that.longTimeInterval != null)
            return false;
        if (autoNext != null ? !autoNext.equals(that.autoNext) : that.autoNext != null) return false;
        if (autoRest != null ? !autoRest.equals(that.autoRest) : that.autoRest != null) return false;
        if (tomatoBell != null ? !tomatoBell.equals(that.tomatoBell) : that.tomatoBell != null) return false;
        if (restBell != null ? !restBell.equals(that.restBell) : that.restBell != null) return false;
        if (bakgroudBell != null ? !bakgroudBell.equals(that.bakgroudBell) : that.bakgroudBell != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = userId != null ? userId.hashCode() : 0;
        result = 31 * result + (duration != null ? duration.hashCode() : 0);
        result = 31 * result + (shortRestDuration != null ? shortRestDuration.hashCode() : 0);
        result = 31 * result + (longRestDuration != null ? longRestDuration.hashCode() : 0);
        result = 31 * result + (longTimeInterval != null ? longTimeInterval.hashCode() : 0);
        result = 31 * result + (autoNext != null ? autoNext.hashCode() : 0);
        result = 31 * result + (autoRest != null ? autoRest.hashCode() : 0);
        result = 31 * result + (tomatoBell != null ? tomatoBell.hashCode() : 0);
        result = 31 * result + (restBell != null ? restBell.hashCode() : 0);
        result = 31 * result + (bakgroudBell != null ? bakgroudBell.hashCode() : 0);
        return result;
    }
}
