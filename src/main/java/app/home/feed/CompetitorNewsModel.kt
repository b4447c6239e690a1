/*
 * Binds a competitor news item into an Epoxy row, showing either its OGP image or its styled body
 * text in the same slot. Binding starts with the image visible, and the Glide listener either
 * keeps it or falls back to bindBody, which also runs at once when the URL is blank. The
 * imageShown flag records which of the two is showing and goes with taps on clickTarget to
 * onCompetitorNews, while taps on the whole row go to onCompetitorNewsAction. news and imageLoader
 * must be assigned before binding.
 */
package app.home.feed

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.ViewDataBinding
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.welrerio.R
import com.welrerio.domain.entity.CompetitorNews
import app.ui.styles.setStyledText
import m20.ImageLoader
import ov.CompetitorNewsBinding
import app.toolbar.setVisible
import app.util7.formatRelative

@SuppressLint("NonConstantResourceId")
abstract class CompetitorNewsModel : DataBindingEpoxyModel(), FeedBodyHolder<CompetitorNews> {
    override lateinit var news: CompetitorNews

    /**
     * 最初のアイテムかどうか
     */
    var firstItem: Boolean = false

    /**
     * Passed to the listener as its position argument in both click callbacks.
     */
    @JvmField var viewType: Int = 0

    lateinit var imageLoader: ImageLoader

    var listener: NewsEventListener? = null

    /**
     * True only after the image has loaded; bindBody sets it back to false.
     */
    var imageShown: Boolean = false

    final override fun setDataBindingVariables(holder: ViewDataBinding) {
        // Fails with IllegalArgumentException if Epoxy hands over any other binding type.
        require(holder is CompetitorNewsBinding)
        with(holder.root) {
            if (firstItem) {
                setBackgroundResource(R.drawable.main_home_bg_feed_first_item)
                foreground = AppCompatResources.getDrawable(context, R.drawable.main_home_bg_feed_first_item_ripple)
            } else {
                setBackgroundResource(R.color.white)
                // Resolves the theme's selectableItemBackground attribute to its resource id, then
                // loads that drawable as the ripple foreground.
                foreground = TypedValue().apply {
                    context.theme.resolveAttribute(R.attr.selectableItemBackground, this, true)
                }.let { AppCompatResources.getDrawable(context, it.resourceId) }
            }
        }
        holder.root.setOnClickListener {
            listener?.onCompetitorNewsAction(news, viewType)
        }
        holder.publishedDate.text = formatRelative(publishedDate = news.publishedDate)
        holder.title.text = news.title
        // Joins competitor names with the localized separator; for competitors A and B the text is
        // A, separator, B, and an empty list gives empty text.
        holder.competitors.text = news.competitors.joinToString(
            separator = holder.root.context.getString(R.string.feed_competitor_news_companies_separator)
        ) { it.name }
        // Image first; a blank URL or a failed load swaps to the body below.
        holder.ogpImage.setVisible(true)
        holder.body.setVisible(false)
        if (news.ogpImageUrl.isNotBlank()) {
            imageLoader.loadUrlDrawable(news.ogpImageUrl)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        bindBody(holder)
                        // Returning false lets Glide continue its normal failure handling on the
                        // target.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        holder.ogpImage.setVisible(true)
                        holder.body.setVisible(false)
                        imageShown = true
                        // Returning false lets Glide put the drawable into ogpImage.
                        return false
                    }
                }).into(holder.ogpImage)
        } else {
            bindBody(holder)
        }
        holder.clickTarget.setOnClickListener {
            listener?.onCompetitorNews(news, imageShown, viewType)
        }
    }

    private fun bindBody(binding: CompetitorNewsBinding) {
        binding.ogpImage.setVisible(false)
        val ellipsis = binding.root.context.getString(R.string.feed_body_show_more)
        binding.body.setStyledText(markdownText = news.body, ellipsis = ellipsis)
        binding.body.setVisible(true)
        imageShown = false
    }
}
