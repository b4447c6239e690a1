// Stand-in for Firebase Remote Config's realtime handler (ConfigRealtimeHandler; com.google.firebase:firebase-config,
// which no registry here serves), under the obfuscated name the merged factory in app.view.ViewSession
// builds: it keeps the update listeners it is handed; realtime updates come from the maker's Firebase
// project, which can't be reached from here, so no stream is opened and no listener is called.
package com.google.firebase.remoteconfig.internal

import android.content.Context
import com.google.firebase.FirebaseApp
import com.google.firebase.installations.FirebaseInstallations
import java.util.concurrent.ScheduledExecutorService

class e_2(
    val firebaseApp: FirebaseApp,
    val firebaseInstallations: FirebaseInstallations,
    val configFetchHandler: c_2,
    val activatedCacheClient: ConfigCacheClient,
    val context: Context,
    val namespace: String,
    /** The listeners to tell of config updates; the set is shared with its owner. */
    val listeners: MutableSet<Any?>,
    val metadataClient: d_2,
    val scheduledExecutorService: ScheduledExecutorService,
)
