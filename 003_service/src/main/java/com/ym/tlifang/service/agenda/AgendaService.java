/*
 * Declares agenda operations on Agenda entities: two save methods that return an Agenda, a lookup
 * by id, listings, and a boolean scheduling call that takes a task id.
 */
package com.ym.tlifang.service.agenda;

import com.ym.tlifang.agenda.Agenda;

import java.util.List;
import java.util.Map;

public interface AgendaService {

    public Agenda save(Agenda agenda);

    public Agenda saveAgenda(Agenda agenda);

    Agenda findById(Long agendaId);

    Map<String, List> findUserMonthAgendaList(Long companyId, Long userId, String month);

    List<Agenda> findByDelFlagFalse();

    boolean setNextNoticeTimeScheduleAgenda(Long taskId);
}
