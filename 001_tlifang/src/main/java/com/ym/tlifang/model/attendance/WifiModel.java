/*
 * Request body pairing a company id with a list of wifi entries. Under Bean Validation the company
 * id must be present, and each WifiDetailModel in the list is validated in turn.
 */
package com.ym.tlifang.model.attendance;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

public class WifiModel implements Serializable{

    @NotNull
    @ApiModelProperty(value="公司id")
    private Long companyId;

    @Valid
    @ApiModelProperty(value="wifi组")
    private List<WifiDetailModel> wifiDetailModelList;

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public List<WifiDetailModel> getWifiDetailModelList() {
        return wifiDetailModelList;
    }

    public void setWifiDetailModelList(List<WifiDetailModel> wifiDetailModelList) {
        this.wifiDetailModelList = wifiDetailModelList;
    }
}
