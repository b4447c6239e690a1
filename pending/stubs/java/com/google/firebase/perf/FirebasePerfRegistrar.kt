// Stand-in for Firebase Performance Monitoring's component registrar (com.google.firebase:firebase-perf,
// which no registry here serves): the factory for its early component, as the shrinker-merged component
// factory calls it. The early component takes the app, its startup time and the UI executor from the
// Firebase component container; nothing is measured or uploaded.
package com.google.firebase.perf

import com.google.firebase.FirebaseApp
import com.google.firebase.StartupTime
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.Qualified
import java.util.concurrent.Executor

class FirebasePerfRegistrar {
    companion object {
        /** Makes the early Performance component from [container], running on the [uiExecutor] it names. */
        @JvmStatic
        fun b(uiExecutor: Qualified<Executor>, container: ComponentContainer): FirebasePerfEarly =
            FirebasePerfEarly(
                container.get(FirebaseApp::class.java),
                container.getProvider(StartupTime::class.java).get(),
                container.get(uiExecutor),
            )
    }
}

/** Firebase Performance's early component: holds what the app start trace would read. */
class FirebasePerfEarly(
    val app: FirebaseApp,
    val startupTime: StartupTime?,
    val uiExecutor: Executor,
)
