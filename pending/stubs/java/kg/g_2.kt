// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig.FirebaseRemoteConfig;
// com.google.firebase:firebase-config, which no registry here serves), under the obfuscated name the merged
// activation step casts to, with the parts that step reads: A/B Testing, the cache of fetched templates
// and the rollouts subscriptions. No template is ever fetched on this machine.
package kg

import com.google.firebase.abt.FirebaseABTesting
import com.google.firebase.remoteconfig.internal.ConfigCacheClient
import com.google.firebase.remoteconfig.internal.rollouts.RolloutsStateSubscriptionsHandler
import org.json.JSONArray

class g_2(
    /** A/B Testing, when available. */
    @JvmField val a: FirebaseABTesting?,
    /** The fetched (not yet activated) templates. */
    @JvmField val c: ConfigCacheClient,
    /** The rollouts subscriptions. */
    @JvmField val j: RolloutsStateSubscriptionsHandler,
) {
    companion object {
        /** Each experiment JSON object of [experiments] as a map of its keys to their string values. */
        @JvmStatic
        fun d(experiments: JSONArray): List<Map<String, String>> {
            val maps = ArrayList<Map<String, String>>()
            for (i in 0 until experiments.length()) {
                val experiment = experiments.getJSONObject(i)
                val map = HashMap<String, String>()
                val keys = experiment.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    map[key] = experiment.getString(key)
                }
                maps.add(map)
            }
            return maps
        }
    }
}
