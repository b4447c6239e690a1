/*
 * Passes an Event's content to the handler only on its first delivery and marks it handled, so
 * redelivery or a second observer gets nothing.
 */
package app.persondetail.ui

import androidx.lifecycle.Observer

class OneTimeEventObserver<T>(private val handler: (T) -> Unit) :
    Observer<Event<T>> {
    override fun onChanged(event: Event<T>) {
        val value = if (event.handled) null else event.run {
            handled = true
            content
        }
        // Content that is itself null never reaches the handler, even on first delivery.
        value?.let { it -> handler(it) }
    }
}
