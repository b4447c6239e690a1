/*
 * Drives the new-registration screen shown when candidates exist. It binds the layout, sends the
 * buttons and the host activity signal to navigation actions, hands the candidate store to the
 * binding and starts a candidate fetch. onDestroyView later dispatches a reset through the
 * factory's dispatcher. Camera access takes two steps: a permission result with code 3 either
 * navigates to capture or, on a permanent denial, opens a dialog. That dialog's result returns
 * through onActivityResult with code 1, which checks the permission again before navigating.
 */
package com.welrerio.feature.virtualcard.dradenor

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import virtualcard.candidate.CandidateFetchActionCreator
import virtualcard.candidate.CandidateResetAction
import virtualcard.candidate.VirtualCardCandidateStore
import virtualcard.candidate.VirtualCardCandidateStoreFactory
import com.welrerio.R
import common.BaseFragment
import databinding.BindingBase
import app.ui.common.PermissionDialogFragment
import app.image.ImageLoader
import javax.inject.Inject
import app.binding2.ImageLoadingBaseBinding
import app.dispatch3.IntentExtras
import permissionrequest.WithCandidatePermissions
import permissions.dispatcher.PermissionUtils
import virtualcard.dradenor.flux.DradeNorStore
import app.support.ByteBufferFileEncoder
import app.analytics.event.ActionDispatcher
import app.analytics.event.TapDetailEvent

class DradeNorNewRegistrationWithCandidateFragment : BaseFragment() {

    @Inject
    lateinit var candidateFetchStateStore: VirtualCardCandidateStore

    @Inject
    lateinit var candidateFetchActionCreator: CandidateFetchActionCreator

    @Inject
    lateinit var candidateStoreFactory :VirtualCardCandidateStoreFactory

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var screenInstanceStore: DradeNorStore

    @Inject
    lateinit var tracker: ActionDispatcher

    /**
     * Set in onViewCreated and cleared in onDestroyView; the non-null assertions below depend on
     * that window.
     */
    var binding: ImageLoadingBaseBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tracker.track(TapDetailEvent(6))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.virtual_card_fragment_smart_entry_new_registration_with_candidate, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds to the view that onCreateView inflated from this same layout, so the cast holds
        // only for that layout.
        this.binding = BindingBase.bind(null, view, R.layout.virtual_card_fragment_smart_entry_new_registration_with_candidate) as ImageLoadingBaseBinding

        // Both message views lead to the capture action; the image area and the second button
        // below lead to the pick action.
        binding!!.messageView.setOnButtonClick { IntentExtras.findNavigationController(this).navigate(R.id.action_capture_biz_card_for_new_registration,Bundle()) }
        binding!!.secondMessageView.setOnButtonClick { IntentExtras.findNavigationController(this).navigate(R.id.action_capture_biz_card_for_new_registration,Bundle()) }

        // Runs only when asHostActivity returns a non-null source; every emission opens the pick
        // action, whatever its value, and the observation ends with the view lifecycle.
        ByteBufferFileEncoder.asHostActivity(this)?.let {
            it.observe(viewLifecycleOwner) {
                IntentExtras.findNavigationController(this)
                    .navigate(R.id.action_pick_biz_card_for_new_registration,Bundle())
            }
        }
        candidateFetchStateStore.state.observe(viewLifecycleOwner) { }
        // The binding gets the lifecycle owner and the candidate store before the fetch below
        // starts, so data-binding expressions can follow lifecycle-aware values from that store.
        binding!!.setLifecycleOwner(viewLifecycleOwner)
        binding!!.setSelectedTelvaVia(candidateFetchStateStore)

        binding!!.imageLoadingLayout.setOnClickListener {

            IntentExtras.findNavigationController(this).navigate(R.id.action_pick_biz_card_for_new_registration,Bundle())

        }
        binding!!.secondButton.setOnClickListener {
            IntentExtras.findNavigationController(this).navigate(R.id.action_pick_biz_card_for_new_registration,Bundle())
        }
        binding!!.actionButton.setOnClickListener {
            IntentExtras.findNavigationController(this).navigate(R.id.action_smart_entry_new_registration_from_candidate_to_confirm,Bundle())
        }

        candidateFetchStateStore.state.observe(viewLifecycleOwner) { }
        // 候補を取得する
        candidateFetchActionCreator.execute()

    }

    override fun onDestroyView() {
        // Resets candidate state when the view goes away, pairing with the fetch started in
        // onViewCreated.
        candidateStoreFactory.dispatcher.dispatch(CandidateResetAction)
        binding = null
        super.onDestroyView()
    }

    @SuppressLint("CallNeedsPermission")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Code 1 is the one passed to showForResult for the permission dialog; resultCode and data
        // are ignored and the camera permission itself is checked again.
        if(requestCode == 1) {
            if(PermissionUtils.hasSelfPermissions(requireContext(), "android.permission.CAMERA")){
                val navController = IntentExtras.findNavigationController(this)
                val args = Bundle()
                val destination = navController.currentDestination
                // Navigates only while this screen is still the current destination; on any other
                // destination, or none, nothing happens.
                if (destination != null && destination.id == R.id.destination_smart_entry_new_registration_with_candidate) {
                    navController.navigate(R.id.action_capture_biz_card_for_new_registration, args)
                }
            }
        }
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when {
            // Code 3 is this screen's camera request; other codes only reach the superclass call
            // above.
            requestCode == 3 -> {
                when {
                    // verifyPermissions is true only when every grant result is granted.
                    PermissionUtils.verifyPermissions(*grantResults)  -> {
                        // Permission granted. Start processing.
                        val navController = IntentExtras.findNavigationController(this)
                        val args = Bundle()
                        val destination = navController.currentDestination
                        if (destination != null && destination.id == R.id.destination_smart_entry_new_registration_with_candidate) {
                            navController.navigate(R.id.action_capture_biz_card_for_new_registration, args)
                        }
                    }
                    // When a rationale should still be shown, neither branch runs and the screen
                    // stays as it is.
                    !PermissionUtils.shouldShowRequestPermissionRationale(this, *WithCandidatePermissions.cameraPermissions) -> {
                        // Permission denied permanently. Show a dialog with details.
                        val newFragment = PermissionDialogFragment.Factory.create()
                        // Request code 1 ties the dialog's result to onActivityResult above.
                        newFragment.showForResult(this, requireFragmentManager(), 1)
                    }
                }
            }
        }
    }

    companion object

}
