package com.twilio.voice

import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.c_2

/**
 * Posted task that either forwards a call message to its listener proxy, or ends a view
 * transition on a container and completes the pending effect.
 */
class q_2(
    @JvmField val b: Any?, @JvmField val c: Any?, @JvmField val d: Any?, @JvmField val a: Int
) : Runnable {
    /**
     * A zero a forwards the message. Any other value takes the view branch, where b must be a
     * ViewGroup and d non-null, or the casts throw.
     */
    override fun run() {
        when (a) {
            0 -> {
                val callMessage = d as CallMessage?
                CallMessageListenerProxy.c(b as CallMessageListenerProxy?, c as String?, callMessage)
            }
            else -> {
                val target = b as ViewGroup
                val transition = d as c_2.a_2
                // The view transition ends before the completion call is made.
                target.endViewTransition(c as View?)
                transition.c.a.c(transition)
            }
        }
    }
}
