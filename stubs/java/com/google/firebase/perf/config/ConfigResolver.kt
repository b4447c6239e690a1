// Stand-in for Firebase Performance Monitoring's ConfigResolver (com.google.firebase:firebase-perf),
// which no registry here serves. The app's shrinker-merged Dagger factories hand out its one instance;
// nothing is fetched or uploaded, and the app reads none of its settings.
package com.google.firebase.perf.config

class ConfigResolver private constructor() {
    companion object {
        private val instance = ConfigResolver()

        /** The one resolver of this process. */
        @JvmStatic
        fun getInstance(): ConfigResolver = instance
    }
}
