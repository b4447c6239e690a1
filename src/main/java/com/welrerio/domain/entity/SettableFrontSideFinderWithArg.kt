/*
 * Suspending front-side lookup driven by one caller-supplied argument of type T.
 */
package com.welrerio.domain.entity

interface SettableFrontSideFinderWithArg<T> {
    suspend fun find(arg: T): SettableFrontSideFindResult
}
