/*
 * A @Keep function that accepts any Store; its body does nothing.
 */
package com.welrerio.shared.di

import androidx.annotation.Keep
import flux.Store

@Keep
fun requireCreatedStore(store: Store<*, *>) {
}
