// Stand-in for Firebase Remote Config's rollouts subscriber (com.google.firebase:firebase-config-interop,
// which no registry here serves): told the rollouts state each time a template is activated.
package com.google.firebase.remoteconfig.interop.rollouts

fun interface RolloutsStateSubscriber {
    fun onRolloutsStateChanged(rolloutsState: RolloutsState)
}
