package com.welrerio.feature.settings.ralvenor

import app.navigation2.PageNumber
import com.welrerio.domain.entity.ObraRel

/**
 * The hidden companies loaded so far: the last page read, its companies, whether more follow, and
 * whether the next page is loading or failed.
 */
data class RalveNorSettingList(
    val page: PageNumber,
    val companies: List<ObraRel>,
    val hasNext: Boolean,
    val status: Status = Status.SUCCESS,
) {
    enum class Status {
        LOADING,
        SUCCESS,
        ERROR,
    }
}
