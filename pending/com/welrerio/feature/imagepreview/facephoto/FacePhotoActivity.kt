package com.welrerio.feature.imagepreview.facephoto

import analytics.ScreenViewEvent
import analytics.Tracker
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.welrerio.R
import databinding.ImagePreviewFacePhoto
import app.image.ImageLoader
import javax.inject.Inject
import ui.BaseActivity
import app.ui.common.PhotoViewerChrome

/**
 * Full-screen face photo viewer. The PhotoType extra in the intent decides how the request is
 * built.
 */
internal class FacePhotoActivity : BaseActivity() {
    lateinit var binding: ImagePreviewFacePhoto

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var tracker: Tracker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.image_preview_activity_face_photo)

        // The first load starts right after inflation. Retry then reruns the same path.
        loadImage()

        binding.retryButton.setOnClickListener { loadImage() }

        PhotoViewerChrome(window, this, binding.toolbar, binding.facePhotoView, ::finish).setupViewer(1.0f)

        tracker.track(ScreenViewEvent(6))
    }

    fun loadImage() {
        binding.errorLayout.visibility = View.GONE
        binding.progressBar.visibility = View.VISIBLE

        // The extra is read again on every load. The cast throws if KEY_PHOTO_TYPE is absent or is
        // not a PhotoType.
        val photoType = intent.getSerializableExtra("KEY_PHOTO_TYPE") as PhotoType

        // PhotoType builds the request from the intent and loader. This screen only attaches the
        // listener and the target view.
        photoType.createRequest(intent, imageLoader)
            .listener(
                object : RequestListener<Bitmap> {
                    override fun onResourceReady(
                        resource: Bitmap,
                        model: Any,
                        target: Target<Bitmap>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean,
                    ): Boolean {
                        binding.progressBar.visibility = View.GONE
                        binding.errorLayout.visibility = View.GONE
                        // Returning false lets Glide go on to put the bitmap into facePhotoView.
                        return false
                    }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Bitmap>,
                        isFirstResource: Boolean,
                    ): Boolean {
                        binding.progressBar.visibility = View.GONE
                        binding.errorLayout.visibility = View.VISIBLE
                        // Returning false keeps Glide's own failure handling for the target, after
                        // the retry layout is shown.
                        return false
                    }
                },
            )
            .into(binding.facePhotoView)
    }
}
