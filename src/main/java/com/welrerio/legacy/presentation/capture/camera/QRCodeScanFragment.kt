/*
 * Runs a one-shot QR code scanner, passes each decoded text to the take-in action creator, and
 * reacts to the store's state and event flows by showing progress, opening the person detail
 * screen or a browser, or showing an error dialog that restarts scanning. The capture manager is
 * built in onViewCreated, and onResume, onPause and onDestroyView dereference it with !!, so they
 * depend on that setup having run first. The host activity must implement FullScreenController, or
 * attaching fails.
 */
package com.welrerio.legacy.presentation.capture.camera

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import base.BaseFragment

import browser.UrlLauncher

import com.google.zxing.ResultPoint
import com.google.zxing.integration.android.IntentIntegrator
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.CaptureManager
import com.welrerio.R
import com.welrerio.domain.entity.virtualcard.UrlForTakeIn
import com.welrerio.legacy.presentation.persondetail.PersonDetailActivity

import databinding.FragmentQrCodeScanBinding

import javax.inject.Inject

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import progress.ProgressViewModel

import takeinflux.AllControlEnabledAction
import takeinflux.AllControlEnabledActionCreator
import takeinflux.InitializeShowMyQRCodeButtonActionCreator
import takeinflux.ShowMyQRCodeButtonStateStore
import takeinflux.TakeInFromUrlActionCreator
import takeinflux.TakeInFromUrlStateAndEventStore

import takeinstate.TakeInFromUrlContract

import tracking.Tracker
import app.analytics.event.TrackingEvent

import util.lazyValue

class QRCodeScanFragment : BaseFragment() {
    private var _binding: FragmentQrCodeScanBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    val binding get() = _binding!!

    @Inject
    lateinit var takeInFromUrlActionCreator: TakeInFromUrlActionCreator

    @Inject
    lateinit var takeInFromUrlStateAndEventStore: TakeInFromUrlStateAndEventStore

    @Inject
    lateinit var initializeShowMyQRCodeButtonActionCreator: InitializeShowMyQRCodeButtonActionCreator

    @Inject
    lateinit var showMyQRCodeButtonStateStore: ShowMyQRCodeButtonStateStore

    @Inject
    lateinit var allControlEnabledActionCreator: AllControlEnabledActionCreator

    @Inject
    lateinit var tracker: Tracker

    private val viewModel: ProgressViewModel by lazyValue { ProgressViewModel(this) }

    private var captureManager: CaptureManager? = null

    private var fullScreenController: FullScreenController? = null

    /**
     * Registered through decodeSingle, so it fires once per registration. The outcome of a take-in
     * is not returned here; it comes back through the store's state and event flows collected in
     * onViewCreated.
     */
    val barcodeCallback = object : BarcodeCallback {
        // Candidate points are ignored; only complete results are handled.
        override fun possibleResultPoints(resultPoints: List<ResultPoint>) {}

        override fun barcodeResult(result: BarcodeResult) {
            tracker.track(TrackingEvent(9))
            takeInFromUrlActionCreator(UrlForTakeIn(result.text))
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast yields null for a host that does not implement the interface, and the
        // elvis operator turns that into an immediate IllegalArgumentException.
        fullScreenController =
            context as? FullScreenController ?: throw IllegalArgumentException(
                "Attached activity must implement FullScreenController."
            )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, not once per view, so a view recreated from the back
        // stack does not re-run these actions.
        allControlEnabledActionCreator(AllControlEnabledAction(true))
        initializeShowMyQRCodeButtonActionCreator()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentQrCodeScanBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        // The capture manager is released and cleared so that the next view gets a fresh one from
        // onViewCreated.
        captureManager!!.onDestroy()
        captureManager = null
        super.onDestroyView()
    }

    override fun onDetach() {
        fullScreenController = null
        super.onDetach()
    }

    override fun onPause() {
        // The camera is paused before the superclass call, mirroring onResume, where it resumes
        // after.
        captureManager!!.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        captureManager!!.onResume()
        // Decoding is re-armed on every resume, so returning from the person detail screen or the
        // browser scans again.
        binding.decoratedBarcodeView.decodeSingle(barcodeCallback)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Uses ?. because saving state can happen after onDestroyView has already cleared the
        // capture manager.
        captureManager?.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The capture manager is configured from a scan intent with the beep turned off and only
        // QR_CODE accepted; savedInstanceState is passed so it can restore its own state.
        captureManager = CaptureManager(activity, binding.decoratedBarcodeView).apply {
            val intent = IntentIntegrator(activity).apply {
                addExtra(
                    "BEEP_ENABLED", false
                )
                setDesiredBarcodeFormats("QR_CODE")
            }.createScanIntent()
            initializeFromIntent(intent, savedInstanceState)
        }
        fullScreenController?.enterFullScreen()

        // Collection is tied to the view lifecycle scope, so it stops when the view is destroyed.
        // Failed only hides progress because error messages arrive separately on the event flow.
        takeInFromUrlStateAndEventStore.state.onEach {
            when (it) {
                is TakeInFromUrlContract.State.Idle -> {}
                is TakeInFromUrlContract.State.Loading -> {
                    viewModel.showProgress()
                }
                is TakeInFromUrlContract.State.TakenIn -> {
                    // The local copy lets the null check smart-cast; when detached, no activity is
                    // started, but progress is still hidden.
                    val context = context
                    if (context != null) {
                        startActivity(
                            PersonDetailActivity.createIntent(
                                context,
                                it.result.telvaViaId,
                                it.result.replyArgs
                            )
                        )
                    }
                    viewModel.hideProgress()
                }
                is TakeInFromUrlContract.State.Failed -> {
                    viewModel.hideProgress()
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Each error event shows a dialog whose OK button restarts decoding; OpenBrowser instead
        // relies on onResume to re-arm scanning on return.
        takeInFromUrlStateAndEventStore.event.onEach {
            when (it) {
                is TakeInFromUrlContract.Event.OpenBrowser -> {
                    if (context != null) {
                        UrlLauncher(this, Uri.parse(it.url.value)).launch()
                    }
                }
                is TakeInFromUrlContract.Event.InvalidVirtualCardUrl -> {
                    showSimpleDialog(R.string.take_in_from_url_invalid_virtual_card_url)
                }
                is TakeInFromUrlContract.Event.LimitReached -> {
                    showSimpleDialog(R.string.virtual_card_received_dialog_error_limit_reached_text)
                }
                is TakeInFromUrlContract.Event.InvalidQRCode -> {
                    showSimpleDialog(R.string.take_in_from_url_invalid_qr_code)
                }
                is TakeInFromUrlContract.Event.NetworkError -> {
                    showSimpleDialog(R.string.error_api_network_error_text)
                }
                is TakeInFromUrlContract.Event.UnknownError -> {
                    showSimpleDialog(R.string.take_in_from_url_unknown_error)
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Only the MY_QR_CODE value leads anywhere, navigating to the my QR code screen.
        showMyQRCodeButtonStateStore.state.observe(viewLifecycleOwner) { state ->
            state.invoke {
                when (it) {
                    TakeInFromUrlViewState.MY_QR_CODE -> {
                        findNavController().navigate(QRCodeScanFragmentDirections.actionQRCodeScanFragmentToQRCodeMyFragment())
                    }
                }
            }
        }
    }

    private fun showSimpleDialog(messageResId: Int) {
        // When detached, it returns without a dialog, and scanning is not restarted.
        val context = context ?: return
        // The dialog cannot be dismissed except through OK, so the restart of decoding in the
        // button handler always runs once the dialog is closed.
        AlertDialog.Builder(context)
            .setMessage(messageResId)
            // Scanning stops after a single result, so it is restarted once the dialog is confirmed.
            .setPositiveButton(R.string.common_ok_text) { _, _ ->
                _binding?.decoratedBarcodeView?.decodeSingle(barcodeCallback)
            }
            .setCancelable(false)
            .show()
    }

    /**
     * Implemented by the host activity so the scanner can switch it into full screen after the
     * capture manager is set up.
     */
    interface FullScreenController {
        fun enterFullScreen()
    }
}
