package com.welrerio.shared.di

import androidx.annotation.Keep
import app.store.Store

@Keep
fun requireCreatedStore(store: Store<*, *>) {
}
