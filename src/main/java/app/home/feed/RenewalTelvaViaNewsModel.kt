/*
 * Binds a feed row for a renewal news item. It applies the first-item or plain background and
 * ripple. It shows the relative date and headline. It takes the company name from oldTelvaVia and
 * loads the image for newTelvaVia. Tapping the row and tapping the message button call two
 * different listener methods, and both receive news and viewType. There is no fallback when the
 * image fails to load.
 */
package app.home.feed

import android.annotation.SuppressLint
import android.util.TypedValue
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.ViewDataBinding
import newsfeed.binding.RenewalBaseBinding as RenewalTelvaViaNewsBinding
import app.image.ImageRequest
import app.imageloader.ImageLoader
import app.util7.DateFormats
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.welrerio.R
import com.welrerio.domain.constant.TelvaViaImageSize
import com.welrerio.domain.entity.RenewalTelvaViaNews

/**
 * 人物ニュース
 */
@EpoxyModelClass(layout = R.layout.main_home_item_home_feed_renewal_biz_card_news)
@SuppressLint("NonConstantResourceId")
abstract class RenewalTelvaViaNewsModel : DataBindingEpoxyModel(), FeedBodyHolder<RenewalTelvaViaNews> {
    /**
     * news is part of hashCode, so a change to news alone rebinds this item.
     */
    @EpoxyAttribute
    override lateinit var news: RenewalTelvaViaNews
    /**
     * Hashed, so a change in first-item status rebinds the row with the matching background.
     */
    @EpoxyAttribute
    @JvmField var isFirstItem: Boolean = false
    /**
     * Passed through to both listener calls so the receiver can tell rows apart; it is hashed as
     * well.
     */
    @EpoxyAttribute
    @JvmField var viewType: Int = 0

    /**
     * Neither the loader nor the listener is hashed, so replacing them alone does not rebind.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var imageLoader: ImageLoader

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var listener: NewsEventListener? = null

    /**
     * Throws IllegalArgumentException unless the binding is the RenewalBaseBinding class, imported
     * under this name.
     */
    override fun setDataBindingVariables(dataBinding: ViewDataBinding) {
        require(dataBinding is RenewalTelvaViaNewsBinding)

        val root = dataBinding.root
        // The first row gets its own background and ripple; other rows get white with the theme's
        // selectable-item ripple resolved as a drawable resource.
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

        // The root handler calls onRenewalTelvaViaNewsAction; the message button below calls
        // onRenewalTelvaViaNews.
        dataBinding.root.setOnClickListener { listener?.onRenewalTelvaViaNewsAction(news, viewType) }

        dataBinding.dateText.text = DateFormats.formatRelative(news.publishedDate)
        dataBinding.titleText.text = news.headline
        // The company name comes from the old record, while the image below uses the new record's
        // id.
        dataBinding.companyNameText.text = news.oldTelvaVia.companyName
        // The request is built from the id and the M size; unlike the company-news row, no result
        // listener is attached.
        imageLoader.load(ImageRequest(news.newTelvaVia.id, TelvaViaImageSize.M))
                .into(dataBinding.telvaViaImage)
        dataBinding.messageButton.setOnClickListener { listener?.onRenewalTelvaViaNews(news, viewType) }
    }
}
