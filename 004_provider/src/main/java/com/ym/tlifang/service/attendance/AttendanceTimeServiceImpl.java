/*
 * Dubbo-exported service for the time periods of attendance classes, passing saves and lookups to
 * the repository. deleteAllClassTime soft-deletes by setting delFlag and saving the rows again, so
 * the periods stay in the table but no longer come back from the DelFlagFalse finder. The workday
 * lookup and findByMongodbId throw UnsupportedOperationException.
 */
package com.ym.tlifang.service.attendance;

import com.alibaba.dubbo.config.annotation.Service;
import com.ym.tlifang.attendance.AttendanceTime;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Service
@Component
public class AttendanceTimeServiceImpl implements AttendanceTimeService {

    @Autowired
    private AttendanceTimeRepository attendanceTimeRepository;

    @Override
    public AttendanceTime save(AttendanceTime attendanceTime) {
        return attendanceTimeRepository.save(attendanceTime);
    }

    @Override
    public List<AttendanceTime> findByClassesIdAndDelFlagFalse(Long id) {
        return attendanceTimeRepository.findByClassesIdAndDelFlagFalse(id);
    }

    @Override
    public List<AttendanceTime> findByWorkdayIdAndDelFlagFalse(Long id) {
        throw new UnsupportedOperationException();
    }

    @Override
    public AttendanceTime findByMongodbId(String mongodbId) {
        throw new UnsupportedOperationException();
    }

    /**
     * 删除班次下所有的时间段（软删除）
     */
    @Override
    public void deleteAllClassTime(Long id) {
        List<AttendanceTime> attendanceTimeList = attendanceTimeRepository.findByClassesIdAndDelFlagFalse(id);
        for (AttendanceTime attendanceTime : attendanceTimeList) {
            attendanceTime.setDelFlag(true);
        }
        // A single saveAll call writes back every flag set above; for a class with no live periods
        // the list is empty and nothing changes.
        attendanceTimeRepository.saveAll(attendanceTimeList);
    }

    @Override
    public List<AttendanceTime> saveAll(List<AttendanceTime> timeList) {
        return attendanceTimeRepository.saveAll(timeList);
    }
}
