package com.welrerio.feature.virtualcard.registration.digitization.confirm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.navigation.fragment.navArgs
import app.analytics.event.ActionDispatcher
import analytics.DigitizationConfirmEvent
import base.BaseFragment
import com.welrerio.R
import com.welrerio.domain.entity.CaptureMode
import app.ocr.DeterminateProgressDialogFragment as ProgressDialogFragment
import app.ocr.ProgressInfo
import coroutine.ActivityCoroutineScope
import databinding.VirtualCardFragmentValraTecBinding
import valratec.DigitizationStateObserver as ConfirmStateObserver
import valratec.ValraTecFragmentArgs as ValraTecArgs
import app.virtualcard.digitize.DigitizeAsVirtualCardCandidateActionCreator
import app.virtualcard.digitize.DigitizeAsVirtualCardCandidateStore
import host.hostEvents
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import relay.ProgressRelay
import virtualcard.dradenor.flux.DradeNorStore

/**
 * Confirm screen for a captured card. Its coroutines run in an ActivityCoroutineScope that is
 * cancelled in onDestroy. It also acts as a progress source so the host can show a registering
 * dialog.
 */
class ValraTecFragment : BaseFragment(), CoroutineScope, ProgressInfo.ProgressSource {

    val args: ValraTecArgs by navArgs()
    private val scope = ActivityCoroutineScope()

    private val events = ProgressRelay<ProgressInfo>()
    override val progressState: ProgressRelay<ProgressInfo> get() = events

    override val coroutineContext get() = scope.coroutineContext

    lateinit var binding: VirtualCardFragmentValraTecBinding
    @Inject
    lateinit var store: DigitizeAsVirtualCardCandidateStore
    @Inject
    lateinit var screenStore: DradeNorStore
    @Inject
    lateinit var dialogHandler: DigitizeAsVirtualCardCandidateActionCreator
    @Inject
    lateinit var tracker: ActionDispatcher

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The analytics event records only whether both sides were captured.
        val isBothSides = args.capturedTelvaVia.captureMode == CaptureMode.BOTH_SIDES
        tracker.dispatch(DigitizationConfirmEvent(isBothSides))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = VirtualCardFragmentValraTecBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.card = args.capturedTelvaVia
        // Any host event dismisses the registering dialog. If no dialog is showing, this does
        // nothing.
        hostEvents(this)?.observe(viewLifecycleOwner) {
            dismissProgressDialog()
        }
        store.state.observe(viewLifecycleOwner, ConfirmStateObserver(this))
        binding.registerButton.setOnClickListener {
            // The progress message is emitted before the register action runs, so the dialog is
            // requested before the store starts its work.
            postEvent(R.string.virtual_card_dialog_text_registering)
            store.executeRegisterAction()
        }
        binding.editButton.setOnClickListener {
            store.executeEditAction()
        }
        binding.flipButton.setOnClickListener {
            store.executeFlipAction()
        }
        binding.cancelButton.setOnClickListener {
            store.executeCancelAction()
        }
        binding.retakeButton.setOnClickListener {
            store.executeRetakeAction()
        }
    }

    override fun onDestroy() {
        // The scope is cancelled before super so running coroutines stop while the fragment is
        // still alive.
        scope.cancel()
        super.onDestroy()
    }

    fun postEvent(@StringRes message: Int) {
        events.emit(ProgressInfo(message, 1))
    }

    /**
     * The tag must match the one the progress dialog was shown under. A missing fragment or a
     * different type makes the safe cast null, so nothing is dismissed.
     */
    fun dismissProgressDialog() {
        (parentFragmentManager.findFragmentByTag("tag.registering.progress") as? ProgressDialogFragment)?.dismiss()
    }

    private companion object
}
