/*
 * Declares the work report operations: saving, lookups by one id or a list of ids, per-id report
 * lists, an int count for a company and user, and a paged mailbox query.
 */
package com.ym.tlifang.service.workreport;

import com.ym.tlifang.PageInfo;
import com.ym.tlifang.workreport.WorkReport;

import java.util.List;

public interface WorkReportService {
	WorkReport save(WorkReport workReport);

    List<WorkReport> copyTo(Long id);

    /**
     * The String type narrows the mailbox listing, and pageNum with pageSize select the page
     * returned.
     */
    PageInfo<WorkReport> mailbox(Long companyId, Long userId, String type, Integer pageNum, Integer pageSize);

    WorkReport receive(Long id);

    WorkReport findByIdAndDelFlagFalse(Long id);

    int countByCompanyIdAndReceiveIdAndSendOutTrueAndLookedFalseAndDelFlagFalse(Long companyId, Long userId);

    List<WorkReport> findTabTwo(Long id);

    List<WorkReport> findAllReceive(Long id);

	List<WorkReport> findByIdInAndDelFlagFalse(List<Long> reportIds);
}
