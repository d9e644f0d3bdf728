/*
 * Declares operations on AttendanceOutside records for a company: saving, lookup by id, paged
 * listings wrapped in PageInfo, per-user and per-company counts, and listings by day or month.
 * Dates and months are passed as strings, so callers must use the format the implementation
 * parses.
 */
package com.ym.tlifang.service.attendance;

import com.ym.tlifang.PageInfo;
import com.ym.tlifang.attendance.AttendanceOutside;

import java.util.List;
import java.util.Map;

public interface AttendanceOutsideService {

    public AttendanceOutside save(AttendanceOutside attendanceOutside);

    PageInfo<AttendanceOutside> findByCompanyId(Long companyId, String date, String departName, Integer page, Integer pageSize);

    /**
     * 获取个人出差天数
     *
     * @param companyId
     * @param userId
     * @param date
     * @return
     */
    Integer personMonth(Long companyId, Long userId, String date);

    /**
     * Unlike findByCompanyId, this paged query declares a checked Exception, so callers must catch
     * or rethrow it.
     */
    PageInfo<AttendanceOutside> getOutsize(String type, String monthDate, Long companyId, Long userId, Integer page, Integer pageSize) throws Exception;

    /**
     * 查询公司出差集合
     *
     * @param company
     * @param dayTime
     * @return
     */
    List<AttendanceOutside> findByCompanyIdAndDate(Long company, String dayTime);

    /**
     * 查询我的考勤 出差情况
     *
     * @param companyId
     * @param userId
     * @param month
     * @return
     */
    List<Map<String, Object>> findOutsideRecords(Long companyId, Long userId, String month);

    Integer findOutsideTime(Long company, String m);

    Integer countByCompanyIdAndUserIdAndDateLike(Long company, Long userId, String yearMouth);

    AttendanceOutside findById(Long id);

    /**
     * Returns untyped Object[] rows whose column order is set by the implementation.
     */
    List<Object[]> findAllOutside(Long companyId, String nowTime);
}
