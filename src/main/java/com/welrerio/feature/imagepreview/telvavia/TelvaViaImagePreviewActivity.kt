/*
 * Shows one side of a business card image in a photo viewer, with the side chosen by the injected
 * side store. onCreate sets the layout and viewer chrome, makes retry reload the side held now,
 * and observes the store's live data. LiveData hands an observer its latest value, so each value
 * the store holds leads to a call to loadImage. switchSide dispatches an action for the other side
 * and does not load anything itself. Each load requests the large portrait image for the card id
 * from the intent, applies the portrait transformation, and switches between the progress and
 * error views from the request listener.
 */
package com.welrerio.feature.imagepreview.telvavia

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.welrerio.R
import com.welrerio.domain.constant.TelvaViaImageAspect
import com.welrerio.domain.constant.TelvaViaImageSide
import com.welrerio.domain.constant.TelvaViaImageSize
import com.welrerio.domain.entity.TelvaViaId
import app.location.ActivityCoroutineScope
import app.ui.databinding.TelvaViaImageBinding as ImagePreviewTelvaVia
import app.image.ImageLoader
import imageaction.BizCardImageActionCreator
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import preview.BizCardImageSideStore
import app.telvavia.cache.ImageRequest
import app.telvavia.image2.TelvaViaImageSideAction
import image.PortraitLoader as BizCardTransformations
import ui.BaseActivity
import util.unsafeLazy
import app.ui.common.PhotoViewerChrome
import kotlin.coroutines.CoroutineContext

internal class TelvaViaImagePreviewActivity : BaseActivity(), CoroutineScope {
    /**
     * coroutineContext below is read from this scope object, so coroutines started on the activity
     * run in its context.
     */
    val coroutineScope = ActivityCoroutineScope()
    override val coroutineContext: CoroutineContext
        get() = coroutineScope.coroutineContext

    /**
     * Read once, on first use in loadImage; the !! throws if the intent has no string under
     * KEY_BIZ_CARD_ID.
     */
    private val telvaViaId: TelvaViaId by unsafeLazy { TelvaViaId(intent.getStringExtra(KEY_BIZ_CARD_ID)!!) }

    lateinit var binding: ImagePreviewTelvaVia

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var tracker: BizCardImageActionCreator

    @Inject
    lateinit var previewSideStore: BizCardImageSideStore

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.image_preview_activity_telvavia_image_preview)
        PhotoViewerChrome(window, this, binding.toolbar, binding.telvaViaImage, ::finish).setupViewer(0.9f)

        // When the store holds no value yet, retry does nothing.
        binding.retryButton.setOnClickListener { previewSideStore.liveData.value?.let { loadImage(it) } }

        // Each new side value reloads the image, so the store drives every load except a retry.
        previewSideStore.liveData.observe(this) { side ->
            loadImage(side)
        }
    }

    fun loadImage(side: TelvaViaImageSide) {
        binding.errorLayout.visibility = View.GONE
        binding.progressBar.visibility = View.VISIBLE

        // Only the side changes between loads; the size L and the portrait aspect stay the same.
        imageLoader.loadRequest(
            ImageRequest(
                telvaViaId = telvaViaId.toString(),
                size = TelvaViaImageSize.L,
                side = side,
                aspect = TelvaViaImageAspect.PORTRAIT,
            ),
        ).apply(
            RequestOptions()
                .transform(BizCardTransformations.PortraitTransformation()),
        ).listener(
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
                    // Returning false lets Glide go on and set the bitmap into the view.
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
                    // Returning false keeps Glide's usual failure handling, and this listener
                    // shows the error view with its retry button.
                    return false
                }
            },
        ).into(binding.telvaViaImage)
    }

    /** The toolbar's flip item: shows the side not shown now (as SwitchedAction kind 12 and ActivityActionLambda kind 13 do). */
    fun switchSide() {
        // Any value other than BACK, including null, gives BACK: FRONT gives BACK, BACK gives
        // FRONT, no value gives BACK.
        val next = if (previewSideStore.liveData.value == TelvaViaImageSide.BACK) TelvaViaImageSide.FRONT else TelvaViaImageSide.BACK
        // A new image loads only if the store takes a new value from this action, because the
        // observer in onCreate is what calls loadImage.
        tracker.dispatcher.dispatch(TelvaViaImageSideAction(next))
    }

    companion object {
        /**
         * The intent extra that telvaViaId reads the card id from.
         */
        const val KEY_BIZ_CARD_ID = "key.biz.card.id"
    }
}
