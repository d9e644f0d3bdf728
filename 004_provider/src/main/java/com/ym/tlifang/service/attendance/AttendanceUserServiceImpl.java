/*
 * Manages shift membership rows: saving them, listing a shift's live members, finding a user's
 * membership in a company, and soft-deleting all members of a shift. Every lookup goes through the
 * membership repository and leaves out rows whose delFlag is set.
 */
package com.ym.tlifang.service.attendance;

import com.alibaba.dubbo.config.annotation.Service;
import com.ym.tlifang.attendance.AttendanceUser;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Service
@Component
public class AttendanceUserServiceImpl implements AttendanceUserService {

    @Autowired
    private AttendanceUserRepository attendanceUserRepository;

    @Override
    public AttendanceUser save(AttendanceUser user) {
        return attendanceUserRepository.save(user);
    }

    @Override
    public List<AttendanceUser> findByClassesId(Long id) {
        return attendanceUserRepository.findByClassesIdAndDelFlagFalse(id);
    }

    @Override
    public List<Long> findByClassesIdUserId(Long id) {
        throw new UnsupportedOperationException();
    }

    @Override
    public AttendanceUser findByClassesIdAndUserId(Long id, Long id1) {
        throw new UnsupportedOperationException();
    }

    /**
     * 用户在公司里所属的班次成员
     */
    @Override
    public AttendanceUser findByUserIdAndDelFlagFalse(Long userId, Long companyId) {
        // Only the first live row is returned, so a user with memberships in several shifts of one
        // company gets just one of them; the result is null when there is none.
        return attendanceUserRepository.findFirstByUserIdAndCompanyIdAndDelFlagFalse(userId, companyId);
    }

    @Override
    public List<AttendanceUser> findByCompanyIdAndDelFlagFalse(Long companyId) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Integer countByCompanyIdAndDelFlagFalse(Long companyId,Integer type) {
        throw new UnsupportedOperationException();
    }

    /**
     * 删除班次下所有的人员（软删除）
     */
    @Override
    public void deleteAllUser(Long id) {
        // Rows stay in the table with delFlag true, so they drop out of every DelFlagFalse query,
        // including the member list in saveDayCount. A shift with no members saves an empty list
        // and changes nothing.
        List<AttendanceUser> attendanceUserList = attendanceUserRepository.findByClassesIdAndDelFlagFalse(id);
        for (AttendanceUser attendanceUser : attendanceUserList) {
            attendanceUser.setDelFlag(true);
        }
        // All changed rows are written in one saveAll call after every flag is set.
        attendanceUserRepository.saveAll(attendanceUserList);
    }
}
