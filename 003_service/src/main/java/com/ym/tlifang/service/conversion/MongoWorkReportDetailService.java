/*
 * Its dataConversion returns void, so callers receive no success flag.
 */
package com.ym.tlifang.service.conversion;

/**
 * @description: mongodb中工作汇报详情表数据转换mysql
 */
public interface MongoWorkReportDetailService {
    void dataConversion();
}
