/*
 * Callable wrapper that finishes the held activity each time it runs.
 */
package app.tag.listeners

import android.app.Activity

class FinishActivityRef(private val receiver: Activity) :
    () -> Unit {
    override fun invoke() {
        receiver.finish()
    }
}
