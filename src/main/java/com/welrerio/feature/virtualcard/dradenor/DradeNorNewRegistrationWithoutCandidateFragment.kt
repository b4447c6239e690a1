/*
 * Drives the new-registration screen shown when there are no candidates. It binds the layout and
 * sends the first button and the host activity signal to the pick action, and the second button to
 * the capture action. Opening the screen logs a ContactTapEvent. Camera handling follows the
 * with-candidate screen but uses request code 4. A permanent denial opens a dialog whose result
 * comes back with code 1 and leads to capture only if the permission is now held.
 */
package com.welrerio.feature.virtualcard.dradenor

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welrerio.R
import common.BaseFragment
import databinding.BindingBase
import app.ui.common.PermissionDialogFragment
import javax.inject.Inject
import app.binding2.VirtualCardDradeNorCandidateBinding
import app.dispatch3.IntentExtras
import androidx.navigation.ActionOnlyNavDirections as NavigationAction
import navutil.SafeNavigation
import permissionrequest.WithoutCandidatePermissions
import permissions.dispatcher.PermissionUtils
import virtualcard.dradenor.flux.DradeNorStore
import app.support.ByteBufferFileEncoder
import app.analytics.event.ActionDispatcher
import app.analytics.event.ContactTapEvent

class DradeNorNewRegistrationWithoutCandidateFragment : BaseFragment() {

    @Inject
    lateinit var tracker: ActionDispatcher

    @Inject
    lateinit var screenInstanceStore: DradeNorStore

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tracker.track(ContactTapEvent(8))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.virtual_card_fragment_smart_entry_new_registration_without_candidate, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding stays local because nothing outside this method touches the views after
        // setup.
        val binding = BindingBase.bind(null, view, R.layout.virtual_card_fragment_smart_entry_new_registration_without_candidate) as VirtualCardDradeNorCandidateBinding
        // Runs only when asHostActivity returns a source; each emission navigates to the pick
        // action, and the observation ends with the view lifecycle.
        ByteBufferFileEncoder.asHostActivity(this)?.let {
            it.observe(viewLifecycleOwner) {
                IntentExtras.findNavigationController(this).navigate(R.id.action_pick_biz_card,Bundle())
            }
        }
        binding.firstButton.setOnClickListener {
            IntentExtras.findNavigationController(this).navigate(R.id.action_pick_biz_card,Bundle())
        }
        binding.secondButton.setOnClickListener {
            IntentExtras.findNavigationController(this).navigate(R.id.action_capture_biz_card,Bundle())
        }

    }

    /**
     * Code 1 matches the dialog started in onRequestPermissionsResult; resultCode and data are not
     * read.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if(requestCode == 1) {
            if(PermissionUtils.hasSelfPermissions(requireContext(), "android.permission.CAMERA")){
                // NavigationAction is ActionOnlyNavDirections, which carries only the capture
                // action id with no arguments; the helper also receives this screen's destination
                // id.
                SafeNavigation.navigateIfCurrent(IntentExtras.findNavigationController(this),R.id.destination_smart_entry_new_registration_without_candidate, NavigationAction(R.id.action_capture_biz_card))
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
            // Code 4 identifies this screen's camera request; any other code only reaches the
            // superclass.
            requestCode == 4 -> {
                when {
                    PermissionUtils.verifyPermissions(*grantResults) -> {
                        // Permission granted. Start processing.
                        val navController = IntentExtras.findNavigationController(this)
                        val args = Bundle()
                        val destination = navController.currentDestination
                        // Navigates only while still on this screen; a null or different current
                        // destination leaves navigation unchanged.
                        if (destination != null && destination.id == R.id.destination_smart_entry_new_registration_without_candidate) {
                            navController.navigate(R.id.action_capture_biz_card, args)
                        }
                    }
                    // If a rationale should still be shown, no branch runs and nothing changes.
                    !PermissionUtils.shouldShowRequestPermissionRationale(this, *WithoutCandidatePermissions.cameraPermissions) -> {
                        // Permission denied permanently. Show a dialog with details.
                        val newFragment = PermissionDialogFragment.Factory.create()
                        newFragment.showForResult(this, requireFragmentManager(), 1)
                    }
                }
            }
        }
    }

    companion object
}
