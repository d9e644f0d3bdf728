/*
 * Contract for AttendanceWifi handling: save from a WifiModel, delete, and list all. Those three
 * take a String userId and wrap their results in ResultModel, while the partial lookup takes
 * Integer ids and returns a plain list.
 */
package com.ym.tlifang.service.attendance;

import com.ym.tlifang.ResultModel;
import com.ym.tlifang.attendance.AttendanceWifi;
import com.ym.tlifang.model.attendance.WifiModel;

import java.util.List;

public interface AttendanceWifiService {

    ResultModel saveWifi(WifiModel model, String userId);

    /**
     * Describe:删除成员的Wifi签到
     */
    ResultModel deleteWifi(Long id, Long user, String userId);

    /**
     * Describe:获取公司的Wifi
     */
    ResultModel<List<AttendanceWifi>> findAllWifi(Long id, String userId);

    /**
     * Describe: 查询部分wifi
     */
    List<AttendanceWifi> findSomeWifi(List<Integer> id);
}
