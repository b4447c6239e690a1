package com.welrerio.feature.virtualcard.registration.digitization.camera

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import base.BaseFragment
import app.binding2.CameraCaptureBaseBinding
import app.screen2.ClickRouter
import cameracontrols.FlashlightToggleListener
import capture.CaptureState as CameraState
import l10.CameraStateChangedAction
import l10.CameraStateDispatcher
import l10.CameraStateReducer
import l10.CameraStateStore
import l10.CameraStoreBinding
import l10.CameraStoreHolder
import screeninstance.DismissCoachMarkAction
import flux.QueryChangedActionCreator
import l10.ShutterActionCreator
import app.ui.ViewActivityLambda
import com.welrerio.R
import com.welrerio.domain.constant.JaldeRio
import com.welrerio.noai.Noai
import scan.detection.DetectionMode
import scan.detection.DetectionResult
import app.ui.common.MessageDialogFragment
import app.ui.common.ProgressDialogController
import dismiss.DismissListener
import app.listener.DispatchClickListener
import app.capture.NoaiFactory
import handlers.LayoutClickListener
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import androidx.navigation.fragment.NavHostFragment
import actions.MultiActionFunction
import app.navigation.IntentFactory
import app.location.ActivityCoroutineScope
import app.telvavia.functions.ScreenEventHandler
import app.ocr.CaptureSideLabelAnimator
import app.ui2.SystemBarsListener
import app.ui2.SystemBarsVisibilityHelper

class VirtualCardSimpleCameraFragment : BaseFragment(), MessageDialogFragment.ResultListener {
    lateinit var binding: CameraCaptureBaseBinding

    val noai: Noai by lazy { ViewActivityLambda(13, this)() as Noai }
    internal lateinit var virtualCardCameraStateStore: CameraStateReducer

    lateinit var viewLifecycleCoroutineScope: ActivityCoroutineScope
    internal val fragmentScope = ActivityCoroutineScope()

    lateinit var helper: NoaiFactory

    lateinit var virtualCardCameraInitializeStateActionCreator: DismissCoachMarkAction

    internal lateinit var virtualCardCameraReadyStateActionCreator: CameraStateDispatcher

    internal lateinit var virtualCardCameraOpenFailedStateActionCreator: CameraStoreBinding

    internal lateinit var virtualCardCameraCaptureStateActionCreator: ShutterActionCreator

    lateinit var virtualCardCameraSideStateActionCreator: CameraStateStore

    internal lateinit var virtualCardCameraLanguageChangeStateActionCreator: CameraStoreHolder

    lateinit var service: CaptureSideLabelAnimator

    lateinit var deleteCapturedFrontImageActionCreator: QueryChangedActionCreator<CameraState>

    lateinit var navigator: IntentFactory

    private val activityHelper = SystemBarsVisibilityHelper()

    val loadingIndicator: ProgressDialogController by lazy { MultiActionFunction(7, this)() as ProgressDialogController }

    fun setCaptureButtonListener() {
        binding.flashIcon.setOnClickListener(DispatchClickListener(2, this))
    }

    fun getVirtualCardCameraStateStore() = virtualCardCameraStateStore

    /** The camera state store and the shutter creator under the names the click routers read. */
    val viewModel get() = virtualCardCameraStateStore
    internal val virtualCardCameraShutterStateActionCreator get() = virtualCardCameraCaptureStateActionCreator

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // This runs in the view lifecycle scope, so it stops with the view. The camera start
        // result is handled before detection collection begins.
        viewLifecycleOwner.lifecycleScope.launch {
            noai.run {
                bind(binding.previewView, viewLifecycleOwner)
                    .onSuccess {
                        // If the state store has no value yet, the ready state is skipped without
                        // notice.
                        getVirtualCardCameraStateStore().cameraState.value.let {
                            if (it != null) virtualCardCameraReadyStateActionCreator.dispatchCameraState(it)
                        }
                        startAnalysis()
                    }
                    .onFailure {
                        // The toast is shown even when no state exists to mark as failed.
                        Toast.makeText(requireContext(), R.string.telvavia_snap_alert_open_camera_error_text, Toast.LENGTH_SHORT).show()
                        getVirtualCardCameraStateStore().cameraState.value.let {
                            if (it != null) {
                                virtualCardCameraOpenFailedStateActionCreator.dispatcher.dispatch(
                                    CameraStateChangedAction(CameraState.CameraOpenFailed(it))
                                )
                            }
                        }
                    }
            }

            // collect suspends until the flow ends, so any code placed after it in this block
            // would not run while detection is live.
            noai.start().collect(StateCollector(this@VirtualCardSimpleCameraFragment))
        }

        // The observer is bound to the view owner, so it is removed with the view and not stacked
        // on recreation.
        getVirtualCardCameraStateStore().cameraState.observe(viewLifecycleOwner, Observer(ScreenEventHandler(1, this)))

        binding.closeButton.setOnClickListener(DismissListener(2, this))

        // Detection starts switched off.
        noai.setDetectionMode(DetectionMode.NONE)

        virtualCardCameraInitializeStateActionCreator.execute()

        binding.gridCheckBox.setOnCheckedChangeListener(FlashlightToggleListener(this))

        binding.captureButton.setOnClickListener(ClickRouter(0, this))
        binding.bottomLayout.setOnClickListener(LayoutClickListener(2, this))
        setCaptureButtonListener()
    }

    private class StateCollector(private val fragment: VirtualCardSimpleCameraFragment) : FlowCollector<Pair<DetectionMode, DetectionResult>> {
        override suspend fun emit(value: Pair<DetectionMode, DetectionResult>) {
            val (detectionMode, detectionResult) = value
            fragment.binding.regionSurfaceView.updateDetection(detectionMode, detectionResult)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the language-change result is handled. A matching result must carry an
        // JaldeRio extra: a null intent or an extra of another type throws.
        if (requestCode != REQUEST_CODE_LANGUAGE_CHANGE || resultCode != RESULT_CODE_LANGUAGE_CHANGED) return
        val cultureId = data!!.getSerializableExtra(EXTRA_RESULT_LANGUAGE_ID) as JaldeRio
        getVirtualCardCameraStateStore().cameraState.value.let {
            if (it != null) {
                virtualCardCameraLanguageChangeStateActionCreator.dispatcher.dispatch(
                    CameraStateChangedAction(CameraState.LanguageChange(it, cultureId))
                )
            }
        }
    }

    /**
     * Leaves the camera: back to the previous destination, or, with nothing to go back to, the
     * activity ends.
     */
    fun close() {
        if (NavHostFragment.findNavController(this).popBackStack().not()) {
            activity?.finish()
        }
    }

    fun setFlashlight(activate: Boolean) {
        // Without a torch, nothing changes, including the checkbox.
        if (noai.hasFlashUnit()) {
            noai.enableTorch(activate)
            binding.gridCheckBox.isChecked = activate
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        CameraCaptureBaseBinding.inflate(inflater, container, false).let {
            binding = it
            // This attach is paired with the detach in onDestroyView.
            activityHelper.attachListener(activity)
            // A fresh scope is made for each view because onDestroyView cancels the previous one.
            viewLifecycleCoroutineScope = ActivityCoroutineScope()
            binding.topLayout
        }

    override fun onDestroy() {
        // fragmentScope lives across view recreations and is cancelled only here.
        fragmentScope.cancelScope()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // This cancels coach-mark timers and dialog-result jobs still running for this view.
        viewLifecycleCoroutineScope.cancelScope()
        activityHelper.detachListener(activity)
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // The torch is switched off on pause, only if the checkbox shows it on.
        if (binding.gridCheckBox.isChecked) setFlashlight(false)
    }

    override fun onResume() {
        super.onResume()

        // Only touches the detection view; nothing else is done on resume
        binding.regionSurfaceView.run { }
    }

    override fun onStart() {
        super.onStart()
        (activity as? SystemBarsListener)?.onSystemBarsHidden()
    }

    override fun onStop() {
        (activity as? SystemBarsListener)?.onSystemBarsShown()
        super.onStop()
    }

    fun startToChangeSideAction(state: CameraState) {
        deleteCapturedFrontImageActionCreator.execute(state)
        virtualCardCameraSideStateActionCreator.dispatcher.dispatch(CameraStateChangedAction(CameraState.SideChange(state)))
        // The side change is always dispatched. Only the coach-mark timer is skipped while one is
        // already showing, so a second timer cannot hide it early.
        if (binding.mVisible == true) return

        viewLifecycleCoroutineScope.launch {
            binding.setVisible(true)
            // The coach mark stays visible for 2400 ms, which is 2.4 s.
            delay(COACH_MARK_SHOW_TIME)
            binding.setVisible(false)
        }
    }

    /**
     * which is true for the positive choice. Unknown tags and negative choices do nothing.
     */
    override fun onResult(tag: String?, which: Boolean, arguments: Bundle?) {
        when (tag) {
            TAG_DELETE_CONFIRM -> {
                if (which) {
                    viewLifecycleCoroutineScope.launch {
                        // With no current state, nothing is deleted and no navigation happens.
                        virtualCardCameraStateStore.cameraState.value?.let { state ->
                            loadingIndicator.showIfStarted()
                            deleteCapturedFrontImageActionCreator.execute(state)
                            loadingIndicator.dismissIfStarted()
                            // popBackStack returns false when there is nothing to pop. The
                            // activity is then finished so the screen does not stay open.
                            if (NavHostFragment.findNavController(this@VirtualCardSimpleCameraFragment).popBackStack().not()) {
                                activity?.finish()
                            }
                        }
                    }
                }
            }
            TAG_SIDE_CHANGE_CONFIRM -> {
                if (which) {
                    viewLifecycleCoroutineScope.launch {
                        virtualCardCameraStateStore.cameraState.value?.let { state -> startToChangeSideAction(state) }
                    }
                }
            }
        }
    }

    companion object {

        private const val COACH_MARK_SHOW_TIME = 2400L
        private const val TAG_DELETE_CONFIRM = "tag.delete.confirm"
        private const val TAG_SIDE_CHANGE_CONFIRM = "tag.change.side.setting.confirm"
        /**
         * onActivityResult acts only when the request code and result code both equal these
         * values.
         */
        private const val REQUEST_CODE_LANGUAGE_CHANGE = 1
        private const val RESULT_CODE_LANGUAGE_CHANGED = 1
        private const val EXTRA_RESULT_LANGUAGE_ID = "RESULT_LANGUAGE_ID"
    }
}
