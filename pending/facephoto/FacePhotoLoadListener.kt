package facephoto

import android.graphics.Bitmap
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.welrerio.feature.imagepreview.facephoto.FacePhotoActivity

// loading progress bar / error layout 向け
internal class FacePhotoLoadListener(
    private val activity: FacePhotoActivity,
) : RequestListener<Bitmap> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Bitmap>,
        isFirstResource: Boolean
    ): Boolean {
        // The progress bar is hidden on both outcomes. The error layout is shown only on failure.
        activity.binding.progressBar.visibility = View.GONE
        activity.binding.errorLayout.visibility = View.VISIBLE
        // Returning false lets Glide go on with its default failure handling on the target.
        return false
    }

    override fun onResourceReady(
        resource: Bitmap,
        model: Any,
        target: Target<Bitmap>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        activity.binding.progressBar.visibility = View.GONE
        activity.binding.errorLayout.visibility = View.GONE
        // Returning false lets Glide still deliver the bitmap to the target. Returning true would
        // leave the image unset.
        return false
    }
}
