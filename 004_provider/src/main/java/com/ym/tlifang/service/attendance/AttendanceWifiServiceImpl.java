/*
 * Dubbo-exported service for attendance Wi-Fi entries. findSomeWifi is the one method that reads
 * the repository; the save, delete and list-all methods throw UnsupportedOperationException.
 */
package com.ym.tlifang.service.attendance;

import com.alibaba.dubbo.config.annotation.Service;
import com.ym.tlifang.ResultModel;
import com.ym.tlifang.attendance.AttendanceWifi;
import com.ym.tlifang.model.attendance.WifiModel;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Service
@Component
public class AttendanceWifiServiceImpl implements AttendanceWifiService {

    @Autowired
    private AttendanceWifiRepository attendanceWifiRepository;

    @Override
    public ResultModel saveWifi(WifiModel model, String userId) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ResultModel deleteWifi(Long id, Long user, String userId) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ResultModel<List<AttendanceWifi>> findAllWifi(Long id, String userId) {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<AttendanceWifi> findSomeWifi(List<Integer> id) {
        // Integer ids are widened to Long to match the entity key, and a null element throws
        // NullPointerException during this mapping. Duplicate ids still return each row once,
        // because the query uses IN.
        return attendanceWifiRepository.findByIdInAndDelFlagFalse(id.stream().map(Integer::longValue).collect(Collectors.toList()));
    }
}
