/*
 * Reports remaining draft slots; creation is allowed only when the count exceeds zero.
 */
package com.welrerio.domain.entity

data class ContactDraftLimitation(
    val availableDraftCount: Int
) {
    val canCreateDraft = availableDraftCount > 0
}
