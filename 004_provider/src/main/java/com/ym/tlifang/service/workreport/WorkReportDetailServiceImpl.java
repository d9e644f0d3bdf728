/*
 * A Spring bean, exported through Dubbo, that stores and reads WorkReportDetail rows through
 * WorkReportDetailRepository with no extra logic.
 */
package com.ym.tlifang.service.workreport;

import com.alibaba.dubbo.config.annotation.Service;
import com.ym.tlifang.workreport.WorkReportDetail;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Service
@Component
public class WorkReportDetailServiceImpl implements WorkReportDetailService {

    @Autowired
    private WorkReportDetailRepository workReportDetailRepository;

    @Override
    public WorkReportDetail save(WorkReportDetail workReportDetail) {
        // Keep the returned object, because for an existing id save merges and hands back the
        // managed copy.
        return workReportDetailRepository.save(workReportDetail);
    }

    @Override
    public WorkReportDetail findByIdAndDelFlagFalse(Long reportId) {
        // reportId is the detail's own id, and deleted details give null.
        return workReportDetailRepository.findByIdAndDelFlagFalse(reportId);
    }
}
