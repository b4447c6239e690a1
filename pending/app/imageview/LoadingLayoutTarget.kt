package app.imageview

import android.widget.ImageView
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.target.ViewTarget
import com.welrerio.viewcomponent.bizcardimageview.TelvaViaImageLoadingLayout

/**
 * Loads the requested image into [layout]'s image view; the layout shows its loading shimmer
 * until the image is there or has failed.
 */
fun <T> RequestBuilder<T>.intoLoadingLayout(layout: TelvaViaImageLoadingLayout): ViewTarget<ImageView, T> {
    layout.setLoading(true)
    return listener(object : RequestListener<T> {
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<T>, isFirstResource: Boolean): Boolean {
            layout.setLoading(false)
            return false
        }

        override fun onResourceReady(resource: T & Any, model: Any, target: Target<T>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
            layout.setLoading(false)
            return false
        }
    }).into(layout.telvaViaImageView)
}
