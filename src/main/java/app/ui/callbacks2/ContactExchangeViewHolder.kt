package app.ui.callbacks2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welrerio.domain.entity.TelvaVia

/**
 * A card exchange row of a person's detail, with the switch that shows or hides the exchange; the
 * switch reports the row's card to [listener].
 */
class ContactExchangeViewHolder(view: View, val listener: Listener) : RecyclerView.ViewHolder(view) {

    interface Listener {
        fun onPersonDetailSwitchContactExchangeChanged(telvaViaId: String)
    }

    /** The card the row shows. */
    class ContactExchangeItem(val telvaVia: TelvaVia)
}
