/*
 * Binds a person's call history entry onto its data-binding row in an Epoxy list, and marks
 * resigned people with a label and grayer company and department text. A tap on the row reports
 * the entry to the listener, and the more button reports a detail click. The top divider shows
 * only when showDivider is set.
 */
package app.callhistory.model

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import app.calllog.model.CallHistory
import app.viewmodel.CallTypeViews
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.EpoxyAttribute
import com.welrerio.R
import com.welrerio.domain.constant.DateType
import databinding.PersonCallHistoryViewHolder

abstract class PersonCallHistoryItemModel : DataBindingEpoxyModel() {
    @EpoxyAttribute
    lateinit var personCallHistory: CallHistory.TelvaViaCallHistory

    @EpoxyAttribute
    var showDivider: Boolean = false

    /**
     * Excluded from the hash, so swapping listener instances does not by itself count as a change
     * to the model.
     */
    @EpoxyAttribute(hash = false)
    var listener: CallHistoryListener? = null

    override fun setDataBindingVariables(holder: ViewDataBinding) {
        if (holder !is PersonCallHistoryViewHolder) {
            return
        }
        with(holder) {
            val context = root.context

            name.text = personCallHistory.name.toString()
            personCallHistory.callType?.let { CallTypeViews.setCallTypeTextColor(name, it) }

            // When resigned is true, the label shows and both company and department text use
            // gray_bdbdbd. Otherwise the label is hidden and both use gray_757575.
            resignedLabel.isVisible = personCallHistory.resigned

            companyName.text = personCallHistory.companyName
            companyName.setTextColor(ContextCompat.getColor(context, when (personCallHistory.resigned) {
                true -> R.color.gray_bdbdbd
                else -> R.color.gray_757575
            }))
            departmentTitle.text = personCallHistory.departmentTitle.toString()
            departmentTitle.setTextColor(ContextCompat.getColor(context, when (personCallHistory.resigned) {
                true -> R.color.gray_bdbdbd
                else -> R.color.gray_757575
            }))
            dateTime.text = DateType.Time.format(personCallHistory.dateTime)

            // アイコンセットする
            personCallHistory.callType?.let { CallTypeViews.setCallTypeIcon(callTypeIcon, it) }

            rowView.setOnClickListener {
                listener?.onPersonItemClicked(personCallHistory)
            }
            moreButton.setOnClickListener {
                listener?.onDetailClicked()
            }
        }

        // Set on every bind, with GONE as the other branch, so a reused row never keeps a divider
        // from an earlier item.
        holder.dividerTop.visibility = if (showDivider) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
