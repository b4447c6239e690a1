/*
 * Epoxy row model that binds one InternalNews item into a thumbnail layout through data binding.
 * The builder sets the annotated attributes, and setDataBindingVariables then applies the
 * background, the click handlers, the date, the headline, the owner avatar and name, and the main
 * image. The lateinit attributes must all be assigned before binding, or reading them throws. The
 * item property exposes the news for the ListRow contract.
 */
package app.home.feed

import android.annotation.SuppressLint
import android.util.TypedValue
import androidx.databinding.ViewDataBinding
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.EpoxyAttribute
import com.welrerio.R
import com.welrerio.domain.constant.TelvaViaImageSize
import com.welrerio.domain.entity.InternalNews
import newsfeed.binding.ThumbnailItemBinding
import app.image.ImageLoader
import app.image.request.ImageRequest
import app.resources.ResourceUtils
import app.util7.DateFormats
import app.user.UserUseCase

@SuppressLint("NonConstantResourceId")
abstract class InternalNewsModel : DataBindingEpoxyModel(),
    ListRow<InternalNews> {

    @EpoxyAttribute
    lateinit var news: InternalNews

    @EpoxyAttribute
    var isFirstItem: Boolean = false

    /**
     * Passed back unchanged to the click listener together with the news item.
     */
    @EpoxyAttribute
    var position: Int = 0

    @EpoxyAttribute
    var clickListener: NewsEventListener? = null

    @EpoxyAttribute
    lateinit var imageLoader: ImageLoader

    @EpoxyAttribute
    lateinit var userUseCase: UserUseCase

    final override fun setDataBindingVariables(binding: ViewDataBinding) {
        // Fails with IllegalArgumentException if the model is bound to any layout other than
        // ThumbnailItemBinding, which also smart-casts binding for the lines below.
        require(binding is ThumbnailItemBinding)
        with(binding.root) {
            // The first row gets its own background and ripple drawables. Every other row gets a
            // white background plus the theme's selectableItemBackground as its foreground ripple.
            if (isFirstItem) {
                setBackgroundResource(R.drawable.main_home_bg_feed_first_item)
                foreground = ResourceUtils.getDrawable(context, R.drawable.main_home_bg_feed_first_item_ripple)
            } else {
                setBackgroundResource(R.color.white)
                val value = TypedValue()
                // resolveRefs set to true makes value.resourceId point at the final drawable
                // instead of at another attribute.
                context.theme.resolveAttribute(R.attr.selectableItemBackground, value, true)
                foreground = ResourceUtils.getDrawable(context, value.resourceId)
            }
            // The root and the thumbnail both report onInternalNews with the same news. With no
            // clickListener, taps do nothing.
            setOnClickListener { clickListener?.onInternalNews(news, position) }
        }
        binding.date.text = DateFormats.formatDate(news.publishedDate)
        binding.headline.text = news.headline
        // The avatar is loaded by the owner's userId directly into the icon view, and the name
        // below uses the owner's toString.
        userUseCase.loadUserImage(news.telvaVia.owner.userId, binding.userIconImage)
        binding.userName.text = news.telvaVia.owner.toString()
        // The image request is keyed by the telvaVia id at size M and loaded into the main image
        // view.
        imageLoader.load(
            ImageRequest(news.telvaVia.id, TelvaViaImageSize.M)
        ).into(binding.image)
        binding.thumbnail.setOnClickListener { clickListener?.onInternalNews(news, position) }
    }

    final override val item: InternalNews
        get() = news

}
