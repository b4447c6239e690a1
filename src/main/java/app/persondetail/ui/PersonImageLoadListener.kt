package app.persondetail.ui

import android.graphics.Bitmap
import app.screen2.ClickRouter
import com.bumptech.glide.load.engine.GlideException
import com.welrerio.legacy.presentation.persondetail.PersonDetailActivity

class PersonImageLoadListener(
  val activity: PersonDetailActivity,
) : ca.h_2<Bitmap> {
  /**
   * On failure nothing happens, so no click listener is set.
   */
  override fun c(
    e: GlideException?,
    target: da.g_2<Bitmap>
  ) {
  }

  override fun i(
    resource: Bitmap?,
    model: Any,
    dataSource: k9.a_2
  ) {
    // The image becomes clickable only after a bitmap has loaded.
    activity.binding.personImageView.setOnClickListener(ClickRouter(1, activity))
  }
}
