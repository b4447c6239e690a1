// Stand-in for Firebase Remote Config's rollouts state factory (com.google.firebase:firebase-config, which no
// registry here serves): reads the active rollouts out of a config container.
package com.google.firebase.remoteconfig.internal.rollouts

import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.internal.b_2
import com.google.firebase.remoteconfig.interop.rollouts.RolloutAssignment
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsState
import org.json.JSONException

class RolloutsStateFactory {
    /**
     * One assignment for each parameter each rollout of [container] affects, with that parameter's
     * value in the container ("" when it has none). Unreadable rollout metadata throws.
     */
    fun a(container: b_2): RolloutsState {
        val assignments = LinkedHashSet<RolloutAssignment>()
        try {
            for (i in 0 until container.g.length()) {
                val rollout = container.g.getJSONObject(i)
                val rolloutId = rollout.getString("rolloutId")
                val variantId = rollout.getString("variantId")
                val keys = rollout.getJSONArray("affectedParameterKeys")
                for (k in 0 until keys.length()) {
                    val key = keys.getString(k)
                    assignments.add(
                        RolloutAssignment(rolloutId, variantId, key, container.b.optString(key, ""), container.f)
                    )
                }
            }
        } catch (e: JSONException) {
            throw FirebaseRemoteConfigException("Exception parsing rollouts metadata to create RolloutsState.")
        }
        return RolloutsState(assignments)
    }
}
