/*
 * Passes the outcome of a Glide bitmap load to the card screen. On success, the fragment's action
 * creator gets the bitmap with a null error, and the parent fragment also gets the bitmap if it
 * implements CropCallback. On failure, the action creator gets a null bitmap and Glide's
 * exception, which may itself be null.
 */
package com.welrerio.feature.virtualcard.main.zenvetro.myvirtualcard

import android.graphics.Bitmap
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import zenvetro.CropCallback

/**
 * Glideのアイコン読み込み結果の受け口
 *
 * @param fragment 読み込み結果を通知する画面
 */
class IconLoadRequestListener(private val fragment: MyVirtualCardFragment) :
    RequestListener<Bitmap> {

    override fun onResourceReady(
        resource: Bitmap,
        model: Any,
        target: Target<Bitmap>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        fragment.virtualCardIconSuggestDialogStateFetchActionCreator.execute(resource, null)
        (fragment.parentFragment as? CropCallback)?.onLoadSuccess(resource)
        // Returning false lets Glide go on and set the bitmap on its target as usual.
        return false
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Bitmap>,
        isFirstResource: Boolean
    ): Boolean {
        fragment.virtualCardIconSuggestDialogStateFetchActionCreator.execute(null, e)
        // Returning false leaves the target's own failure handling to Glide.
        return false
    }
}
