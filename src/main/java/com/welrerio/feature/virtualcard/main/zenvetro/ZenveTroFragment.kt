/*
 * Shows a message view bound to the send-my-card store and runs the initialize action on view
 * creation and on each button tap. It also hosts an icon image picker: onViewCreated gives the
 * picker its params, context, activity launcher and media-picker registration. The photo-source
 * dialog's choice and every activity result are then forwarded to it. A UrlForSharingFragment
 * child gets a reference back to this fragment when it is attached.
 */
package com.welrerio.feature.virtualcard.main.zenvetro

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import base.BaseFragment
import com.welrerio.feature.virtualcard.main.zenvetro.icon.IconImagePicker
import com.welrerio.feature.virtualcard.main.zenvetro.icon.IconSettingParams
import com.welrerio.feature.virtualcard.main.zenvetro.icon.ImageSourceSelector
import com.welrerio.feature.virtualcard.main.zenvetro.icon.SelectPhotoSourceDialogFragment
import com.welrerio.feature.virtualcard.main.zenvetro.url.UrlForSharingFragment
import app.location.ActivityCoroutineScope
import app.binding2.MessageBaseBinding
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import java.io.Serializable
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import zenvetro.CropCallback
import photosource.FragmentActivityLauncher
import sendcard.InitializeSendMyVirtualCardActionCreator
import sendcard.SendMyVirtualCardStore

class ZenveTroFragment : BaseFragment(), CoroutineScope, SelectPhotoSourceDialogFragment.Listener, CropCallback {
    /**
     * Created with the fragment but usable only after onViewCreated has set its params, context,
     * launcher and pickMedia.
     */
    private val iconController = IconImagePicker()
    private val scope = ActivityCoroutineScope()
    lateinit var binding: MessageBaseBinding

    @Inject
    lateinit var initialize: InitializeSendMyVirtualCardActionCreator

    @Inject
    lateinit var store: SendMyVirtualCardStore

    @Inject
    lateinit var initParamsFactory: IconSettingParams.Factory

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Guarantees a non-null arguments bundle for later reads and writes.
        if (arguments == null) {
            arguments = Bundle()
        }
        binding = MessageBaseBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        scope.cancelScope()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each state binds both the primary message view and the binding's message state.
        store.state.observe(viewLifecycleOwner) { state ->
            binding.primaryMessageView.bind(state)
            binding.setMessageState(state.messageState)
        }
        binding.primaryMessageView.setOnButtonClick {
            // The button reruns the same initialize action as the first load.
            initialize.execute()
        }

        // Runs after the observer is registered, so the resulting state reaches the view.
        initialize.execute()

        // Image Picker
        iconController.params = IconSettingParams(
            initParamsFactory.temporaryCameraImageStore,
            initParamsFactory.tracker
        )

        // When context is null, none of the picker setup runs and the picker stays unconfigured.
        context?.let {
            with(iconController) {
                context = it
                activityLauncher = FragmentActivityLauncher(this@ZenveTroFragment)
                // registerForActivityResult must be called before the fragment is STARTED, which
                // onViewCreated satisfies. PickVisualMedia yields null on cancel, and that null is
                // passed on unchanged.
                pickMedia = registerForActivityResult(PickVisualMedia()) { img ->
                    iconController.launchCrop(img)
                }
            }
        }
    }

    override fun showPhotoSourceDialog() {
        val fragmentManager = parentFragmentManager
        val dialog = SelectPhotoSourceDialogFragment()
        // Makes this fragment the dialog's target, with request code 1.
        dialog.setTargetFragment(this, 1)
        dialog.show(fragmentManager, "SelectPhotoSourceDialogFragment")
    }

    override fun onPhotoSourceSelected(source: SelectPhotoSourceDialogFragment.ImageSource) {
        // Maps by constant name; valueOf throws IllegalArgumentException if
        // ImageSourceSelector.ImageSource has no constant with the same name.
        iconController.onSourceSelected(ImageSourceSelector.ImageSource.valueOf(source.name))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is forwarded with an empty completion callback.
        iconController.handleActivityResult(requestCode, resultCode, data) { }
    }

    override fun onAttachFragment(childFragment: Fragment) {
        // Only UrlForSharingFragment children receive the back-reference; other child fragments
        // are ignored.
        if (childFragment is UrlForSharingFragment) {
            childFragment.zenveTroFragment = this
        }
    }

    /**
     * Serializable, so a mode can be stored in a Bundle. Toggled and Flagged carry mutable flags
     * so that a consumer can mark a mode as handled or shown, while Idle is a single shared
     * object.
     */
    sealed interface TransitionMode : Serializable {
        object Idle : TransitionMode
        class Toggled : TransitionMode {
            var handled: Boolean = false
        }

        class Flagged(val enabled: Boolean) : TransitionMode {
            var shown: Boolean = false
        }
    }

    /** The module its injector is built with. */
    companion object
}
