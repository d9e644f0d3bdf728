/*
 * Declares notebook operations: saving, owner-scoped lookups that use a delete flag, lookup by a
 * Mongo id string, and creating a default notebook from a user's id and name.
 */
package com.ym.tlifang.service.note;

import com.ym.tlifang.note.NoteBook;

import java.util.List;

public interface NoteBookService {
    NoteBook save(NoteBook notebook);

    NoteBook findByOwnerIdAndIdAndDelFlagFalse(Long ownerId, Long id);

    List<NoteBook> findByOwnerIdAndDelFlagFalseOrderByUpdateDateDesc(Long ownerId);

    NoteBook findByMongodbId(String id);

    void saveDefaultNoteBook(Long userId,String userName);
}
