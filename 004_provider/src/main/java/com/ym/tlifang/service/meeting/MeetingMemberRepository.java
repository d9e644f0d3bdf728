/*
 * Plain CRUD access to MeetingMemberEntity rows by Long id, inherited from JpaRepository.
 */
package com.ym.tlifang.service.meeting;

import com.ym.tlifang.meeting.MeetingMemberEntity;

import org.springframework.data.jpa.repository.JpaRepository;

public interface MeetingMemberRepository extends JpaRepository<MeetingMemberEntity, Long> {
}
