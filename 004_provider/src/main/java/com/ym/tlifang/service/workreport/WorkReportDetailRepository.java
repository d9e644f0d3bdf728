/*
 * Finds a WorkReportDetail by id, returning null when the row is missing or its delFlag is true.
 */
package com.ym.tlifang.service.workreport;

import com.ym.tlifang.workreport.WorkReportDetail;

import org.springframework.data.jpa.repository.JpaRepository;

public interface WorkReportDetailRepository extends JpaRepository<WorkReportDetail, Long> {

    WorkReportDetail findByIdAndDelFlagFalse(Long id);
}
