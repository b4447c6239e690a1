/*
 * Shared no-argument Boolean function that returns true on every call.
 */
package motion

object AlwaysTrue : () -> Boolean {
  override fun invoke(): Boolean {
    return true
  }
}
