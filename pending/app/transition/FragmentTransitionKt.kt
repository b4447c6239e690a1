/*
 * Top-level helpers for fragment transitions: a shared NoTransition, an optional support
 * implementation, and shared-element callback dispatch.
 */
package app.transition

import android.view.View
import androidx.fragment.app.Fragment

val noTransition: NoTransition = NoTransition()

/** The support transition implementation, or null when it cannot be created. */
val transitionImpl: TransitionImpl? = run {
    // Any exception while building the instance yields null rather than failing class
    // initialisation.
    try {
        val clazz = SupportTransitionImpl::class.java
        clazz.getDeclaredConstructor().newInstance() as TransitionImpl
    } catch (e: Exception) {
        null
    }
}

fun prepareSharedElements(inFragment: Fragment,
                          outFragment: Fragment,
                          isBackward:  Boolean,
                          sharedElements: w0.a_2<String, View>) {
    // For a backward transition the outgoing fragment's callback is used, otherwise the incoming
    // one's.
    val callback = if (isBackward) outFragment.enterTransitionCallback
    else inFragment.enterTransitionCallback
    // Without a callback nothing is copied or reported.
    callback ?: return
    val (keys, views) = sharedElements.size.let {
        ArrayList<String>(it) to ArrayList<View>(it)
    }
    // Each key and its view are added in the same step, so index i in keys matches index i in
    // views.
    for ((k,v) in sharedElements) {
        views.add(v)
        keys.add(k)
    }
    callback.onSharedElementStart(keys, views, null)
}

/** Returns the first key that maps to [value], or null. */
fun w0.a_2<String, String>.removeValue(value: String): String? {
    var removedKey: String? = null
    for ((k,v) in this) {
        if (v != value) continue
        removedKey = k
        // Stopping at the first match means that, with duplicate values, only the earliest key in
        // iteration order is returned.
        break
    }

    return removedKey
}

fun setViewVisibility(views: ArrayList<View>, visibility: Int) {
    for (view in views) {
        view.visibility = visibility
    }
}
