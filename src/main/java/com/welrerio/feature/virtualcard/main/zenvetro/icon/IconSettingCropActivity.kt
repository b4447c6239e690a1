/*
 * Shows a square crop screen for an icon image and registers the cropped bitmap. onCreate loads
 * the bitmap off the main thread, puts it in the crop view, and then collects the register store's
 * state. The toolbar's done item starts an asynchronous crop, and the crop view hands the finished
 * bitmap to the action creator. When the store reaches Completed, the screen closes with
 * RESULT_OK. The save button hands image source selection to an IconImagePicker, which also
 * receives the chosen source and the activity results through this class.
 */
package com.welrerio.feature.virtualcard.main.zenvetro.icon

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.navArgs
import lornedex.LorneDexActionCreator
import app.analytics.event.ActionDispatcher
import analytics.CropEvent
import app.analytics.event.MemoEvent
import args.IconSettingCropActivityArgs
import base.BaseActivity
import com.welrerio.R
import zenvetro.IconBitmapLoader
import coroutine.ActivityCoroutineScope
import app.binding2.VirtualCardActivityIconSettingCropBinding
import java.io.IOException
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ui.common.ProgressDialogController
import state.IconCropState
import store.IconRegisterStore
import app.toolbar.ToolbarUtils

class IconSettingCropActivity : BaseActivity(), CoroutineScope, ImageSourceSelector.Listener {

    /**
     * Coroutines launched directly on this activity run in the lifecycle scope, so they are
     * cancelled when the activity is destroyed.
     */
    override val coroutineContext: CoroutineContext
        get() = lifecycleScope.coroutineContext

    private val coroutineHolder = ActivityCoroutineScope()

    @Inject
    lateinit var initParamsFactory: IconSettingParams.IconSettingParamsFactory

    private lateinit var binding: VirtualCardActivityIconSettingCropBinding

    private val presenter: IconImagePicker =
        IconImagePicker()

    /**
     * Created on first use, so no progress dialog controller exists until the store emits Loading
     * or Idle.
     */
    private val progressViewLazy = lazy {
        ProgressDialogController(this, this)
    }

    @Inject
    lateinit var registerIconStore: IconRegisterStore

    private val args by navArgs<IconSettingCropActivityArgs>()

    @Inject
    lateinit var lorneDexActionCreator: LorneDexActionCreator

    @Inject
    lateinit var tracker: ActionDispatcher

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this, R.layout.virtual_card_activity_icon_setting_crop
        )
        // Back press logs the same cancel event as the toolbar navigation icon and finishes
        // without calling setResult, so the caller gets the default RESULT_CANCELED.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    tracker.track(
                        MemoEvent.ClickMemoCancelButton(
                            MemoEvent.EditPoint.EDIT_MODE
                        )
                    )
                    finish()
                }
            },
        )
        ToolbarUtils.setNavigationClickAction(binding.toolbar, R.drawable.virtual_card_ic_arrow_back_white) {
            tracker.track(
                MemoEvent.ClickMemoCancelButton(
                    MemoEvent.EditPoint.EDIT_MODE
                )
            )
            finish()
        }
        // The toolbar's done item crops the image; the crop-complete listener below registers the result.
        ToolbarUtils.addMenuItemFromResource(binding.toolbar, R.string.account_setting_update_action_done_text) {
            binding.cropImageView.croppedImageAsync()
        }
        // Reads the injected factory's fields, so this must run after injection; if injection has
        // not happened, the lateinit access throws.
        presenter.attach(
            IconSettingParams(
                initParamsFactory.cameraImageLocalDataSource,
                initParamsFactory.tracker
            ),
            this
        )
        binding.saveButton.setOnClickListener {
            presenter.triggerSourceSelection()
        }
        binding.cropImageView.apply {
            isAutoZoomEnabled = true
            // Both sides use ICON_ASPECT_RATIO, so 400:400 reduces to 1:1, and with
            // setFixedAspectRatio below the crop window stays square.
            setAspectRatio(ICON_ASPECT_RATIO, ICON_ASPECT_RATIO)
            // Fires after croppedImageAsync from the done item. Registration runs in a coroutine
            // so the listener returns at once.
            setOnCropImageCompleteListener { _, result ->
                launch {
                    // トリミング済み画像を登録
                    lorneDexActionCreator.execute(result.bitmap)
                }
            }
            setFixedAspectRatio(true)
        }
        launch {
            // Keeps source selection from starting while the crop view still has no image.
            binding.saveButton.isEnabled = false
            val bitmap = try {
                withContext(Dispatchers.IO) {
                    // Decoding runs on the IO dispatcher; withContext returns to the lifecycle
                    // scope's dispatcher before any view is touched.
                    IconBitmapLoader(this@IconSettingCropActivity)()
                }
            } catch (e: IOException) {
                finishWithCancel()
                return@launch
            }
            binding.saveButton.isEnabled = true
            binding.cropImageView.setImageBitmap(bitmap)
            val storeFlow = registerIconStore.state
            lifecycleScope.launch {
                // Collection starts each time the activity reaches STARTED and is cancelled when
                // it drops below that state, so dialog and toast calls happen only while the
                // screen is started.
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    storeFlow.collect { iconRegisterResponse ->
                        when (iconRegisterResponse) {
                            is IconCropState.Loading -> progressViewLazy.value.showIfStarted()

                            is IconCropState.Idle -> progressViewLazy.value.dismissIfStarted()

                            is IconCropState.Completed -> {
                                // Completed is the only state that logs the submit event and
                                // returns RESULT_OK to the caller.
                                tracker.track(CropEvent.ClickCropSubmitButton)
                                setResult(RESULT_OK)
                                finish()
                            }

                            is IconCropState.Error -> {
                                // An error only shows its message; the screen stays open with the
                                // current crop, and the done item is still there.
                                Toast.makeText(
                                    this@IconSettingCropActivity,
                                    iconRegisterResponse.message,
                                    Toast.LENGTH_SHORT
                                )
                                    .show()
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The picker's callback turns isFinished into RESULT_OK or a cancel. The request code 1
        // check below runs regardless of what the picker did.
        presenter.handleActivityResult(
            requestCode,
            resultCode,
            data,
        ) { isFinished ->
            if (!isFinished) {
                finishWithCancel()
            } else {
                setResult(RESULT_OK)
                finish()
            }
        }
        // Pass the result of request code 1 on to the caller
        if (requestCode == 1) {
            // Any result code other than RESULT_OK closes as a cancel.
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK)
                finish()
            } else {
                finishWithCancel()
            }
        }
    }

    override fun onSourceSelected(source: ImageSourceSelector.ImageSource) {
        // Forwards the choice from the ImageSourceSelector listener to the picker unchanged.
        presenter.onSourceSelected(source)
    }

    private fun finishWithCancel() {
        // Sets RESULT_CANCELED explicitly; used for bitmap load failures, unfinished picker
        // results and non-OK results for request code 1.
        setResult(RESULT_CANCELED)
        finish()
    }

    companion object {
        /**
         * Used for both sides of the ratio, so only the equality of the two sides matters, not the
         * value.
         */
        private const val ICON_ASPECT_RATIO = 400

        /** Opens the crop screen on the given image. */
        fun createCropActivityIntent(context: android.content.Context, uri: android.net.Uri): Intent =
            Intent(context, IconSettingCropActivity::class.java).putExtras(IconSettingCropActivityArgs(uri).toBundle())
    }
}
