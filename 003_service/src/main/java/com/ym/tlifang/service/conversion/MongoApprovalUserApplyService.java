/*
 * Single no-argument conversion call; the boolean return is the only outcome signal.
 */
package com.ym.tlifang.service.conversion;

/**
 * @description: mongodb中审批用户申请表数据转换mysql
 */
public interface MongoApprovalUserApplyService {
    boolean dataConversion();
}
