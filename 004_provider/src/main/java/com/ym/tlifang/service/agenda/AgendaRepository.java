package com.ym.tlifang.service.agenda;

import com.ym.tlifang.agenda.Agenda;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

public interface AgendaRepository extends JpaRepository<Agenda, Long> {

    Agenda findByIdAndDelFlagFalse(Long id);

    List<Agenda> findByUserIdAndStartTimeStartingWithAndDelFlagFalseOrderByStartTime(Long userId, String month);
}
