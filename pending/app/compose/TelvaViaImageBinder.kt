package app.compose

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.welrerio.viewcomponent.bizcardimageview.TelvaViaImageLoadingLayout

/** Loads a card image into its loading layout, which shimmers until the bitmap is there. */
object TelvaViaImageBinder {
    fun bind(request: RequestBuilder<Bitmap>, layout: TelvaViaImageLoadingLayout) {
        layout.setLoading(true)
        request.into(object : CustomViewTarget<TelvaViaImageLoadingLayout, Bitmap>(layout) {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                layout.telvaViaImageView.setImageBitmap(resource)
                layout.setLoading(false)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                layout.setLoading(false)
            }

            override fun onResourceCleared(placeholder: Drawable?) {
                layout.telvaViaImageView.setImageDrawable(placeholder)
            }
        })
    }
}
