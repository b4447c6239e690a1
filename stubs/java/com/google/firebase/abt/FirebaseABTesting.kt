// Stand-in for Firebase A/B Testing (com.google.firebase:firebase-abt, which no registry here serves), as
// Remote Config's merged activation step calls it. With no Analytics connector on this machine no
// experiment is reported anywhere: the experiments Remote Config activates are checked and kept here.
package com.google.firebase.abt

class FirebaseABTesting {
    /** The experiments last activated, each as its string map. */
    var activeExperiments: List<Map<String, String>> = emptyList()
        private set

    /**
     * Replaces every active experiment with [experiments] (the library's replaceAllExperiments). An
     * experiment without one of the keys every experiment has throws, and nothing is replaced.
     */
    fun b(experiments: List<Map<String, String>>) {
        for (experiment in experiments) {
            for (key in REQUIRED_KEYS) {
                if (!experiment.containsKey(key)) {
                    throw AbtException("The following keys are missing from the experiment info map: $key")
                }
            }
        }
        activeExperiments = experiments.toList()
    }

    private companion object {
        val REQUIRED_KEYS = listOf("experimentId", "experimentStartTime", "timeToLiveMillis", "triggerTimeoutMillis", "variantId")
    }
}
