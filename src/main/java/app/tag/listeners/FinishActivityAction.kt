package app.tag.listeners

import android.app.Activity
import app.toolbar.finishActivity

class FinishActivityAction(private val receiver: Activity) : () -> Unit {
    override fun invoke() {
        finishActivity(receiver)
    }
}
