/*
 * Lists the users copied on an approval application by joining User to ApprovalTemplateCopy rows.
 */
package com.ym.tlifang.service.approval;

import com.ym.tlifang.approval.ApprovalTemplateCopy;
import com.ym.tlifang.user.User;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;

public interface ApprovalTemplateCopyRepository extends JpaRepository<ApprovalTemplateCopy, Long> {

    /**
     * Copy rows with delFlag set to true are skipped, and results follow copy id order. A user
     * copied twice appears twice.
     */
    @Query("select u from User u, ApprovalTemplateCopy c where c.userId = u.id and c.applyId = ?1 and c.delFlag = false order by c.id")
    List<User> findCopyUsers(Long applyId);
}
