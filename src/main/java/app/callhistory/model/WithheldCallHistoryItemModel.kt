/*
 * Binds a withheld-number call history entry onto its row. It sets the text color and the icon
 * from the call type, the date text, and the visibility of the top divider.
 */
package app.callhistory.model

import android.annotation.SuppressLint
import android.view.View
import androidx.databinding.ViewDataBinding
import app.calllog.model.CallHistory
import app.viewmodel.CallViewHelpers
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.EpoxyAttribute
import com.welrerio.domain.constant.DateType
import app.calllog.binding.WithheldCallHistoryViewHolder

@SuppressLint("NonConstantResourceId")
abstract class WithheldCallHistoryItemModel : DataBindingEpoxyModel() {
    /**
     * lateinit: this must be set before the row is bound, because setDataBindingVariables reads it
     * without a check.
     */
    @EpoxyAttribute
    lateinit var withheldCallHistory: CallHistory.UnknownCallHistory

    @EpoxyAttribute
    var showDivider: Boolean = false

    override fun setDataBindingVariables(holder: ViewDataBinding) {
        if (holder !is WithheldCallHistoryViewHolder) {
            return
        }
        with(holder) {
            CallViewHelpers.setCallTextColor(
                textView = displayText,
                historyType = withheldCallHistory.callType
            )
            dateText.text =
                DateType.Time.dateToString(withheldCallHistory.dateTime)

            // アイコンセットする
            CallViewHelpers.setCallIcon(
                imageView = callTypeIcon,
                historyType = withheldCallHistory.callType
            )

            // Set on every bind, so a reused row never shows a divider from an earlier item.
            dividerTop.visibility =
                if (showDivider) View.VISIBLE else View.GONE
        }
    }
}
