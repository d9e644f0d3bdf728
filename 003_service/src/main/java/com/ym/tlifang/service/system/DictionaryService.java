/*
 * Looks up dictionary entries whose delete flag is false, a single entry by type or a list by
 * application type.
 */
package com.ym.tlifang.service.system;

import com.ym.tlifang.system.Dictionary;

import java.util.List;

public interface DictionaryService {
    Dictionary findByTypeAndDelFlagFalse(String type);

    List<Dictionary> findByApplicationTypeAndDelFlagFalse(String applicationType);
}
