package host

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData

/** A host activity that tells its screens about its own events (a result it received, a step it took). */
interface HostEventSource {
    val hostEvents: LiveData<Any?>
}

/** The events of [fragment]'s host activity, or null when the host sends none. */
fun hostEvents(fragment: Fragment): LiveData<Any?>? = (fragment.activity as? HostEventSource)?.hostEvents
