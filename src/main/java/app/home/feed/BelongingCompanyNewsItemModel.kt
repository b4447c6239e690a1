/*
 * Binds one BelongingCompanyNews into a feed row as an Epoxy data-binding model. Binding picks the
 * background and ripple from isFirstItem, wires the row and dismiss taps to clickListener, and
 * fills in the date and title. It then either loads the OGP image through imageLoader or falls
 * back to the body text. The imageLoaded flag is written by the Glide callbacks and bindBodyText,
 * then read when dismiss is tapped. imageLoader is lateinit, so it must be set before binding.
 */
package app.home.feed

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.databinding.ViewDataBinding
import androidx.appcompat.content.res.AppCompatResources
import app.toolbar.setVisible
import app.text.ShowMoreText
import app.util7.DateFormats
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.welrerio.R
import com.welrerio.domain.entity.BelongingCompanyNews
import databinding.MainHomeItemFeedBelongingcompanynewsBinding
import image.ImageLoader

/**
 * フィードの所属社ニュースのアイテム。
 */
@SuppressLint("NonConstantResourceId")
@EpoxyModelClass(layout = R.layout.main_home_item_feed_belongingcompanynews)
abstract class BelongingCompanyNewsItemModel : DataBindingEpoxyModel(),
    FeedBodyHolder<BelongingCompanyNews> {

    @EpoxyAttribute
    override lateinit var news: BelongingCompanyNews

    @EpoxyAttribute
    @JvmField
    var isFirstItem: Boolean = false

    @EpoxyAttribute
    @JvmField
    var clickListener: NewsEventListener? = null

    /**
     * DoNotHash leaves this out of Epoxy's model diffing, so flipping it during a load does not
     * mark the model as changed.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    @JvmField
    var imageLoaded: Boolean = false

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var imageLoader: ImageLoader

    /**
     * getViewType returns this value, so Epoxy only recycles views between models sharing it; both
     * listener callbacks also receive it.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    @JvmField var viewType: Int = 0

    override fun getViewType(): Int {
        return viewType
    }

    override fun setDataBindingVariables(binding: ViewDataBinding) {
        // Throws IllegalArgumentException for any other binding class; afterwards the binding is
        // smart-cast to the typed fields.
        require(binding is MainHomeItemFeedBelongingcompanynewsBinding)
        binding.root.apply {
            if (isFirstItem) {
                setBackgroundResource(R.drawable.main_home_bg_feed_first_item)
                foreground = AppCompatResources.getDrawable(context, R.drawable.main_home_bg_feed_first_item_ripple)
            } else {
                setBackgroundResource(R.color.white)
                // Resolves the theme's selectableItemBackground attribute to a drawable resource
                // id, following references.
                val selectableItemBackground = TypedValue().run {
                    context.theme.resolveAttribute(R.attr.selectableItemBackground, this, true)
                    resourceId
                }
                foreground = AppCompatResources.getDrawable(context, selectableItemBackground)
            }
        }
        binding.root.setOnClickListener {
            clickListener?.onBelongingCompanyNews(news, viewType)
        }
        binding.date.text = DateFormats.formatRelative(news.publishedDate)
        binding.title.text = news.title
        // Resets a recycled view to the image state before the asynchronous load, so body text
        // from a previous item does not linger.
        binding.ogpImage.setVisible(true)
        binding.body.setVisible(false)
        // An empty or whitespace-only URL skips loading and shows the body text straight away.
        if (news.ogpImageUrl.isNotBlank()) {
            imageLoader.load(news.ogpImageUrl)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean,
                    ): Boolean {
                        // A failed load swaps the image for the body text; returning false lets
                        // Glide continue its own failure handling.
                        bindBodyText(binding)
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean,
                    ): Boolean {
                        binding.ogpImage.setVisible(true)
                        binding.body.setVisible(false)
                        // Remembered so a later dismiss tap can report whether the image was
                        // shown.
                        imageLoaded = true
                        return false
                    }
                })
                .into(binding.ogpImage)
        } else {
            bindBodyText(binding)
        }
        binding.dismissButton.setOnClickListener {
            // Sends imageLoaded as it stands at tap time, which is false while a load is still
            // pending.
            clickListener?.onBelongingCompanyNewsFlagged(news, imageLoaded, viewType)
        }
    }

    /**
     * Shared by the failure callback and the blank-URL path: it hides the image, shows the body
     * with a localized show-more label, and clears imageLoaded.
     */
    fun bindBodyText(binding: MainHomeItemFeedBelongingcompanynewsBinding) {
        binding.ogpImage.setVisible(false)
        val showMoreText = binding.root.context.getString(R.string.feed_body_show_more)
        binding.body.apply {
            ShowMoreText.setText(this, news.body, showMoreText)
            setVisible(true)
        }
        imageLoaded = false
    }
}
