// Stand-in for Firebase Performance Monitoring's RemoteConfigManager (com.google.firebase:firebase-perf),
// which no registry here serves. The app's shrinker-merged Dagger factories hand out its one instance;
// with no Firebase project on this machine, no remote config is fetched.
package com.google.firebase.perf.config

class RemoteConfigManager private constructor() {
    companion object {
        private val instance = RemoteConfigManager()

        /** The one manager of this process. */
        @JvmStatic
        fun getInstance(): RemoteConfigManager = instance
    }
}
