/*
 * Wraps a value with a flag marking whether it was handled.
 */
package app.zaltanix

class ConsumableEvent<T>(val content: T) {
    var hasBeenHandled: Boolean = false
}
