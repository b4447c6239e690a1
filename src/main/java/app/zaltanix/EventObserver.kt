/*
 * Calls the handler at most once per ConsumableEvent, marking it handled first; redelivered events
 * and null content never reach the handler.
 */
package app.zaltanix

import androidx.lifecycle.Observer

class EventObserver<T>(private val handler: (T) -> Unit) : Observer<ConsumableEvent<T>> {
    override fun onChanged(value: ConsumableEvent<T>) {
        (if (value.hasBeenHandled) {
            null
        } else {
            value.hasBeenHandled = true
            value.content
        })?.let {
            handler(it)
        }
    }
}
