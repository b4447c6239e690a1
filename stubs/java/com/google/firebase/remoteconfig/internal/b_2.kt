// Stand-in for Firebase Remote Config's config container (ConfigContainer; com.google.firebase:firebase-config,
// which no registry here serves), under the obfuscated name the merged activation step reads: the
// parameter values, the A/B Testing experiments, the rollouts' metadata and the version of one fetched
// template.
package com.google.firebase.remoteconfig.internal

import org.json.JSONArray
import org.json.JSONObject

class b_2(
    /** The parameter values by key. */
    @JvmField val b: JSONObject,
    /** The A/B Testing experiments, one JSON object each. */
    @JvmField val d: JSONArray,
    /** The rollouts' metadata: rolloutId, variantId and affectedParameterKeys of each. */
    @JvmField val g: JSONArray,
    /** The template's version number. */
    @JvmField val f: Long,
)
