package com.welrerio.domain.entity.virtualcard

import com.welrerio.domain.entity.TelvaViaId

data class EightTakeInResult(
    private val id: String
) {
    /**
     * Wraps the raw id in a new TelvaViaId on every access.
     */
    val telvaViaId: TelvaViaId
        get() = TelvaViaId(id)
}
