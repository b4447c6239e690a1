package app.tag.listeners

import android.app.Activity
import app.toolbar.finishActivity

class FinishActivityRef(private val receiver: Activity) :
    () -> Unit {
    override fun invoke() {
        finishActivity(receiver)
    }
}
