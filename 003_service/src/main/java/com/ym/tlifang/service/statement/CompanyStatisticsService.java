/*
 * Declares the contract for storing company statistics records and reading one back for a company
 * id, returned as a CompanyStatisticsModel.
 */
package com.ym.tlifang.service.statement;

import com.ym.tlifang.model.statistics.CompanyStatisticsModel;
import com.ym.tlifang.statement.CompanyStatistics;

public interface CompanyStatisticsService {
    CompanyStatistics save(CompanyStatistics companyStatistics);
    CompanyStatisticsModel findMaxCompanyStatistics(Long companyId);
}
