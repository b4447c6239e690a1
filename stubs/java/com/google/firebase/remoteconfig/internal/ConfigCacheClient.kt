// Stand-in for Firebase Remote Config's config cache (ConfigCacheClient; com.google.firebase:firebase-config,
// which no registry here serves): a container held in memory in front of its file.
package com.google.firebase.remoteconfig.internal

import com.google.android.gms.tasks.Task

class ConfigCacheClient(
    /** The file the container is kept in. */
    @JvmField val b: ConfigStorageClient,
) {
    /** The container in memory, null until read; the activation step resets it. */
    @JvmField
    var c: Task<b_2?>? = null
}
