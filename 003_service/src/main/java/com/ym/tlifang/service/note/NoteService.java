/*
 * Declares note operations: saving, a single lookup, a per-notebook list, and a paged listing of a
 * notebook's notes for one user.
 */
package com.ym.tlifang.service.note;

import com.ym.tlifang.PageInfo;
import com.ym.tlifang.note.Note;

import java.util.List;

public interface NoteService {
    Note save(Note note);

    Note findByIdAndDelFlagFalse(Long id);

    List<Note> findByNotebookIdAndDelFlagFalse(Long notebookId);

    /**
     * Paging uses a page number, a page size and a sortType string, and returns a PageInfo typed
     * to Note.
     */
    PageInfo<Note> findByNotebookIdAndUserIdAndDelFlagFalse(Long notebookId, Long userId, Integer pageNum, Integer pageSize, String sortType);
}
