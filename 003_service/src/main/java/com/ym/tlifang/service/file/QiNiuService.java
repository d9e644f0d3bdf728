package com.ym.tlifang.service.file;

import com.ym.tlifang.model.sys.QiNiuModel;

/**
 * @description: 七牛云接口
 */
public interface QiNiuService {
    /**
     * 获取七牛云配置
     */
    QiNiuModel getQiNiuModel();


}
