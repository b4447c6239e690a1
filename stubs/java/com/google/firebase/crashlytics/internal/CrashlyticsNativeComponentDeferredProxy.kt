// Stand-in for Firebase Crashlytics' native (NDK) component proxy (com.google.firebase:firebase-crashlytics,
// which no registry here serves): holds the native crash component once Firebase's deferred provider hands
// it over; until then there is none.
package com.google.firebase.crashlytics.internal

import com.google.firebase.inject.Provider
import java.util.concurrent.atomic.AtomicReference

class CrashlyticsNativeComponentDeferredProxy {
    /** The native component, null until its provider is available. */
    val availableNativeComponent = AtomicReference<Any?>(null)

    companion object {
        /** The deferred component's availability handler: takes the component from its provider. */
        @JvmStatic
        fun b(proxy: CrashlyticsNativeComponentDeferredProxy, provider: Provider<Any?>) {
            proxy.availableNativeComponent.set(provider.get())
        }
    }
}
