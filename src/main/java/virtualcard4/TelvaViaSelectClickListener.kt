package virtualcard4

import android.view.View
import app.dispatch3.IntentExtras
import c4.c_2
import cards.CardItem
import com.welrerio.R
import com.welrerio.domain.entity.TelvaViaId
import com.welrerio.feature.virtualcard.registration.TelvaViaSelectFragment
import tracking.TrackingEvent

/**
 * Kind 0 expects a TelvaViaSelectFragment and a TelvaViaId; other kinds expect a (CardItem) -> Unit
 * and a CardItem. A mismatch throws ClassCastException.
 */
class TelvaViaSelectClickListener(
    val fragment: Any?,
    val kind: Int,
    val payload: Any?
) : View.OnClickListener {

    @Suppress("UNCHECKED_CAST")
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val fragment = fragment as TelvaViaSelectFragment
                val navController = IntentExtras.findNavController(fragment)
                val telvaViaId = payload as TelvaViaId
                c_2.y(navController, R.id.destination_biz_card_select, ActionTelvaViaSelected(telvaViaId))
                // Tracking runs after navigation has been requested.
                val tracker = fragment.tracker
                tracker.track(TrackingEvent(8))
            }
            else -> {
                val onItemClick = fragment as (CardItem) -> Unit
                val card = payload as CardItem
                onItemClick(card)
            }
        }
    }
}
