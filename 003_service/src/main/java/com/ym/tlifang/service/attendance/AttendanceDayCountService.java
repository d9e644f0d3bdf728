/*
 * Declares saving of AttendanceDayCount entities and a detail query by company and date. The query
 * returns a ResultModel and may throw any checked Exception.
 */
package com.ym.tlifang.service.attendance;

import com.ym.tlifang.ResultModel;
import com.ym.tlifang.attendance.AttendanceDayCount;
import com.ym.tlifang.model.attendance.DayCountDetailModel;

import java.util.List;

public interface AttendanceDayCountService {
    ResultModel<List<DayCountDetailModel>> findByCompanyIdAndRecordDate(Long companyId, String date, String languageType) throws Exception;

    AttendanceDayCount save(AttendanceDayCount attendanceDayCount);

}
