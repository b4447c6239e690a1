/*
 * Binds a securities report link row. When the item has a url, the title turns blue and a tap goes
 * through ClickDispatcher kind 0, which tracks the click and passes the url to the listener.
 * Without a url the title turns gray and stops responding to taps. The release date is shown as
 * subtitle text either way.
 */
package ui.epoxy.model

import app.analytics.event.Tracker
import app.binding.TextActionHolder
import app.finance.format.SecuritiesReportLinkState
import app.injection.FinanceItemListener
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.DataBindingEpoxyModel
import androidx.core.content.ContextCompat
import com.welrerio.R
import androidx.databinding.ViewDataBinding

abstract class TextActionModel : DataBindingEpoxyModel() {

    @EpoxyAttribute
    lateinit var item: SecuritiesReportLinkState.SecuritiesReportLink

    @EpoxyAttribute
    lateinit var listener: FinanceItemListener

    @EpoxyAttribute
    lateinit var tracker: Tracker

    override fun setDataBindingVariables(binding: ViewDataBinding) {
        val holder = binding as? TextActionHolder ?: return
        val context = holder.root.context
        val actionView = holder.titleText
        val url = item.url
        if (url != null) {
            actionView.setOnClickListener(ClickDispatcher(this, 0, url))
            actionView.setTextColor(ContextCompat.getColor(context, R.color.blue_action))
        } else {
            // Recycled views can carry the listener from an earlier row that had a url, so it is
            // cleared here.
            actionView.setOnClickListener(null)
            // setOnClickListener makes a view clickable even when given null, so clickability has
            // to be switched off after it.
            actionView.setClickable(false)
            actionView.setTextColor(ContextCompat.getColor(context, R.color.gray_757575))
        }
        holder.subtitleText.text = item.releaseDate.toString()
    }
}
