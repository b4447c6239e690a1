// Stand-in for Firebase Remote Config's rollouts state (com.google.firebase:firebase-config-interop, which no
// registry here serves): the rollout variants active on this device, one assignment per affected parameter.
package com.google.firebase.remoteconfig.interop.rollouts

data class RolloutsState(val rolloutAssignments: Set<RolloutAssignment>)

data class RolloutAssignment(
    val rolloutId: String,
    val variantId: String,
    val parameterKey: String,
    val parameterValue: String,
    val templateVersion: Long,
)
