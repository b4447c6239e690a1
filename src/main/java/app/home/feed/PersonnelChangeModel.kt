/*
 * Binds a personnel change item into an Epoxy row, taking its date, headline, company name and
 * change details from newsSourceInfo. The row background depends on firstItem, and two click
 * listeners report the same news and viewType to different listener callbacks. news must be
 * assigned before binding.
 */
package app.home.feed

import android.annotation.SuppressLint
import android.util.TypedValue
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.ViewDataBinding
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.welrerio.R
import com.welrerio.domain.entity.TelvaViaZalmeBex
import com.welrerio.domain.entity.ZalmeBex
import newsfeed.binding.PersonnelChangeBaseBinding as PersonnelChangeBinding
import app.util7.formatRelative

@SuppressLint("NonConstantResourceId")
abstract class PersonnelChangeModel : DataBindingEpoxyModel(),
    FeedBodyHolder<ZalmeBex<TelvaViaZalmeBex>> {

    override lateinit var news: ZalmeBex<TelvaViaZalmeBex>

    var firstItem: Boolean = false

    /**
     * Forwarded as the position argument of both listener calls.
     */
    @JvmField var viewType: Int = 0

    var listener: NewsEventListener? = null

    final override fun setDataBindingVariables(holder: ViewDataBinding) {
        // Throws IllegalArgumentException when the binding is of any other type.
        require(holder is PersonnelChangeBinding)
        with(holder.root) {
            // The first row gets its own background drawable and ripple; other rows use white with
            // the theme's selectable item background.
            if (firstItem) {
                setBackgroundResource(R.drawable.main_home_bg_feed_first_item)
                foreground = AppCompatResources.getDrawable(context, R.drawable.main_home_bg_feed_first_item_ripple)
            } else {
                setBackgroundResource(R.color.white)
                foreground = TypedValue().apply {
                    context.theme.resolveAttribute(R.attr.selectableItemBackground, this, true)
                }.let { AppCompatResources.getDrawable(context, it.resourceId) }
            }
        }
        // A row tap fires the Action callback, while the inner button fires
        // onTelvaViaPersonnelChange.
        holder.root.setOnClickListener {
            listener?.onTelvaViaPersonnelChangeAction(news, viewType)
        }
        // All displayed fields come from newsSourceInfo. The company name comes from oldTelvaVia.
        holder.dateText.text = news.newsSourceInfo.publishedDate?.let { formatRelative(publishedDate = it) }
        holder.titleText.text = news.newsSourceInfo.headline
        holder.companyNameText.text = news.newsSourceInfo.oldTelvaVia.companyName
        // Hands the whole source info to the custom view, which draws the change details.
        holder.personnelChangeInfoView.setNews(news = news.newsSourceInfo)
        holder.messageButton.setOnClickListener {
            listener?.onTelvaViaPersonnelChange(news, viewType)
        }
    }

}
