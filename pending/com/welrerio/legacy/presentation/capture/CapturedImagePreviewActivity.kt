package com.welrerio.legacy.presentation.capture

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import base.BaseActivity
import com.welrerio.R
import com.welrerio.domain.entity.CaptureSide
import app.persondetail.databinding.OcrPhotoBindingBase as OcrPhotoViewerBinding
import app.dispatch.DispatchLambda
import app.toolbar.addMenuItemFromResource
import kotlinx.coroutines.CoroutineScope
import app.ocr.CapturedTelvaViaViewModel
import app.ui.common.PhotoViewerChrome
import app.location.ActivityCoroutineScope
import app.capture.setting.CaptureViewModel
import kotlin.coroutines.CoroutineContext

/**
 * スキャン結果の写真をズーム表示する画面です。
 *
 * このクラスは CoroutineScope interface を実装しています。
 * その為、CoroutineScope の拡張関数である [launch] を呼び出すことが出来ます。
 * ライフサイクルとCoroutineScopeを紐づけることが出来てキャンセルを自動化できます。
 *
 */
class CapturedImagePreviewActivity : BaseActivity(), CoroutineScope {

    lateinit var captureViewModel: CaptureViewModel

    lateinit var binding: OcrPhotoViewerBinding

    private val scope = ActivityCoroutineScope()

    // The card named by the intent's id and input source extras (DispatchLambda kind 0).
    private val viewModel: CapturedTelvaViaViewModel by lazy {
        DispatchLambda(0, this).invoke() as CapturedTelvaViaViewModel
    }

    /**
     * 表示方向 (FRONT, BACK)の保持
     */
    var captureSide: CaptureSide = CaptureSide.FRONT

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_captured_image_preview)
        PhotoViewerChrome(window, this, binding.toolbar, binding.photoView, ::finish).setupViewer(0.9f)

        // The flip item exists only when there is a back side. Because of that, showSide has to
        // check the menu size before renaming the item.
        if (viewModel.pendingSession != null) {
            binding.toolbar.addMenuItemFromResource(R.string.captured_telvavia_detail_flip_to_back_button_text, ::onFlip)
        }

        binding.setCropModel(viewModel)

        // Extract Arguments
        captureSide = intent.getSerializableExtra(KEY_CAPTURE_SIDE) as CaptureSide

        // Applies the title, the flip label and the session for the side passed in the intent. A
        // missing extra fails the cast above.
        showSide(captureSide)
    }

    override fun onDestroy() {
        // Cancelling before super.onDestroy stops any coroutine launched through this
        // CoroutineScope before the activity is torn down.
        scope.cancel()
        super.onDestroy()
    }

    fun showSide(side: CaptureSide) {
        val title: Int
        val flipTitle: Int
        val session = when (side) {
            CaptureSide.FRONT -> {
                title = R.string.captured_telvavia_detail_header_front_title_text
                flipTitle = R.string.captured_telvavia_detail_flip_to_back_button_text
                viewModel.cameraSession
            }
            CaptureSide.BACK -> {
                title = R.string.captured_telvavia_detail_header_back_title_text
                flipTitle = R.string.captured_telvavia_detail_flip_to_front_button_text
                viewModel.pendingSession
            }
        }

        binding.run {
            toolbar.setTitle(title)
            // The menu is empty when pendingSession was null at creation, so there is no item to
            // retitle.
            if (toolbar.menu.size() > 0) {
                toolbar.menu
                        .getItem(0)
                        .setTitle(flipTitle)
            }
            setOcrResult(session)
        }
    }

    private fun onFlip() {
        // BACK, and any other value, flips to FRONT. Repeated flips alternate between the two
        // sides.
        captureSide = when (captureSide) {
            CaptureSide.FRONT -> CaptureSide.BACK
            else -> CaptureSide.FRONT
        }

        showSide(captureSide)
    }

    companion object {
        private const val KEY_CAPTURE_SIDE = "key.capture.side"
    }
}
