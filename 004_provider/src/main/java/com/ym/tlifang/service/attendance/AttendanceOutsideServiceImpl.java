/*
 * Provider service that turns caller parameters into prefix-based repository queries on outside
 * attendance. It serves paged company lists, a user's monthly count, a mobile monthly list and one
 * day's rows for export. Pages are wrapped by PageInfo.fromPage. Several methods throw
 * UnsupportedOperationException.
 */
package com.ym.tlifang.service.attendance;

import com.alibaba.dubbo.config.annotation.Service;
import com.ym.tlifang.PageInfo;
import com.ym.tlifang.attendance.AttendanceOutside;
import com.ym.tlifang.provider.Pages;
import com.ym.tlifang.util.DateUtils;
import com.ym.tlifang.util.StringUtils;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Service
@Component
public class AttendanceOutsideServiceImpl implements AttendanceOutsideService {

    @Autowired
    private AttendanceOutsideRepository attendanceOutsideRepository;


    @Override
    public AttendanceOutside save(AttendanceOutside attendanceOutside) {
        return attendanceOutsideRepository.save(attendanceOutside);
    }

    /**
     * 公司外勤分页（控制器传入：公司id、日期 yyyy-MM-dd、部门名、页码、每页数量）
     */
    @Override
    public PageInfo<AttendanceOutside> findByCompanyId(Long companyId, String date, String departName, Integer page, Integer pageSize) {
        // date and departName are passed unchanged, so null leaves either filter off.
        return PageInfo.fromPage(attendanceOutsideRepository.findCompanyPage(companyId, date, departName, Pages.of(page, pageSize)));
    }

    /**
     * 个人当月外勤次数（调用方传入：公司id、用户id、日期 yyyy-MM-dd 或年月 yyyy-MM）
     */
    @Override
    public Integer personMonth(Long companyId, Long userId, String date) {
        // substring(0, 7) keeps yyyy-MM, so a full date and a bare month both count the whole
        // month. A value shorter than 7 characters throws StringIndexOutOfBoundsException, and the
        // long count is narrowed to int.
        return (int) attendanceOutsideRepository.countByCompanyIdAndUserIdAndDateStartingWithAndDelFlagFalse(companyId, userId, date.substring(0, 7));
    }

    /**
     * 移动端外勤分页（控制器传入：类型 0个人记录、年月 yyyy-MM、公司id、用户id、页码、每页数量）
     */
    @Override
    public PageInfo<AttendanceOutside> getOutsize(String type, String monthDate, Long companyId, Long userId, Integer page, Integer pageSize) throws Exception {
        // An empty monthDate defaults to the current month as yyyy-MM. Type "0" passes userId so
        // only the caller's rows are listed; any other type passes null and the whole company's
        // month is listed.
        String month = StringUtils.isEmpty(monthDate) ? DateUtils.formatDate(new Date(), "yyyy-MM") : monthDate;
        return PageInfo.fromPage(attendanceOutsideRepository.findMonthPage(companyId, month, "0".equals(type) ? userId : null, Pages.of(page, pageSize)));
    }

    /**
     * 公司某天的外勤（导出用）
     */
    @Override
    public List<AttendanceOutside> findByCompanyIdAndDate(Long company, String dayTime) {
        // dayTime is used as a date prefix, so yyyy-MM-dd gives one day's rows, oldest first.
        return attendanceOutsideRepository.findByCompanyIdAndDateStartingWithAndDelFlagFalseOrderByDateAsc(company, dayTime);
    }

    @Override
    public List<Map<String, Object>> findOutsideRecords(Long companyId, Long userId, String month) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Integer findOutsideTime(Long company, String m) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Integer countByCompanyIdAndUserIdAndDateLike(Long company, Long userId, String yearMouth) {
        throw new UnsupportedOperationException();
    }

    @Override
    public AttendanceOutside findById(Long id) {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<Object[]> findAllOutside(Long companyId, String nowTime) {
        throw new UnsupportedOperationException();
    }
}
