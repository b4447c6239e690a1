/*
 * Loads an image once it has both an ImageLoader and an ImageRequest, which data binding supplies
 * in either order through the two adapters. Each private setter stores its value. If the other
 * value is already present, the setter has the loader load the request's drawable into this view.
 * So whichever value arrives second triggers the first load, and each later non-null change loads
 * again.
 */
package com.welrerio.viewcomponent.bizcardimageview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.BindingAdapter
import com.welrerio.R
import app.image.ImageLoader
import app.telvavia.cache.ImageRequest

class TelvaViaImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    init {
        // A background set in XML is kept; only a view with no background gets the card
        // background.
        if (background == null) {
            setBackgroundResource(R.drawable.bg_biz_card)
        }
    }

    var imageLoader: ImageLoader? = null
        private set(imageLoader) {
            field = imageLoader
            if (imageLoader != null) {
                request?.let {
                    imageLoader.loadRequestDrawable(it).into(this)
                }
            }
        }

    var request: ImageRequest? = null
        private set(request) {
            field = request
            if (imageLoader != null && request != null) {
                imageLoader?.loadRequestDrawable(request)?.into(this)
            }
        }

    companion object {
        @JvmStatic
        @BindingAdapter("imageLoader")
        fun bindImageLoader(view: TelvaViaImageView, imageLoader: ImageLoader?) {
            view.imageLoader = imageLoader
        }

        @JvmStatic
        @BindingAdapter("imageRequest")
        fun bindRequest(view: TelvaViaImageView, request: ImageRequest?) {
            view.request = request
        }
    }
}
