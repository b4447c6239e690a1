/*
 * Binds one colleague call history entry onto its data-binding row in an Epoxy list: name,
 * department, time, a call-type color and icon, and an optional top divider. A tap on the row
 * reports the entry to the listener, and a tap on the more button reports a detail click.
 */
package app.callhistory.model

import android.view.View
import androidx.databinding.ViewDataBinding
import app.calllog.model.CallHistory
import app.viewmodel.CallTypeViews
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.EpoxyAttribute
import com.welrerio.domain.constant.DateType
import databinding.ColleagueCallHistoryViewHolder

abstract class ColleagueCallHistoryItemModel : DataBindingEpoxyModel() {
    @EpoxyAttribute
    lateinit var colleagueCallHistory: CallHistory.UserCallHistory

    @EpoxyAttribute
    var showDivider: Boolean = false

    /**
     * Left out of the hash, so a new listener instance alone does not make Epoxy treat the model
     * as changed.
     */
    @EpoxyAttribute(hash = false)
    var listener: CallHistoryListener? = null

    override fun setDataBindingVariables(holder: ViewDataBinding) {
        if (holder !is ColleagueCallHistoryViewHolder) {
            return
        }
        holder.name.text = colleagueCallHistory.name

        // A null callType leaves the name color and the icon as an earlier bind set them.
        colleagueCallHistory.callType?.let { CallTypeViews.setCallTypeTextColor(holder.name, it) }

        holder.departmentTitle.text = colleagueCallHistory.departmentTitle.toString()

        holder.dateTime.text =
            DateType.Time.format(colleagueCallHistory.dateTime)

        // アイコンセットする
        colleagueCallHistory.callType?.let { CallTypeViews.setCallTypeIcon(holder.callTypeIcon, it) }

        holder.rowView.setOnClickListener {
            listener?.onColleagueItemClicked(colleagueCallHistory)
        }

        holder.moreButton.setOnClickListener {
            listener?.onDetailClicked()
        }

        holder.dividerTop.visibility = if (showDivider) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
