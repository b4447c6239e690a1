// Stand-in for Firebase Performance Monitoring's RemoteConfigManager (com.google.firebase:firebase-perf),
// which no registry here serves. The app's shrinker-merged Dagger factory (app.di5.RemoteConfigFactory)
// hands out its one instance; nothing is fetched, and the app reads none of its values.
package com.google.firebase.perf.config

class RemoteConfigManager private constructor() {
    companion object {
        private val instance = RemoteConfigManager()

        /** The one manager of this process. */
        @JvmStatic
        fun getInstance(): RemoteConfigManager = instance
    }
}
