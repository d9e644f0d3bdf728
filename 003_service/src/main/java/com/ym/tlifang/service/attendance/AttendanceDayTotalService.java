/*
 * Declares saving of AttendanceDayTotal entities and day and month count queries for a company,
 * each returning a ResultModel and taking a language type string.
 */
package com.ym.tlifang.service.attendance;

import com.ym.tlifang.ResultModel;
import com.ym.tlifang.attendance.AttendanceDayTotal;
import com.ym.tlifang.model.attendance.DayCountModel;
import com.ym.tlifang.model.attendance.MonthCountModel;

public interface AttendanceDayTotalService {
    /**
     * Returns a boxed Boolean, and unboxing a null result throws NullPointerException.
     */
    Boolean findAttendanceDayTotal(Long companyId, String startDate);

    AttendanceDayTotal save(AttendanceDayTotal byDate);

    ResultModel<DayCountModel> findDayCount(Long companyId, String date, String languageType);

    ResultModel<MonthCountModel> findMonthCount(Long companyId, String month, String languageType);
}
