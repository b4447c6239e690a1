/*
 * Drives the new-registration screen: it inflates a data-bound layout with itself as presenter and
 * the candidate fetch store as view model, then starts the candidate fetch once the view exists.
 * Store updates reach CandidateStateHandler and CallObserverDispatcher, both bound to the view
 * lifecycle. Taps either open a detail destination or pass a camera-permission check before
 * navigating to capture. A denied request with no rationale falls back to
 * PermissionDialogFragment, whose answer returns through onActivityResult. Analytics events go
 * through tracker along these paths, and the candidate store gets a reset action whenever the view
 * is destroyed.
 */
package com.welrerio.feature.virtualcard.registration

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import base.BaseFragment
import callbacks.CandidateStateHandler
import clicks.StartCaptureClickHandler
import com.welrerio.R
import com.welrerio.domain.entity.TelvaViaId
import app.location.ActivityCoroutineScope
import app.binding2.VirtualCardFragmentNewRegistrationBinding
import virtualcard.candidate.CandidateFetchActionCreator
import virtualcard.candidate.CandidateFetchState
import flux.CandidateFetchStateStore
import virtualcard.candidate.CandidateResetAction
import virtualcard.candidate.VirtualCardCandidateStoreFactory
import app.image.ImageLoader
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import navigation.navigate
import activities.CallObserverDispatcher
import permissions.dispatcher.PermissionUtils
import app.analytics.event.ActionDispatcher
import tracking.RegistrationTapSkipEvent
import tracking.ShowNewRegistrationViewEvent
import tracking.ShowRegistrationConfirmEvent
import tracking.ShowRegistrationHasCardEvent
import app.analytics.event.TrackingEvent
import tracking.VirtualCardConfirmCandidateEvent
import app.ui.common.PermissionDialogFragment
import virtualcard4.ActionShowTelvaViaDetail
import virtualcard4.ActionVirtualCardCandidateSelected
import virtualcard4.CameraPermissionsHolder
import virtualcard4.VirtualCardActions

class NewRegistrationFragment : BaseFragment(), VirtualCardActions, CoroutineScope {

    lateinit var binding: VirtualCardFragmentNewRegistrationBinding

    /**
     * Must be assigned before onCreateView, which hands it to the binding and observes both its
     * liveData and liveState; reading it unset throws UninitializedPropertyAccessException.
     */
    lateinit var candidateFetchStateStore: CandidateFetchStateStore

    lateinit var candidateFetchActionCreator: CandidateFetchActionCreator

    /**
     * Only its dispatcher is used here, to send CandidateResetAction when the view goes away.
     */
    lateinit var candidateStoreFactory: VirtualCardCandidateStoreFactory

    lateinit var imageLoader: ImageLoader

    lateinit var tracker: ActionDispatcher

    /**
     * Backs the CoroutineScope implementation below; cancelScope is called on it in onDestroy, not
     * when the view is destroyed.
     */
    private val coroutineScope: ActivityCoroutineScope = ActivityCoroutineScope()

    override val coroutineContext: CoroutineContext
        get() = coroutineScope.coroutineContext

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = VirtualCardFragmentNewRegistrationBinding.inflate(inflater, container, false)
        binding.apply {
            presenter = this@NewRegistrationFragment
            cardViewModel = candidateFetchStateStore

            // Set so the layout's LiveData-bound expressions follow the view lifecycle; without it
            // they would not refresh.
            lifecycleOwner = viewLifecycleOwner

            // One handler instance serves the buttons of both messageView and errorMessageView.
            val startCaptureListener = StartCaptureClickHandler(7, this@NewRegistrationFragment)

            messageView.setOnButtonClick(startCaptureListener)
            errorMessageView.setOnButtonClick(startCaptureListener)

            // Both observers are tied to viewLifecycleOwner, so they are dropped in onDestroyView
            // and a recreated view registers fresh ones without duplicates.
            candidateFetchStateStore.liveData.observe(
                viewLifecycleOwner,
                CandidateStateHandler(4, this@NewRegistrationFragment)
            )

            candidateFetchStateStore.liveState.observe(
                viewLifecycleOwner,
                CallObserverDispatcher(1, this@NewRegistrationFragment)
            )
        }

        return binding.root
    }

    /**
     * Starts capture when every camera permission is already held, but only while the controller
     * still sits on the new-registration destination; otherwise it requests them with code 1,
     * handled in onRequestPermissionsResult.
     */
    override fun onCancel() {
        val permissions = CameraPermissionsHolder.permissions
        if (PermissionUtils.hasSelfPermissions(requireActivity(), *permissions)) {
            findNavController().apply {
                val args = Bundle()
                if (currentDestination?.id == R.id.destination_new_registration) {
                    navigate(R.id.action_capture_biz_card_for_new_registration, args)
                }
            }
        } else {
            if (PermissionUtils.shouldShowRequestPermissionRationale(
                    this,
                    *permissions
                )
            ) {
                WeakReference(this).get()
                    ?.requestPermissions(
                        permissions,
                        1
                    )
            } else {
                requestPermissions(
                    permissions,
                    1
                )
            }
        }

        // Tracked on every call when candidates exist, whichever permission branch ran above.
        if (candidateFetchStateStore.liveState.value == CandidateFetchState.EXISTS_CANDIDATE) {
            tracker.track(ShowNewRegistrationViewEvent(6))
        }
    }

    /**
     * A null candidate skips navigation, yet RegistrationTapSkipEvent is still tracked;
     * onTelvaViaSelected follows the same steps.
     */
    override fun onCandidateSelected(candidate: TelvaViaId?) {
        candidate?.let {
            findNavController().apply {
                val navAction = ActionShowTelvaViaDetail(it)

                navigate(R.id.destination_new_registration, navAction)
            }
        }

        tracker.track(RegistrationTapSkipEvent(5))
    }

    override fun onTelvaViaSelected(telvaViaId: TelvaViaId?) {
        telvaViaId?.let {
            findNavController().apply {
                val navAction = ActionShowTelvaViaDetail(it)

                navigate(R.id.destination_new_registration, navAction)
            }
        }

        tracker.track(RegistrationTapSkipEvent(5))
    }

    /**
     * Unlike the two selection callbacks, tracking happens only when an id is given, right after
     * navigating with the selected-candidate action.
     */
    override fun onShowDetail(id: TelvaViaId?) {
        id?.let { cardId ->
            findNavController().apply {
                val navAction =
                    ActionVirtualCardCandidateSelected(cardId)

                navigate(R.id.destination_new_registration, navAction)
                tracker.track(VirtualCardConfirmCandidateEvent(9))
            }
        }
    }

    /**
     * Receives the PermissionDialogFragment result for code 1; resultCode and data are not read,
     * and capture opens only if the CAMERA permission is now granted.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            TELVAVIA_PERMISSIONS_REQUEST_CODE -> {
                if (PermissionUtils.hasSelfPermissions(requireContext(), Manifest.permission.CAMERA)) {
                    findNavController().navigate(
                        R.id.destination_new_registration,
                        ActionOnlyNavDirections(R.id.action_capture_biz_card_for_new_registration)
                    )
                }
            }
        }
    }

    override fun onDestroy() {
        coroutineScope.cancelScope()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dispatched on every view teardown, after super.onDestroyView; the next onViewCreated
        // fetches again.
        candidateStoreFactory.dispatcher.dispatch(CandidateResetAction)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            // Code 1 matches the requests made in onCancel. TELVAVIA_PERMISSIONS_REQUEST_CODE is
            // also 1, but it arrives through onActivityResult, so the two do not collide.
            1 -> {
                // Every grant result must be granted; on success capture opens only if the
                // controller has not already left this destination.
                if (PermissionUtils.verifyPermissions(*grantResults)) {
                    findNavController().apply {
                        val args = Bundle()
                        if (currentDestination?.id == R.id.destination_new_registration) {
                            navigate(R.id.action_capture_biz_card_for_new_registration, args)
                        }
                    }
                } else {
                    // After a denial, the dialog opens only when no rationale is expected,
                    // typically once the user has chosen not to be asked again; otherwise nothing
                    // happens.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(
                            this,
                            *CameraPermissionsHolder.permissions
                        )
                    ) {
                        PermissionDialogFragment
                            .create()
                            .showForResult(
                                this,
                                requireFragmentManager(),
                                TELVAVIA_PERMISSIONS_REQUEST_CODE
                            )
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on each view creation, after onCreateView has wired the observers that show the
        // fetch result.
        candidateFetchActionCreator.execute()
    }

    /**
     * Moves to the selection action only while still on the new-registration destination, then
     * tracks the current fetch state.
     */
    override fun onBack() {
        findNavController().apply {
            val args = Bundle()
            if (currentDestination?.id == R.id.destination_new_registration) {
                navigate(R.id.action_select_biz_card_for_new_registration, args)
            }
        }

        // only the states at ordinals 1 and 2 of CandidateFetchState are tracked
        val logSettings: TrackingEvent = when (candidateFetchStateStore.liveState.value?.ordinal) {
            1 -> {
                ShowRegistrationConfirmEvent(8)
            }
            2 -> {
                ShowRegistrationHasCardEvent(8)
            }
            else -> return
        }

        tracker.track(logSettings)
    }

    companion object {
        /**
         * Code passed to PermissionDialogFragment.showForResult and matched in onActivityResult.
         */
        private const val TELVAVIA_PERMISSIONS_REQUEST_CODE = 1
    }
}
