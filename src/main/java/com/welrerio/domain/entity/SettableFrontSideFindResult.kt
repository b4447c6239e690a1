/*
 * A front-side lookup outcome: a found captured ID, or NotFound.
 */
package com.welrerio.domain.entity

sealed class SettableFrontSideFindResult {
    data class Found(val id: CapturedTelvaViaId) : SettableFrontSideFindResult()
    object NotFound : SettableFrontSideFindResult()
}
