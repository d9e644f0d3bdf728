/*
 * Declares storing a work report detail and fetching one back by its Long id.
 */
package com.ym.tlifang.service.workreport;

import com.ym.tlifang.workreport.WorkReportDetail;

public interface WorkReportDetailService {
	WorkReportDetail save(WorkReportDetail workReportDetail);

    WorkReportDetail findByIdAndDelFlagFalse(Long reportId);
}
