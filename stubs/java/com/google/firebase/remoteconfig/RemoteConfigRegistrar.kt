// Stand-in for Firebase Remote Config's component registrar (com.google.firebase:firebase-config, which no
// registry here serves): the factory of its component, as the shrinker-merged component factory calls it.
// The component takes the app's context, the blocking executor the registrar names and the Firebase app
// from the component container; nothing is fetched.
package com.google.firebase.remoteconfig

import android.content.Context
import com.google.firebase.FirebaseApp
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.Qualified

class RemoteConfigRegistrar {
    companion object {
        /** Makes the Remote Config component from [container], on the [blockingExecutor] it names. */
        @JvmStatic
        fun a(blockingExecutor: Qualified<*>, container: ComponentContainer): RemoteConfigComponent =
            RemoteConfigComponent(
                container.get(Context::class.java),
                container.get(blockingExecutor),
                container.get(FirebaseApp::class.java),
            )
    }
}

/** Firebase Remote Config's component: holds what its config instances would be made from. */
class RemoteConfigComponent(
    val context: Context,
    val executor: Any?,
    val app: FirebaseApp,
)
