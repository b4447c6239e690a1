// Stand-in for Firebase Remote Config's config file (ConfigStorageClient; com.google.firebase:firebase-config,
// which no registry here serves): the app file a cache keeps its container in.
package com.google.firebase.remoteconfig.internal

import android.content.Context

class ConfigStorageClient(
    /** The context whose files directory holds the file. */
    @JvmField val a: Context,
    /** The file's name. */
    @JvmField val b: String,
)
