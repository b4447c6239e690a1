/*
 * Wraps every observer in an ObserverWrapper whose pending flag is raised on each setValue and
 * cleared when the wrapper forwards a value. The observers set tracks these wrappers, so setValue
 * can mark them and removeObserver can find the wrapper around a caller's own observer. A wrapper
 * added after a value was set starts with pending false, so the value LiveData replays to it on
 * activation is dropped.
 */
package voice

import android.util.ArraySet
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.MutableLiveData

/**
 * Delivers each value set through [setValue] at most once to every observer that was registered before it was set.
 */
class SingleEventLiveData<T> : MutableLiveData<T>() {

    /**
     * Holds wrappers, not the callers' observers; a wrapper missing from this set is never marked
     * and so never forwards anything.
     */
    val observers: ArraySet<ObserverWrapper<T>> = ArraySet()

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val wrapper: ObserverWrapper<T> = ObserverWrapper(observer)
        // Each call creates a new wrapper, so registering the same observer twice adds two
        // distinct entries.
        observers.add(wrapper)
        super.observe(owner, wrapper)
    }

    override fun observeForever(observer: Observer<in T>) {
        val wrapper: ObserverWrapper<T> = ObserverWrapper(observer)
        observers.add(wrapper)
        super.observeForever(wrapper)
    }

    override fun removeObserver(observer: Observer<in T>) {
        @Suppress("UNCHECKED_CAST") val wrapper: ObserverWrapper<T>? = observer as? ObserverWrapper<T>
        // Covers the case where the argument is itself one of the tracked wrappers.
        if (wrapper != null && observers.remove(wrapper)) {
            super.removeObserver(wrapper)
            return
        }
        // The caller passed its own observer: find and remove the wrapper around it.
        val iterator: MutableIterator<ObserverWrapper<T>> = observers.iterator()
        while (iterator.hasNext()) {
            val w: ObserverWrapper<T> = iterator.next()
            // Only the first wrapper around this observer is removed, so a duplicate registration
            // leaves the other one in place.
            if (w.observer == observer) {
                iterator.remove()
                super.removeObserver(w)
                break
            }
        }
    }

    override fun setValue(t: T) {
        for (w: ObserverWrapper<T> in observers) {
            // Flags are raised before super.setValue dispatches, so each wrapper registered at
            // this point forwards this value once.
            w.pending = true
        }
        super.setValue(t)
    }

    class ObserverWrapper<T>(
        val observer: Observer<in T>
    ) : Observer<T> {

        var pending: Boolean = false

        override fun onChanged(value: T) {
            // Clearing the flag before forwarding means a second dispatch of the same value, such
            // as a replay on restart, is ignored.
            if (pending) {
                pending = false
                observer.onChanged(value)
            }
        }
    }
}
