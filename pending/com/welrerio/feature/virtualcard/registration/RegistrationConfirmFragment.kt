package com.welrerio.feature.virtualcard.registration

import analytics.Tracker
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navOptions
import base.BaseFragment
import androidx.lifecycle.map
import app.toolbar.setThrottledClickListener
import com.welrerio.R
import com.welrerio.domain.constant.TelvaViaImageAspect
import com.welrerio.domain.constant.TelvaViaImageSize
import app.location.ActivityCoroutineScope
import app.binding2.RegistrationConfirmBaseBinding
import app.ui.common.ProgressDialogController
import virtualcard.candidate.CheckVirtualCardExistActionCreator
import virtualcard.candidate.CheckVirtualCardExistStore
import virtualcard.candidate.RegisterActionCreator
import virtualcard.candidate.RegisterStore
import virtualcard.candidate.VirtualCardCandidateTelvaViaFetchActionCreator
import virtualcard.candidate.VirtualCardCandidateTelvaViaFetchStore
import app.image.ImageLoader
import imageloading.loadInto
import app.telvavia.cache.ImageRequest
import javax.inject.Inject
import app.telvavia.model.IntentFactory
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import virtualcard4.RegistrationConfirmArgs
import virtualcard.dradenor.flux.DradeNorStore
import state.CheckVirtualCardExistState
import state.RegisterState
import com.welrerio.domain.entity.TelvaViaId
import virtualcard.candidate.state.SummaryData
import virtualcard4.RegisterStateObserver
import virtualcard4.RegistrationStateObserver

/**
 * Confirmation screen for a candidate biz card. Coroutines here live on an activity-style scope
 * that onDestroy cancels, not on the view lifecycle.
 */
class RegistrationConfirmFragment : BaseFragment(), CoroutineScope {
    private val activityCoroutineScope = ActivityCoroutineScope()

    val navArgs: RegistrationConfirmArgs by navArgs()

    /** The confirmed card's id, read from the navigation arguments on first use. */
    val args: Lazy<TelvaViaId> = lazy { navArgs.telvaViaId }

    lateinit var binding: RegistrationConfirmBaseBinding

    @Inject
    lateinit var virtualCardCandidateTelvaViaFetchStateStore: VirtualCardCandidateTelvaViaFetchStore

    @Inject
    lateinit var virtualCardCandidateTelvaViaFetchActionCreator: VirtualCardCandidateTelvaViaFetchActionCreator

    @Inject
    lateinit var virtualCardRegisterStateStore: RegisterStore

    @Inject
    lateinit var virtualCardDetailStore: RegisterActionCreator

    @Inject
    lateinit var checkVirtualCardExistBeforeRegisterStateStore: CheckVirtualCardExistStore

    @Inject
    lateinit var cardEditStore: CheckVirtualCardExistActionCreator

    @Inject
    lateinit var cardDetailStore: DradeNorStore

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var router: IntentFactory

    /**
     * Work launched from this fragment keeps running across view recreation until onDestroy
     * cancels the scope.
     */
    override val coroutineContext: CoroutineContext
        get() = activityCoroutineScope.coroutineContext

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = RegistrationConfirmBaseBinding.inflate(inflater, container, false)

        // Both message views' buttons finish the whole host activity rather than popping only this
        // screen.
        binding.errorMessageView.setOnButtonClick { requireActivity().finish() }
        binding.messageView.setOnButtonClick { requireActivity().finish() }

        // The binding shows the part for the fetch state (content, progress, error or message);
        // the observer fills in the card and warns when it is not the user's own.
        virtualCardCandidateTelvaViaFetchStateStore.state.observe(viewLifecycleOwner) { state ->
            binding.setCardType(state)
        }
        virtualCardCandidateTelvaViaFetchStateStore.state.observe(viewLifecycleOwner, RegistrationStateObserver(this))

        // One progress dialog is shared by the existence check and the registration, so either
        // flow's terminal state hides it.
        val dialogController = ProgressDialogController(requireContext(), viewLifecycleOwner)

        // Only AlreadyExists shows a dialog. Every other non-loading state just hides the progress
        // dialog.
        checkVirtualCardExistBeforeRegisterStateStore.state.map(CheckVirtualCardExistState::of).observe(viewLifecycleOwner) { state ->
            when (state) {
                CheckVirtualCardExistState.Loading -> {
                    dialogController.show()
                }

                CheckVirtualCardExistState.NotExists -> {
                    dialogController.hide()
                }

                CheckVirtualCardExistState.AlreadyExists -> {
                    dialogController.hide()
                    // Shown on childFragmentManager, so this dialog is owned by this fragment.
                    AlertDialogFragment.build {
                        title(R.string.virtual_card_already_smart_entry_title)
                        message(R.string.virtual_card_already_smart_entry_message)
                        okButton(R.string.virtual_card_already_smart_entry_ok)
                    }.show(childFragmentManager)
                }

                CheckVirtualCardExistState.None -> {
                    dialogController.hide()
                }
            }
        }
        virtualCardRegisterStateStore.state.map(RegisterState::of).observe(viewLifecycleOwner) { state ->
            when (state) {
                RegisterState.Loading -> {
                    dialogController.show()
                }

                // The progress dialog is hidden before navigating so it is not left showing over
                // the next screen.
                RegisterState.Success -> {
                    dialogController.hide()
                    val toVirtualCardScreenDirections =
                        VirtualCardScreenDirections.toVirtualCardScreen(
                            virtualCardId = null,
                            virtualCardEmail = null,
                            promoterId = null,
                            shouldImportFromShare = false,
                            virtualCardImportDone = false,
                        )

                    // Navigation happens first. The done dialog below goes on
                    // parentFragmentManager because this fragment may be popped by this call.
                    findNavController().navigate(
                        directions = toVirtualCardScreenDirections,
                        navOptions = navOptions {
                            // Clears everything above main_screen but keeps main_screen itself, so
                            // back from the virtual card screen lands there.
                            popUpTo(R.id.main_screen) {
                                inclusive = false
                            }
                        },
                    )

                    AlertDialogFragment.build {
                        title(R.string.biz_card_virtual_card_registration_done_title)
                        message(R.string.biz_card_virtual_card_registration_done_body)
                        okButton(R.string.biz_card_virtual_card_registration_done_choice)
                    }.show(parentFragmentManager)
                }

                else -> {
                    // None and any other state only hide the progress dialog.
                    dialogController.hide()
                }
            }
        }

        // The build's existence check only checks: registering (at once, or after asking before
        // overwriting the user's card) is started from its result here.
        checkVirtualCardExistBeforeRegisterStateStore.state.observe(viewLifecycleOwner, RegisterStateObserver(dialogController, this))

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        binding.selectOtherButton.setOnClickListener { requireActivity().finish() }
        // Throttled to 500 ms so quick repeated taps start one existence check.
        binding.registerButton.setThrottledClickListener(500) {
            cardEditStore.execute()
        }
        // Tapping the card's details opens its properties for editing; a saved edit comes back
        // through onActivityResult and refetches.
        binding.contactInfoContainer.setOnClickListener {
            startActivityForResult(router.createElbeNiaIntent(args.value.toString()), REQUEST_CODE_BUSINESS_CARD_PROPERTIES)
        }
        // Registration is possible only while the fetch state is Ready. Loading and Error keep the
        // button disabled.
        virtualCardCandidateTelvaViaFetchStateStore.state.observe(viewLifecycleOwner) { state ->
            binding.registerButton.isEnabled = state is SummaryData.Loaded
        }
        // Initial fetch for navArgs.telvaViaId. onActivityResult reruns it after a successful
        // properties edit.
        virtualCardCandidateTelvaViaFetchActionCreator.execute(navArgs.telvaViaId)

        // The image is requested by id directly, independent of the fetch state, so it can appear
        // even if the fetch errors.
        imageLoader.loadRequestDrawable(
            ImageRequest(
                navArgs.telvaViaId,
                TelvaViaImageSize.L,
                TelvaViaImageAspect.DEFAULT,
            ),
        ).loadInto(binding.telvaViaImage.telvaViaImageView)

        // Tapping the image opens the confirmed card's detail.
        binding.telvaViaImage.setOnClickListener {
            findNavController().navigate(
                VirtualCardCandidateTelvaViaDetailFragmentDirections.toVirtualCardCandidateTelvaViaDetailFragment(navArgs.telvaViaId),
            )
        }

        super.onActivityCreated(savedInstanceState)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Refetch only for this request code with RESULT_OK. A cancelled result keeps the current
        // data.
        if (requestCode == REQUEST_CODE_BUSINESS_CARD_PROPERTIES && resultCode == Activity.RESULT_OK) {
            virtualCardCandidateTelvaViaFetchActionCreator.execute(navArgs.telvaViaId)
        }
    }

    /**
     * The scope is cancelled before super so launched work stops with the fragment.
     */
    override fun onDestroy() {
        activityCoroutineScope.cancel()
        super.onDestroy()
    }

    companion object {
        private const val REQUEST_CODE_BUSINESS_CARD_PROPERTIES = 1
    }
}
