package app.persondetail.ui

import android.graphics.Bitmap
import app.screen2.ClickRouter
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.welrerio.legacy.presentation.persondetail.PersonDetailActivity

class PersonImageLoadListener(
  val activity: PersonDetailActivity,
) : RequestListener<Bitmap> {
  override fun onLoadFailed(
    e: GlideException?,
    model: Any?,
    target: Target<Bitmap>,
    isFirstResource: Boolean
  ): Boolean = false

  override fun onResourceReady(
    resource: Bitmap,
    model: Any,
    target: Target<Bitmap>?,
    dataSource: DataSource,
    isFirstResource: Boolean
  ): Boolean {
    // The image becomes clickable only after a bitmap has loaded. Returning false still lets
    // Glide put the bitmap on the target.
    activity.binding.personImageView.setOnClickListener(ClickRouter(1, activity))
    return false
  }
}
