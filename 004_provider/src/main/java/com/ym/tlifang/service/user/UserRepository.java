/*
 * Looks up User rows that are not flagged deleted.
 */
package com.ym.tlifang.service.user;

import com.ym.tlifang.user.User;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;

public interface UserRepository extends JpaRepository<User, Long> {

    /**
     * The parameters are mobile and then email, despite the method name. A null argument never
     * matches, since SQL equality with null is never true. A mobile and an email that belong to
     * two different users yield two rows, which this single-result method rejects with an
     * exception.
     */
    @Query("select u from User u where u.delFlag = false and (u.mobile = ?1 or u.email = ?2)")
    User findByEmailOrMobile(String mobile, String email);

    User findByIdAndDelFlagFalse(Long id);
}
