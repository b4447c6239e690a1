/*
 * Hosts the camera screen and switches its container between a card-capture fragment and a QR-scan
 * fragment by CameraMode. LiveData observers on the mode store and the enabled-state store drive
 * the mode button. Button clicks go to the capture controller or to the mode action creator. On
 * first launch the starting mode comes from the intent and its fragment is attached; a recreated
 * activity only rebinds the saved mode, because the fragment manager restores the fragments.
 * Leaving is guarded: finish asks to delete captured camera cards first, and only after
 * confirmation does finishCamera close the screen.
 */
package com.welrerio.legacy.presentation.capture.camera

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import app.camera.CyleTixFragment
import com.welrerio.R
import com.welrerio.domain.constant.InputSource
import camera.CameraMode
import controller.CaptureController
import databinding.ActivityCameraBinding
import app.ui.common.MessageDialogFragment
import app.ui.common.ProgressDialogController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import store.AllControlEnabledStore
import store.CameraModeChangeActionCreator
import store.CameraModeStore
import app.capture.setting.CaptureViewModel

private const val DELETE_CONFIRM_DIALOG_TAG = "tag.delete.confirm"

class CameraActivity :
    BaseActivity(),
    MessageDialogFragment.ResultListener,
    QRCodeScanFragment.FullScreenController {

    /**
     * These lateinit dependencies are not assigned here; each must be set before it is first read,
     * or the access throws UninitializedPropertyAccessException.
     */
    lateinit var captureViewModel: CaptureViewModel
    lateinit var binding: ActivityCameraBinding
    lateinit var cameraModeStore: CameraModeStore
    lateinit var allControlEnabledStore: AllControlEnabledStore
    lateinit var captureController: CaptureController
    lateinit var cameraModeChangeActionCreator: CameraModeChangeActionCreator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_camera)
        enterFullScreen()

        // The close panel goes through the overridden finish, so it shows the delete confirmation
        // when camera cards exist.
        binding.xPanel.setOnClickListener { finish() }
        binding.btCapture.setOnClickListener { captureController.startCapture() }
        binding.buttonSwitchCameraMode.setOnClickListener {
            cameraModeChangeActionCreator.changeToClickedMode()
        }
        cameraModeStore.state.observe(this) { binding.buttonSwitchCameraMode.setOffImageIcon(it) }
        cameraModeStore.state.observe(this) { app.handlers.SelectedItemRemoveListener(1, this)(it) }
        allControlEnabledStore.state.observe(this) {
            binding.buttonSwitchCameraMode.toggleClickableState(it)
        }
        // On first creation the intent extra must hold a CameraMode, or the non-null cast throws.
        // On recreation the fragment manager restores the fragments, so only the binding variables
        // are set from the saved mode, which may be null.
        if (savedInstanceState == null) {
            switchCameraMode(intent.getSerializableExtra(INITIAL_CAMERA_MODE) as CameraMode)
        } else {
            binding.setCameraModeInitializedDataBindingVariables(
                savedInstanceState.getSerializable(
                    KEY_CAMERA_MODE
                ) as CameraMode?
            )
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // A null store value is saved as BIZ_CARD_CAPTURE, so a restore finds a concrete mode
        // written by this method.
        outState.putSerializable(
            KEY_CAMERA_MODE,
            cameraModeStore.state.value ?: CameraMode.BIZ_CARD_CAPTURE
        )
    }

    /**
     * Dispatches dialog results by tag; a cancel or any other tag does nothing.
     */
    override fun onResult(tag: String?, isOkButton: Boolean, result: Bundle?) {
        when (tag) {
            DELETE_CONFIRM_DIALOG_TAG -> {
                if (isOkButton) {
                    // Shows progress while every camera-sourced card is deleted, then closes
                    // through finishCamera, so the card check in finish does not ask again.
                    lifecycleScope.launch {
                        progressDialogController.showIfStarted()
                        captureViewModel.deleteAll(InputSource.CAMERA)
                        progressDialogController.dismissIfStarted()
                        finishCamera()
                    }
                }
            }
            "TAG_SWITCH_TO_QR_SCAN_MODE_CONFIRM" -> {
                // Before switching to QR scan, any image processing in the card-capture fragment
                // found under its tag is aborted; if that fragment is absent, the ?. chain skips
                // the call.
                if (isOkButton) {
                    (supportFragmentManager.findFragmentByTag("CyleTixFragment") as? CyleTixFragment)?.viewModel?.abortAllImageProcess()
                    cameraModeChangeActionCreator.changeTo(CameraMode.QR_CODE_SCAN)
                }
            }
            else -> Unit
        }
    }

    /**
     * Created lazily on first use, which is in the delete flow.
     */
    private val progressDialogController by lazy { ProgressDialogController(this, this) }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Full screen is applied again each time the window regains focus, so system bars shown in
        // the meantime are hidden again.
        if (hasFocus) {
            enterFullScreen()
        }
    }

    override fun enterFullScreen() {
        // API 30 and above use the insets controller, where hidden bars reappear briefly on a
        // swipe; older versions use the deprecated sticky immersive flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.apply {
                hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
            }
            window.insetsController?.apply {
                systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        } else {
            @Suppress("DEPRECATION")
            val uiOptions: Int = (
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                )
            // 全画面モードに変更
            window.decorView.systemUiVisibility = uiOptions
        }
    }

    override fun finish() {
        // Looks up camera cards on the main dispatcher. With at least one card, a confirm dialog
        // is shown instead of closing, and the screen then closes only through the dialog's OK
        // path.
        lifecycleScope.launch(Dispatchers.Main) {
            val shouldConfirm = captureViewModel.getCards(InputSource.CAMERA).isNotEmpty()
            if (shouldConfirm) {
                dialogDeleteConfirm()
            } else {
                super.finish()
            }
        }
    }

    private fun dialogDeleteConfirm() {
        val dialog = MessageDialogFragment.createOkCancel()
        dialog.setMessageId(R.string.telvavia_snap_alert_confirm_description_text)
        dialog.show(supportFragmentManager, DELETE_CONFIRM_DIALOG_TAG)
    }

    /*
     * 共通ロジック
     */
    fun finishCamera() {
        super.finish()
    }

    /**
     * Detaches the other mode's fragment and then adds or reattaches this mode's fragment in one
     * transaction, so an existing instance is reused rather than recreated. Example: QR_CODE_SCAN
     * detaches the fragment tagged CyleTixFragment, then attaches the one tagged
     * QRCodeScanFragment or adds a new QRCodeScanFragment to the container.
     */
    fun switchCameraMode(mode: CameraMode) {
        supportFragmentManager.commit {
            val fragmentToDetach = when (mode) {
                CameraMode.BIZ_CARD_CAPTURE -> "QRCodeScanFragment"
                CameraMode.QR_CODE_SCAN -> "CyleTixFragment"
            }

            supportFragmentManager.findFragmentByTag(fragmentToDetach)?.let { detach(it) }

            val fragment = supportFragmentManager.findFragmentByTag(mode.tag)
            if (fragment == null) {
                add(R.id.container, mode.newInstance(), mode.tag)
            } else {
                attach(fragment)
            }
        }

        binding.setCameraModeInitializedDataBindingVariables(mode)
    }

    companion object {
        const val INITIAL_CAMERA_MODE = "KEY_INITIAL_CAMERA_MODE"
        const val KEY_CAMERA_MODE = "KEY_CAMERA_MODE"
    }
}

/** The tag each mode's fragment is kept under in the camera screen. */
private val CameraMode.tag: String
    get() = when (this) {
        // These strings must match the tags looked up in switchCameraMode and onResult, or the
        // detach and the abort find no fragment.
        CameraMode.BIZ_CARD_CAPTURE -> "CyleTixFragment"
        CameraMode.QR_CODE_SCAN -> "QRCodeScanFragment"
    }

/** A new fragment of the mode's screen. */
private fun CameraMode.newInstance(): androidx.fragment.app.Fragment = when (this) {
    CameraMode.BIZ_CARD_CAPTURE -> CyleTixFragment()
    CameraMode.QR_CODE_SCAN -> QRCodeScanFragment()
}
