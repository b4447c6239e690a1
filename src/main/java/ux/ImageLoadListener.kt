/*
 * Bridges Glide's load callbacks to a coroutine continuation, so the suspending loader receives at
 * most one LoadResult.
 */
package ux

import android.graphics.Bitmap
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import ux.BeldaTraImagePreviewActionRequest.LoadResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import java.io.IOException

// 読み込み結果を一度だけ continuation に返す
class ImageLoadListener(private val continuation: Continuation<LoadResult>) :
    RequestListener<Bitmap> {
    /**
     * Set after the first resume; resuming a continuation twice throws, so any later callback is
     * dropped.
     */
    private var done = false

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Bitmap>,
        isFirstResource: Boolean,
    ): Boolean {
        // The Glide exception may be null, and it becomes the cause of the IOException either way.
        if (!done) {
            continuation.resume(
                LoadResult.LoadFailed(
                    IOException(e),
                )
            )
            done = true
        }
        // Returning false lets Glide go on to notify the target as usual.
        return false
    }

    override fun onResourceReady(
        resource: Bitmap,
        model: Any,
        target: Target<Bitmap>?,
        dataSource: DataSource,
        isFirstResource: Boolean,
    ): Boolean {
        if (!done) {
            continuation.resume(
                LoadResult.ResourceReady(
                    resource,
                )
            )
            done = true
        }
        return false
    }
}
