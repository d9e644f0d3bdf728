/*
 * Declares operations on AttendanceUser entries tied to a classes id and a company. These cover
 * saving, lookups by classes and user, listings and counts limited to delFlag false, and deleting
 * all users of a classes.
 */
package com.ym.tlifang.service.attendance;

import com.ym.tlifang.attendance.AttendanceUser;

import java.util.List;

public interface AttendanceUserService {
    AttendanceUser save(AttendanceUser user);


    List<AttendanceUser> findByClassesId(Long id);

    List<Long> findByClassesIdUserId(Long id);

    /**
     * Describe:  班次人员
     */
    AttendanceUser findByClassesIdAndUserId(Long id, Long id1);


    /**
     * Describe: 获取指定成员
     */
    AttendanceUser findByUserIdAndDelFlagFalse(Long userId, Long companyId);

    List<AttendanceUser> findByCompanyIdAndDelFlagFalse(Long companyId);

    Integer countByCompanyIdAndDelFlagFalse(Long companyId,Integer type);

    /**
     * Describe: 删除班次下的所有人员
     */
    void deleteAllUser(Long id);
}
