package virtualcard4

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.welrerio.R
import com.welrerio.domain.entity.TelvaViaId
import com.welrerio.feature.virtualcard.registration.TelvaViaSelectFragment
import navutil.SafeNavigation
import tracking.TrackingEvent

/**
 * Kind 0 expects a TelvaViaSelectFragment and a TelvaViaId; other kinds expect a one-argument callback
 * and its argument (the row's model). A mismatch throws ClassCastException.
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
                val navController = NavHostFragment.findNavController(fragment)
                val telvaViaId = payload as TelvaViaId
                SafeNavigation.navigate(navController, R.id.destination_biz_card_select, ActionTelvaViaSelected(telvaViaId))
                // Tracking runs after navigation has been requested.
                val tracker = fragment.tracker
                tracker.track(TrackingEvent(8))
            }
            else -> {
                val onItemClick = fragment as (Any?) -> Unit
                val card = payload
                onItemClick(card)
            }
        }
    }
}
