// Stand-in for Firebase Remote Config's rollouts subscriptions (com.google.firebase:firebase-config, which no
// registry here serves): the subscribers told the rollouts state on each activation, the factory that
// reads it and the executor they are told on.
package com.google.firebase.remoteconfig.internal.rollouts

import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber
import java.util.Collections
import java.util.concurrent.Executor

class RolloutsStateSubscriptionsHandler(
    /** Reads the rollouts state out of a container. */
    @JvmField val b: RolloutsStateFactory,
    /** Where subscribers are told. */
    @JvmField val c: Executor,
) {
    /** The subscribers. */
    @JvmField
    val d: MutableSet<RolloutsStateSubscriber> = Collections.newSetFromMap(java.util.concurrent.ConcurrentHashMap())
}
