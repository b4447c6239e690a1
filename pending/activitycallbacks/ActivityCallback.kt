package activitycallbacks

import com.welrerio.feature.contactdetail.contactedit.ContactEditActivity
import com.welrerio.view.util.balloon.Balloon

/**
 * A tap handler for a screen; [kind] picks the screen that [target] is. Kind 5 (and any other) is
 * the contact edit screen, whose calendar integration balloon a tap closes.
 */
class ActivityCallback(private val kind: Int, private val target: Any) : () -> Unit {
    override fun invoke() {
        val activity = target as ContactEditActivity
        Balloon.hide(activity.binding.balloon, true, activity)
    }
}
