/*
 * Suspending front-side lookup that takes no input.
 */
package com.welrerio.domain.entity

interface SettableFrontSideFinder {
    suspend fun find(): SettableFrontSideFindResult
}
