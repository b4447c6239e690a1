/*
 * Binds one company-news feed row: it picks the first-item or plain background and ripple, fills
 * in the date, title and company name, and sends clicks to the listener. It then shows either the
 * first non-blank OGP image or the body text. The image load is asynchronous, so the row first
 * shows the image slot. The Glide listener later keeps the image or switches to the body, and
 * records the result in ogpImageLoaded. FeedBodyHolder exposes news so
 * FeedVisibilityScrollListener can report this row as an impression.
 */
package app.home.feed

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.ViewDataBinding
import app.glide.SimpleRequestListener
import app.home.databinding.CompanyNewsBinding
import app.imageloader.ImageLoader
import app.toolbar.setVisible
import app.ui.styles.setBodyText
import app.util7.DateFormats
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.target.Target
import com.welrerio.R
import com.welrerio.domain.entity.CompanyNews

/**
 * 企業ニュース
 */
@EpoxyModelClass(layout = R.layout.main_home_item_company_news)
@SuppressLint("NonConstantResourceId")
abstract class AbstractCompanyNewsModel : DataBindingEpoxyModel(), FeedBodyHolder<CompanyNews> {
    /**
     * news is part of hashCode, so a change to news alone makes the list rebind this item.
     */
    @EpoxyAttribute
    override lateinit var news: CompanyNews
    /**
     * Hashed, so moving an item into or out of the first position rebinds it with the other
     * background.
     */
    @EpoxyAttribute
    var isFirstItem: Boolean = false
    @EpoxyAttribute
    override var viewType: Int = 0

    /**
     * Kept out of the hash, so a new loader or listener instance alone does not trigger a rebind.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var imageLoader: ImageLoader

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var listener: NewsEventListener? = null

    /**
     * Written by the bind and image callbacks rather than by the controller; being unhashed, these
     * writes do not change the model's hash.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var ogpImageLoaded: Boolean = false

    override fun setDataBindingVariables(dataBinding: ViewDataBinding) {
        // Throws IllegalArgumentException if the layout inflated a different binding class.
        require(dataBinding is CompanyNewsBinding)

        val root = dataBinding.root
        // The first row gets its own background and ripple; every other row gets white plus the
        // theme's selectable-item ripple.
        if (isFirstItem) {
            root.setBackgroundResource(R.drawable.main_home_bg_feed_first_item)
            root.foreground = AppCompatResources.getDrawable(root.context, R.drawable.main_home_bg_feed_first_item_ripple)
        } else {
            root.setBackgroundResource(R.color.white)
            val context = root.context
            val value = TypedValue()
            // resolveRefs is true, so resourceId holds the final drawable resource behind the
            // theme attribute.
            context.theme.resolveAttribute(R.attr.selectableItemBackground, value, true)
            root.foreground = AppCompatResources.getDrawable(context, value.resourceId)
        }

        // The lambdas read listener when the click happens, so a null listener makes the clicks do
        // nothing.
        dataBinding.root.setOnClickListener { listener?.onItemClick(this) }

        dataBinding.tvDate.text = DateFormats.formatRelative(news.publishedDate)
        dataBinding.tvNewsTitle.text = news.title
        dataBinding.tvCompanyName.text = news.companyName
        // Resets a recycled view to the image state before the load; a view that last showed the
        // body would otherwise keep it.
        dataBinding.ogpImage.setVisible(true)
        dataBinding.body.setVisible(false)
        dataBinding.btnPopup.setOnClickListener { listener?.onMenuClick(it, this) }

        // OGPのURLがあるなら優先表示、読み込み失敗時は本文を表示
        val imageUrl = news.ogpImageUrls.firstOrNull { it.isNotBlank() }
        // Blank entries are skipped, e.g. ["", "  ", "a"] loads "a"; an empty or all-blank list
        // goes straight to the body.
        if (imageUrl != null) {
            imageLoader.load(imageUrl)
                    .listener(object : SimpleRequestListener<Drawable>() {
                        override fun onLoadFailed(e: GlideException?, target: Target<Drawable>) {
                            // Runs after bind returns, so on failure the image slot that was shown
                            // during loading is replaced by the body.
                            dataBinding.showBodyFallback()
                        }

                        override fun onResourceReady(resource: Drawable, model: Any, dataSource: DataSource) {
                            dataBinding.ogpImage.setVisible(true)
                            dataBinding.body.setVisible(false)
                            // Success restates the image-visible state and marks the image as
                            // loaded.
                            ogpImageLoaded = true
                        }
                    })
                    .into(dataBinding.ogpImage)
        } else {
            dataBinding.showBodyFallback()
        }

        dataBinding.btnRegister.setOnClickListener { listener?.onRegisterClick(this) }
        // GONE rather than INVISIBLE, so the followed-company area takes no space for companies
        // that are not followed.
        dataBinding.followedCompanyTextArea.setVisibility(if (news.isFollowingCompany) View.VISIBLE else View.GONE)
    }

    /**
     * Shared by the no-URL path and the load-failure path; it renders news.body with the "show
     * more" label and clears ogpImageLoaded.
     */
    private fun CompanyNewsBinding.showBodyFallback() {
        ogpImage.setVisible(false)
        val moreString = root.context.getString(R.string.feed_body_show_more)
        body.setBodyText(news.body, moreString)
        body.setVisible(true)
        ogpImageLoaded = false
    }
}
