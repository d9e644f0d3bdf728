/*
 * Declares a single operation that saves a note-user relation and returns it.
 */
package com.ym.tlifang.service.note;

import com.ym.tlifang.note.NoteUserRelation;

public interface NoteUserRelationService {
    NoteUserRelation save(NoteUserRelation noteUserRelation);
}
