/*
 * Wraps content with a mutable handled flag, which OneTimeEventObserver sets so the content is
 * delivered once.
 */
package app.persondetail.ui

class Event<out T>(val content: T) {
    var handled: Boolean = false
}
