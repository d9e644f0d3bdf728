/*
 * Dubbo-exposed service for approval copy recipients, backed by ApprovalTemplateCopyRepository. It
 * saves copy rows and lists the users copied on an application as UserModel objects.
 */
package com.ym.tlifang.service.approval;

import com.alibaba.dubbo.config.annotation.Service;
import com.ym.tlifang.approval.ApprovalTemplateCopy;
import com.ym.tlifang.model.user.UserModel;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Service
@Component
public class ApprovalTemplateCopyServiceImpl implements ApprovalTemplateCopyService {

    @Autowired
    private ApprovalTemplateCopyRepository approvalTemplateCopyRepository;

    @Override
    public ApprovalTemplateCopy save(ApprovalTemplateCopy approvalTemplateCopy) {
        return approvalTemplateCopyRepository.save(approvalTemplateCopy);
    }

    @Override
    public ApprovalTemplateCopy findByMongotemplateIdAndMongodbId(String mongotemplateId, String mongodbId) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void updateByMongotemplateIdAndMongodbId(String mongotemplateId, String mongodbId, Long applyId) {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<UserModel> findCopyListByApplyId(Long applyId) {
        // The query's copy-id order is kept, and an application with no copies yields an empty
        // list.
        return approvalTemplateCopyRepository.findCopyUsers(applyId).stream().map(UserModel::getUserModel).collect(Collectors.toList());
    }
}
