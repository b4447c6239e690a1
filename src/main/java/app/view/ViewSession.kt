/*
 * Holds three loosely typed fields that each constructor fills for its own purpose. The view form
 * stores the callback, a new CompositeDisposable and the presenter. The no-argument form sets only
 * dependency, so state and handler stay null. The Firebase form builds a remote config component
 * from the given parts and stores the installations as dependency.
 */
package app.view

import android.content.Context
import io.reactivex.disposables.CompositeDisposable
import app.camera.ZenroZaDelegate
import com.google.firebase.remoteconfig.internal.c_2
import com.google.firebase.remoteconfig.internal.d_2
import java.util.LinkedHashSet
import java.util.concurrent.ScheduledExecutorService
import com.google.firebase.FirebaseApp
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.remoteconfig.internal.ConfigCacheClient
import yf0.j0_2

// Shared holder: each constructor fills the fields for a different use.
class ViewSession {
    @JvmField
    val dependency: Any

    @JvmField
    var state: Any? = null

    @JvmField
    var handler: Any? = null

    /**
     * In this form, handler is the view callback, state is a fresh CompositeDisposable and dependency
     * is the presenter.
     */
    constructor(view: ViewCallback, presenter: ZenroZaDelegate) {
        state = CompositeDisposable()
        handler = view
        dependency = presenter
    }

    constructor() {
        dependency = j0_2(9)
    }

    constructor(
        app: FirebaseApp,
        installations: FirebaseInstallations,
        fetcher: c_2,
        cache: ConfigCacheClient,
        context: Context,
        namespace: String,
        metadata: d_2,
        executor: ScheduledExecutorService
    ) {
        // The same set object is kept in state and also passed into the e_2 constructor, so both
        // refer to one listener collection.
        val listeners = LinkedHashSet<Any?>()
        state = listeners
        handler = com.google.firebase.remoteconfig.internal.e_2(
            app, installations, fetcher, cache, context, namespace, listeners, metadata, executor
        )
        dependency = installations
    }
}
