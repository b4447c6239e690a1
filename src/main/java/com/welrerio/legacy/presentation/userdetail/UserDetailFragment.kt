/*
 * Shows one user's details as rows in a RecyclerView, driven by a store that exposes two flows and
 * is consulted directly by isEditable. The state flow chooses what the adapter shows: a loading
 * row, the content rows, a retry row, or a request to the host to finish. The event flow carries
 * phone actions, either dialling at once or opening a PrefixConfirmDialog whose choice comes back
 * through onNonObvaTixSelected or onObvaTixSelected. The adapter's tap and long-tap callbacks
 * record analytics, then start activities, copy to the clipboard or open a share sheet. onAttach
 * must set listener, onCreateView must set binding, and onViewCreated then starts both collectors
 * before requesting the data.
 */
package com.welrerio.legacy.presentation.userdetail

import app.analytics.event.ButtonTapEvent
import app.analytics.event.CallNumberType3
import app.analytics.event.ClipboardCopyEvent2
import app.analytics.event.ClipboardItemType3
import analytics.CompanyTapEvent
import app.analytics.event.ConditionalTapEvent
import analytics.PersonDetailEvent
import app.analytics.event.PropertyTapEvents
import app.analytics.event.SettingsActionEvent
import analytics.TrackEvent
import app.analytics.event.Tracker
import app.analytics.event.TrackingEvent
import analytics.UrlCopyEvent
import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import base.BaseFragment
import app.clipboard.ClipboardHelper
import com.welrerio.R
import com.welrerio.domain.entity.UserFamiliarCompany
import com.welrerio.domain.entity.UserId
import com.welrerio.domain.entity.UserProfile
import com.welrerio.feature.companydetail.CompanyDetailIntentFactory
import com.welrerio.feature.virtualcard.VirtualCardMainActivity
import com.welrerio.router.VirtualCardModuleRouter
import app.toolbar.callPhoneFromFragment
import app.toolbar.sendEmailFromFragment
import app.ixrarix.databinding.RecyclerViewBinding
import app.ixrarix.databinding.RecyclerViewBindingImpl
import app.userdetail.flux.FetchUserBasicInformationActionCreator
import app.userdetail.flux.TelTextActionCreator
import app.userdetail.flux.FetchUserBasicInformationStore as UiStateStore
import app.location.LocaleSetting
import app.analytics.event.CallNumberType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.navigation2.EmailTemplateBuilder
import app.profile.model.PhoneActionEvent
import model.FetchUserBasicInformationState
import app.obvatix.PrefixConfirmDialog
import app.ui.common.SnackbarHelper
import toast.util.Toaster
import usecase.TelType
import animation.LazyFactory
import app.virtualcard.router.VirtualCardRouterImpl as VirtualCardModuleRouterImpl
import androidx.core.app.ShareCompat

class UserDetailFragment : BaseFragment(),
    UserSummaryAdapter.UserSummaryListener,
    PrefixConfirmDialog.PrefixConfirmListener {

    /**
     * The host activity must implement this. onProfileLoaded runs every time a Content state is
     * collected, and onFinish runs only on NotFound.
     */
    interface Listener {
        fun onProfileLoaded(profile: UserProfile)
        fun onFinish()
    }

    companion object {
        /**
         * Caps the familiar-company preview, so a list of 8 companies yields one label row plus 5
         * company rows.
         */
        private const val FAMILIAR_PREVIEW_COMPANY_SIZE = 5
    }

    /**
     * Must be assigned before onViewCreated, which collects its flows; isEditable also reads its
     * current value outside any collector.
     */
    lateinit var uiStateStore: UiStateStore

    lateinit var listener: Listener

    lateinit var hostListener: PrefixConfirmDialog.PrefixConfirmListener

    lateinit var companyDetailModuleRouter: CompanyDetailIntentFactory

    lateinit var fetchUserBasicInformationActionCreator: FetchUserBasicInformationActionCreator

    lateinit var telTextClickActionCreator: TelTextActionCreator

    lateinit var virtualCardModuleRouter: VirtualCardModuleRouterImpl

    lateinit var tracker: Tracker

    lateinit var adapter: UserSummaryAdapter

    /**
     * Read once, on first use, from the "key.user.dto" argument. requireArguments throws when the
     * fragment has no arguments, and the cast fails when that key holds something else.
     */
    private val args: UserDetailPresenter.UserDto by LazyFactory.create {
        requireArguments().getSerializable("key.user.dto") as UserDetailPresenter.UserDto
    }

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    var binding: RecyclerViewBinding? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // hostListener is set whenever the host implements it; a host that is not a Listener
        // makes attaching fail.
        if (context is PrefixConfirmDialog.PrefixConfirmListener) hostListener = context
        when (context) {
            is Listener                                  -> listener = context
            else                                         -> throw NotImplementedError("Activity must be implement ${Listener::class.java.simpleName}")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Builds the binding by hand: the recyclerView child must exist, or a NullPointerException
        // names the missing id, and the inflated root must be a LinearLayout for the cast to
        // succeed.
        val view = inflater.inflate(R.layout.fragment_user_basic_information, container, false)
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerView)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.recyclerView)
            )
        val root = view as LinearLayout
        binding = RecyclerViewBindingImpl(null, root, recyclerView)
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view; the collector uses binding?. so it
        // does nothing if it runs after this point.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The !! holds because onCreateView has just set the binding; adapter must already be
        // assigned here.
        binding!!.recyclerView.adapter = adapter
        val stateFlow = uiStateStore.stateFlow
        val stateLifecycleOwner = viewLifecycleOwner
        stateLifecycleOwner.lifecycleScope.launch {
            // Collection stops whenever the view lifecycle drops below STARTED and starts again on
            // the next start.
            stateLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                stateFlow.collect { event ->
                    when (event) {
                        FetchUserBasicInformationState.Initial -> {
                            adapter.clearItems()
                            adapter.showLoading()
                        }
                        is FetchUserBasicInformationState.Content -> {

                            // Each Content rebuilds the list from scratch, so collecting it again
                            // does not duplicate rows. Rows are the summary, then the virtual card
                            // if present, a label, and up to 5 companies or one empty row; with no
                            // card and no companies that gives 3 rows.
                            adapter.hideLoading()
                            binding?.recyclerView?.setBackgroundColor(
                                ContextCompat.getColor(requireContext(), R.color.white)
                            )
                            adapter.clearItems()

                            // notify summary data

                            listener.onProfileLoaded(event.content.userProfile)

                            event.content.run {

                                val info = summary
                                adapter.items.add(
                                    UserSummaryAdapter.UserSummaryItem(
                                        info.userName, info.userDepartment, info.userProfileTel, info.email
                                    )
                                )
                                // Each group of rows is followed by a full rebind of the list.
                                adapter.notifyDataSetChanged()

                                // notify virtual card
                                virtualCard?.let {
                                    adapter.items.add(UserSummaryAdapter.VirtualCardItem(it))
                                    adapter.notifyDataSetChanged()
                                }

                                // notify user familiar company
                                val companies = familiarCompany.companyList
                                // A null list and an empty list both take the else branch.
                                if (!companies.isNullOrEmpty()) {
                                    val sample = companies.take(FAMILIAR_PREVIEW_COMPANY_SIZE)
                                    adapter.items.add(UserSummaryAdapter.FamiliarCompanyLabelItem())
                                    // Each company gets its position in the preview, from 0 to at
                                    // most 4.
                                    sample.forEachIndexed { i, c -> adapter.items.add(UserSummaryAdapter.FamiliarCompanyItem(i, c)) }
                                    adapter.notifyDataSetChanged()
                                }
                                else {
                                    adapter.items.add(UserSummaryAdapter.FamiliarCompanyLabelItem())
                                    adapter.items.add(UserSummaryAdapter.FamiliarCompanyEmptyItem())
                                    adapter.notifyDataSetChanged()
                                }

                            }
                        }
                        // Unexpected, network and server errors are all handled the same way. The
                        // retry row holds a reference to fetchUserBasicInformation, so tapping it
                        // reruns the fetch for the same user id.
                        FetchUserBasicInformationState.UnexpectedError -> {
                            adapter.hideLoading()
                            adapter.showRetry(::fetchUserBasicInformation)
                        }
                        FetchUserBasicInformationState.Network -> {
                            adapter.hideLoading()
                            adapter.showRetry(::fetchUserBasicInformation)
                        }
                        FetchUserBasicInformationState.ServerError -> {
                            adapter.hideLoading()
                            adapter.showRetry(::fetchUserBasicInformation)
                        }
                        FetchUserBasicInformationState.NotFound -> {
                            adapter.hideLoading()
                            // NotFound offers no retry and leaves closing to the host.
                            listener.onFinish()
                        }
                    }
                }
            }
        }

        // Collected in a separate coroutine so that one-off phone actions are handled
        // independently of the state rendering.
        val eventFlow = uiStateStore.eventFlow
        val eventLifecycleOwner = viewLifecycleOwner
        eventLifecycleOwner.lifecycleScope.launch {

            eventLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                eventFlow.collect { event ->
                    when (event) {
                        is PhoneActionEvent.OpenPhone                 -> callPhoneFromFragment(event.tel)

                        is PhoneActionEvent.ShowPrefixConfirmedDialog -> {
                            val dialog = PrefixConfirmDialog()
                            // These keys and the TelType name are what come back as tel and
                            // telType in onNonObvaTixSelected and onObvaTixSelected.
                            dialog.arguments = Bundle().apply {
                                putString("tel.number", event.tel)
                                putString("tel.type", event.telType.name)
                            }
                            // This fragment implements PrefixConfirmListener, so being the target
                            // lets the dialog's selection return here.
                            dialog.setTargetFragment(this@UserDetailFragment, 0)
                            dialog.show(requireFragmentManager(), null)
                        }

                    }
                }
            }
        }

        // Runs on every onViewCreated, after both collectors have been launched, so a recreated
        // view fetches again.
        fetchUserBasicInformation()

    }

    fun fetchUserBasicInformation() {
        // Only the userId of the arguments is used, wrapped as a UserId.
        fetchUserBasicInformationActionCreator.execute(UserId(args.userId))
    }

    /**
     * Opens the virtual card screen in user-launch mode using the router's context, then tracks
     * the tap.
     */
    override fun onUserClick(userId: UserId) {
        startActivity(
            VirtualCardMainActivity.createIntent(
                virtualCardModuleRouter.context,
                VirtualCardModuleRouter.LaunchMode.UserLaunch(userId.toString())
            )
        )
        tracker.track(TrackEvent(8))
    }

    override fun onCompanyClick(company: UserFamiliarCompany) {
        // Editable means the loaded profile is the viewer's own, so own and other profiles are
        // tracked as different events.
        val trackEvent: TrackingEvent = when {
            isEditable() -> PersonDetailEvent(8)
            else         -> CompanyTapEvent(5)
        }
        tracker.track(trackEvent)

        val id = company.id
        val name = company.name

        // If the fragment is detached, no activity is started, but the tap has already been
        // tracked.
        context ?: return
        startActivity(companyDetailModuleRouter.companyDetailIntentByName(id, name))
    }

    override fun onEmailTextClick(email: String, userId: String?, basicInformation: String?) {
        tracker.track(ConditionalTapEvent.MailOnPersonDetail(isEditable()))
        val builder = EmailTemplateBuilder(null, userId, null, basicInformation)
        // The template carries the user id and basic information and is formatted with the email
        // body string and LocaleSetting.
        val emailTemplate = builder.formatSummary(getString(R.string.user_colleague_email_action_body_text), LocaleSetting)
        sendEmailFromFragment(email, emailTemplate)
    }

    override fun onEmailTextLongClick(email: String) {
        // Tracking
        tracker.track(ClipboardCopyEvent2(ClipboardItemType3.EMAIL))
        // Copy
        copyToClipboard(email)
        // Display toast
        context?.let { Toaster.showCopyCompleted(it) }

    }

    /**
     * TelType is mapped to CallNumberType3, then converted to CallNumberType by constant name.
     * This needs matching names in both enums, or valueOf throws IllegalArgumentException.
     */
    override fun onTelTextClick(tel: String, telType: TelType) {
        val editable = isEditable()
        val callNumberType = when (telType) {
            TelType.Tel              -> CallNumberType3.TEL
            TelType.TelExtension     -> CallNumberType3.EXTENSION
            TelType.TelPrivateMobile -> CallNumberType3.PRIVATE_CELL
            TelType.TelMobile        -> CallNumberType3.COMPANY_CELL
        }
        tracker.track(ButtonTapEvent.CallOnPersonDetail(editable, CallNumberType.valueOf(callNumberType.name)))
        val actionCreator = telTextClickActionCreator
        // Runs on Dispatchers.Default in the action creator's own scope, so the work is not
        // cancelled when the view is destroyed.
        actionCreator.coroutineScope.launch(Dispatchers.Default) {
            actionCreator.execute(tel, telType)
        }
    }

    override fun onTelTextLongClick(tel: String, telType: TelType) {
        // The same four TelType cases are mapped, here to clipboard item types.
        val itemType = when (telType) {
            TelType.Tel              -> ClipboardItemType3.TEL
            TelType.TelExtension     -> ClipboardItemType3.EXTENSION
            TelType.TelPrivateMobile -> ClipboardItemType3.PRIVATE_CELL
            TelType.TelMobile        -> ClipboardItemType3.COMPANY_CELL
        }
        tracker.track(ClipboardCopyEvent2(itemType))
        copyToClipboard(tel)
        // Display toast
        context?.let { Toaster.showCopyCompleted(it) }
    }

    override fun onUrlCopy(copyText: String, basicUrl: Boolean) {
        copyToClipboard(copyText)

        // From Android 13 the system shows its own clipboard confirmation, so the snackbar appears
        // only on older versions.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            activity?.findViewById<View>(android.R.id.content)?.run {
                SnackbarHelper.makeSnackbarFromResource(
                    this,
                    R.string.virtual_card_common_url_copied_message
                ).show()
            }
        }

        // A basic URL copy is tracked as ONLY_URL; any other copy is tracked as MULTIPLE_INFO.
        val variant = if (basicUrl) UrlCopyEvent.Variant.ONLY_URL
        else UrlCopyEvent.Variant.MULTIPLE_INFO
        tracker.track(UrlCopyEvent(variant))
    }

    override fun onCompanyNameClick(url: String) {
        // Without an activity it returns before sharing, so no event is tracked.
        val activity: Activity = getActivity() ?: return

        // Shares the URL as plain text through the system chooser.
        ShareCompat.IntentBuilder(activity).apply {
            setText(url)
            setType("text/plain")
            startChooser()
        }


        tracker.track(SettingsActionEvent(7))
    }

    private fun copyToClipboard(string: String) {
        // The clip label comes from a string resource, and the copied text is the argument itself.
        ClipboardHelper.copyToClipboard(this, getString(R.string.common_copy_label_text), string)
    }

    /**
     * Returns true only while the current state is Content and that content is the viewer's own;
     * while loading or after an error it returns false.
     */
    private fun isEditable(): Boolean {
        val state = uiStateStore.stateFlow.value
        return if (state is FetchUserBasicInformationState.Content) {
            state.content.isMe
        }
        else {
            false
        }
    }

    override fun onNonObvaTixSelected(tel: String, telType: String) {
        dialTelWithType(tel, telType, false)
    }

    override fun onObvaTixSelected(tel: String, telType: String) {
        dialTelWithType(tel, telType, true)
    }

    /**
     * The dialog sends the TelType name as text. Only "Tel", "TelPrivateMobile" and "TelMobile"
     * are accepted, and any other value, "TelExtension" included, makes error throw
     * IllegalStateException before anything is tracked or dialled.
     */
    private fun dialTelWithType(tel: String?, type: String, tappedCommonTel: Boolean) {
        val callNumberType = when (type) {
            "Tel"              -> CallNumberType3.TEL
            "TelPrivateMobile" -> CallNumberType3.PRIVATE_CELL
            "TelMobile"        -> CallNumberType3.COMPANY_CELL
            else               -> error("Illegal tag: $type")
        }
        // tappedCommonTel is true when the call comes from onObvaTixSelected and false when it
        // comes from onNonObvaTixSelected.
        tracker.track(ButtonTapEvent.PrefixDialog(tappedCommonTel))
        // A dialog without a number has nothing to dial.
        tel?.let { callPhoneFromFragment(it) }
    }

}
