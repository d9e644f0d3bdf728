/*
 * One no-argument entry point whose boolean result is its only outcome signal.
 */
package com.ym.tlifang.service.conversion;

/**
 * @description: 数据转换到mysql中
 */
public interface ConversionService {
    boolean dataConversion();
}
