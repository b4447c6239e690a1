/*
 * Binds a plain telephone call history entry onto its row: display text, date, and a call-type
 * color and icon from CallViewHelpers. Unlike the colleague and person rows, a tap sends no entry
 * and reports only a header click.
 */
package app.callhistory.model

import android.view.View
import androidx.databinding.ViewDataBinding
import app.calllog.model.CallHistory
import app.viewmodel.CallViewHelpers
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.EpoxyAttribute
import com.welrerio.domain.constant.DateType
import app.calllog.binding.SimpleCallHistoryViewHolder

abstract class SimpleCallHistoryItemModel : DataBindingEpoxyModel() {
    @EpoxyAttribute
    lateinit var simpleCallHistory: CallHistory.TelephoneCallHistory

    @EpoxyAttribute
    var showDivider: Boolean = false

    @EpoxyAttribute(hash = false)
    var listener: CallHistoryListener? = null

    override fun setDataBindingVariables(holder: ViewDataBinding) {
        // Returns early for any other binding class, leaving its views as they were.
        if (holder !is SimpleCallHistoryViewHolder) {
            return
        }
        holder.displayText.text = simpleCallHistory.displayText

        CallViewHelpers.setCallTextColor(
            textView = holder.displayText,
            historyType = simpleCallHistory.callType
        )

        holder.dateText.text =
            DateType.Time.dateToString(simpleCallHistory.dateTime)

        // アイコンセットする
        CallViewHelpers.setCallIcon(
            imageView = holder.callTypeIcon,
            historyType = simpleCallHistory.callType
        )

        // The listener is read when the row is tapped, not when it is bound, so a listener set
        // later still receives the click.
        holder.rowView.setOnClickListener {
            listener?.onHeaderClicked()
        }

        holder.dividerTop.visibility = if (showDivider) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
