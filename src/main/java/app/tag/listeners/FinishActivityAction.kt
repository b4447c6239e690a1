/*
 * Function object that finishes the given activity whenever it is invoked.
 */
package app.tag.listeners

import android.app.Activity

class FinishActivityAction(private val receiver: Activity) : () -> Unit {
    override fun invoke() {
        receiver.finish()
    }
}
