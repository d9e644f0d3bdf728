/*
 * Gives Notice entities the standard JpaRepository CRUD and paging, with no custom queries.
 */
package com.ym.tlifang.service.system;

import com.ym.tlifang.system.Notice;

import org.springframework.data.jpa.repository.JpaRepository;

public interface NoticeRepository extends JpaRepository<Notice, Long> {
}
