/*
 * Repository that loads the live Wi-Fi entries whose ids appear in the given list.
 */
package com.ym.tlifang.service.attendance;

import com.ym.tlifang.attendance.AttendanceWifi;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

public interface AttendanceWifiRepository extends JpaRepository<AttendanceWifi, Long> {

    List<AttendanceWifi> findByIdInAndDelFlagFalse(List<Long> ids);
}
