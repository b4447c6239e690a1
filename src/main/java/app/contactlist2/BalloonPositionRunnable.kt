package app.contactlist2

import android.view.View
import util.DisplayUtil
import kotlin.math.min

/** Centers the balloon apex under [view] and keeps the balloon text from running past it. */
class BalloonPositionRunnable(
    val view: View,
    val fragment: ContactListTabFragment,
) : Runnable {

    override fun run() {
        val binding = fragment.binding ?: return
        // width / 2 is integer division: x 100, width 41 gives center 120; an apex width 20 then
        // gives apex.x 110.
        val center = view.x + view.width / 2
        // A center of 0 or less leaves apex and text where they are.
        if (center > 0.0f) {
            val apex = binding.balloonApex
            apex.x = center - apex.width / 2
            val text = binding.balloonText
            // min only moves the text left, to at least 12dp left of the apex.
            text.x = min(text.x, apex.x - DisplayUtil.dpToPx(view.context, 12.0f))
        }
    }
}
