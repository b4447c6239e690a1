/*
 * Binds a two-text feed row for an unknown-type ZalmeBex item. It applies the first-item or plain
 * background and ripple. It shows the date and headline from newsSourceInfo. Tapping anywhere on
 * the row calls onUnknownPersonnelChange with news and viewType. The row has no image and no
 * buttons, so the root is the only click target.
 */
package app.home.feed

import android.annotation.SuppressLint
import android.util.TypedValue
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.ViewDataBinding
import newsfeed.binding.TwoTextBinding as ZalmeBexBinding
import app.util7.DateFormats
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.welrerio.R
import com.welrerio.domain.entity.FeedBody
import com.welrerio.domain.entity.ZalmeBex
import com.welrerio.domain.entity.UnknownZalmeBex

/**
 * 人事異動ニュース
 */
@EpoxyModelClass(layout = R.layout.main_home_item_home_feed_unknown_personnel_change_news)
@SuppressLint("NonConstantResourceId")
abstract class ZalmeBexModel : DataBindingEpoxyModel(), FeedBodyHolder<FeedBody> {
    /**
     * news is part of hashCode, so a change to news alone rebinds.
     * FeedVisibilityScrollListener reads it through FeedBodyHolder as a FeedBody.
     */
    @EpoxyAttribute
    override lateinit var news: ZalmeBex<UnknownZalmeBex>

    /**
     * Hashed, so moving into or out of the first position rebinds the row with the other
     * background.
     */
    @EpoxyAttribute
    @JvmField var isFirstItem: Boolean = false
    /**
     * Hashed and handed to the listener on click so the receiver can tell rows apart.
     */
    @EpoxyAttribute
    @JvmField var viewType: Int = 0

    /**
     * Not hashed; the click lambda reads it at tap time, so a null listener leaves taps without
     * effect.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var listener: NewsEventListener? = null

    /**
     * require throws IllegalArgumentException unless the binding is the TwoTextBinding class,
     * imported under this name.
     */
    override fun setDataBindingVariables(dataBinding: ViewDataBinding) {
        require(dataBinding is ZalmeBexBinding)

        val root = dataBinding.root
        if (isFirstItem) {
            root.setBackgroundResource(R.drawable.main_home_bg_feed_first_item)
            root.foreground = AppCompatResources.getDrawable(root.context, R.drawable.main_home_bg_feed_first_item_ripple)
        } else {
            root.setBackgroundResource(R.color.white)
            val context = root.context
            val value = TypedValue()
            context.theme.resolveAttribute(R.attr.selectableItemBackground, value, true)
            root.foreground = AppCompatResources.getDrawable(context, value.resourceId)
        }

        // The root view is the only click target in this row.
        dataBinding.root.setOnClickListener { listener?.onUnknownPersonnelChange(news, viewType) }

        // publishedDate may be null; the text is then null, which a TextView shows as empty.
        dataBinding.dateText.text = news.newsSourceInfo.publishedDate?.let { DateFormats.formatRelative(it) }
        // The headline comes from newsSourceInfo, the same source as the date.
        dataBinding.titleText.text = news.newsSourceInfo.headline
    }
}
