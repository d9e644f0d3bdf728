/*
 * Spring Data queries, derived from the method names, for agenda entries that are not
 * soft-deleted.
 */
package com.ym.tlifang.service.agenda;

import com.ym.tlifang.agenda.Agenda;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

public interface AgendaRepository extends JpaRepository<Agenda, Long> {

    /**
     * Returns null when the id is absent or the row has delFlag set to true.
     */
    Agenda findByIdAndDelFlagFalse(Long id);

    /**
     * 用户在某天（yyyy-MM-dd）之前开始的日程
     */
    List<Agenda> findByUserIdAndStartTimeLessThanAndDelFlagFalseOrderByStartTime(Long userId, String day);
}
