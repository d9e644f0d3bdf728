/*
 * Service contract for fetching a VersionLevel entity by its numeric id.
 */
package com.ym.tlifang.service.version;

import com.ym.tlifang.version.VersionLevel;

public interface VersionService {

    VersionLevel findByIdAndDelFlagFalse(Long id);

}
