package listener

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * A Glide request listener in the short form the image screens implement: each callback returns
 * false, so Glide still puts the image (or the error drawable) into the target.
 */
interface ImageLoadListener<R> : RequestListener<R> {
    fun onLoadFailed(e: GlideException?, target: Target<R>)

    fun onResourceReady(resource: R?, model: Any, dataSource: DataSource)

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<R>, isFirstResource: Boolean): Boolean {
        onLoadFailed(e, target)
        return false
    }

    override fun onResourceReady(resource: R & Any, model: Any, target: Target<R>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        onResourceReady(resource, model, dataSource)
        return false
    }
}
