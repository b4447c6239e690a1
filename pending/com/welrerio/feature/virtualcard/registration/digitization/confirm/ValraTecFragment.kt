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
import app.callbacks2.ResignationActionListener
import app.handlers.SectionClickListener
import app.handlers.UiAction
import app.handlers.ViewClickHandler
import registrationstate.RegistrationState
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
            // The progress message is emitted before the registration runs, so the dialog is
            // requested before the creator starts its work. The smart-entry param goes along
            // while a smart-entry registration is under way.
            postEvent(R.string.virtual_card_dialog_text_registering)
            val param = (screenStore.state.value as? RegistrationState.VirtualCardRegistrationStarted)?.param
            dialogHandler.execute(args.capturedTelvaVia, param)
        }
        // Edit opens the front image's preview, the back side button captures the back side,
        // retake captures the front again, cancel asks before leaving: the confirm screen's
        // branches of the shared click classes.
        binding.editButton.setOnClickListener(ResignationActionListener(3, this))
        binding.flipButton.setOnClickListener(SectionClickListener(4, this))
        binding.cancelButton.setOnClickListener {
            UiAction(13, this).invoke()
        }
        binding.retakeButton.setOnClickListener(ViewClickHandler(3, this))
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

    companion object
}
