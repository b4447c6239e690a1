package voice

import android.util.ArraySet
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.j0_2

/**
 * Delivers each value set through [l] at most once to every observer that was registered before it was set.
 */
class SingleEventLiveData<T> : j0_2<T>() {

    /**
     * Wrappers use identity equality, so registering the same observer twice adds two separate
     * wrappers.
     */
    val observers: ArraySet<ObserverWrapper<T>> = ArraySet()

    override fun e(owner: LifecycleOwner, observer: Observer<in T>) {
        val wrapper: ObserverWrapper<T> = ObserverWrapper(observer)
        observers.add(wrapper)
        super.e(owner, wrapper)
    }

    override fun f(observer: Observer<in T>) {
        val wrapper: ObserverWrapper<T> = ObserverWrapper(observer)
        observers.add(wrapper)
        super.f(wrapper)
    }

    override fun j(observer: Observer<in T>) {
        // A plain observer fails this cast, gives null and falls through to the search below.
        @Suppress("UNCHECKED_CAST") val wrapper: ObserverWrapper<T>? = observer as? ObserverWrapper<T>
        if (wrapper != null && observers.remove(wrapper)) {
            super.j(wrapper)
            return
        }
        // The caller passed its own observer: find and remove the wrapper around it.
        val iterator: MutableIterator<ObserverWrapper<T>> = observers.iterator()
        while (iterator.hasNext()) {
            val w: ObserverWrapper<T> = iterator.next()
            if (w.observer == observer) {
                iterator.remove()
                super.j(w)
                // Only the first wrapper around that observer is removed.
                break
            }
        }
    }

    /**
     * Every wrapper registered now is marked pending before the value goes out. A wrapper added
     * later stays unmarked, so it does not receive this value.
     */
    override fun l(t: T) {
        for (w: ObserverWrapper<T> in observers) {
            w.pending = true
        }
        super.l(t)
    }

    class ObserverWrapper<T>(
        val observer: Observer<in T>
    ) : Observer<T> {

        var pending: Boolean = false

        override fun onChanged(value: T) {
            // Pending is cleared before forwarding, so the same value reaches the wrapped observer
            // at most once.
            if (pending) {
                pending = false
                observer.onChanged(value)
            }
        }
    }
}
