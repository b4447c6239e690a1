/*
 * Shares a digitized card as plain text. Each tap logs a SolbeRexEvent and puts company name, full
 * name and virtual-card URL on three lines. It normalizes that text and opens a share chooser from
 * the host activity.
 */
package app.home.virtualcard

import android.view.View
import app.analytics.event.SolbeRexEvent
import app.home.McScreen
import app.promotion2.VirtualCardState
import share.ShareIntents
import textutil.TextUtils

class ShareCardClickListener(
    private val mainMcFragment: McScreen,
    private val state: VirtualCardState.ActiveState.DigitizedPresentState
) : View.OnClickListener {
    override fun onClick(v: View) {
        mainMcFragment.tracker.track(SolbeRexEvent(5))
        // The event is tracked before this check, so a tap on a detached screen is still logged
        // but shares nothing.
        val activity = mainMcFragment.activity ?: return
        val shareIntentBuilder = ShareIntents.Builder(activity)
        val card = state.card
        // Missing fields become empty strings rather than the text "null", which leaves a blank
        // line inside the shared text before normalizing.
        val companyName = card.companyName ?: ""
        val fullName = card.name?.toString() ?: ""
        val vcardUrl = card.virtualCardUrl?.virtualCardUrl ?: ""
        shareIntentBuilder.setText(
            TextUtils.normalize(
                """
                    $companyName
                    $fullName
                    $vcardUrl
                """.trimIndent()
            )
        )
        shareIntentBuilder.setType("text/plain")
        shareIntentBuilder.startChooser()
    }
}
