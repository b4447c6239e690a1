/*
 * Clears the loading flag on a card holder's binding when a Glide bitmap load ends, on failure or
 * success, and leaves Glide's own handling of the result in place.
 */
package com.welrerio.legacy.presentation.userdetail

import android.graphics.Bitmap
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class AvatarLoadListener(val host: UserSummaryAdapter.VirtualCardViewHolder) : RequestListener<Bitmap> {

    override fun onLoadFailed(
        throwable: GlideException?,
        model: Any?,
        target: Target<Bitmap>,
        isFirstResource: Boolean
    ): Boolean {
        host.binding.setIsLoading(false)
        // Returning false lets Glide go on to hand the failure or the bitmap to the target as
        // usual.
        return false
    }

    override fun onResourceReady(
        resource: Bitmap,
        model: Any,
        target: Target<Bitmap>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        host.binding.setIsLoading(false)
        return false
    }
}
