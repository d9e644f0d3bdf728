/*
 * Contract for storing ApprovalTemplateCopy records and reaching them by a pair of string ids, or
 * by a Long apply id that yields UserModel entries.
 */
package com.ym.tlifang.service.approval;

import com.ym.tlifang.approval.ApprovalTemplateCopy;
import com.ym.tlifang.model.user.UserModel;

import java.util.List;

public interface ApprovalTemplateCopyService {

    ApprovalTemplateCopy save(ApprovalTemplateCopy approvalTemplateCopy);

    ApprovalTemplateCopy findByMongotemplateIdAndMongodbId(String mongotemplateId, String mongodbId);

    void updateByMongotemplateIdAndMongodbId(String mongotemplateId, String mongodbId, Long applyId);

    List<UserModel> findCopyListByApplyId(Long applyId);

}
