/*
 * Shows a paged list of users and turns taps on its rows into profile screens, phone or VoIP
 * calls, e-mails and invitation sends. onViewCreated builds the UserListAdapter, wires the scroll,
 * search and swipe-refresh listeners, and asks the presenter for the first load. The presenter
 * then fills and resets the list through addUsers, clearList and the show/hide methods. Most
 * handlers read shared state from the presenter (analytics, session, selectedUserModel) and reach
 * views and routers through presenter.view. A call tap builds a list of TelvaViaAction choices,
 * which is either used directly through onMenuItemSelected or offered in a bottom sheet, and a
 * prefix confirmation may follow before presenter.startCall.
 */
package app.callbacks4

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import app.analytics.event.CallNumberType
import analytics.ColleagueMailTapEvent
import analytics.ColleagueTapEvent
import analytics.InvitationSendEvent
import analytics.OwnProfileTapEvent
import app.analytics.event.PropertiedActionEvent
import analytics.UserSearchStartEvent
import badge.FeatureBadgeRepository
import app.location.LocaleSetting
import base.BaseFragment
import ui.dialog.ListBottomSheetDialogFragment
import activities.CallUser
import app.util.callback.CompletionCallback
import com.welrerio.R
import com.welrerio.domain.constant.EMAIL
import com.welrerio.domain.constant.LOCAL_PART
import com.welrerio.domain.entity.Invitation
import com.welrerio.domain.entity.Twilio
import com.welrerio.feature.call.CallActivity
import com.welrerio.view.util.FastScrollLineaLayoutManager
import app.userlist.binding.UserListBinding
import app.ui.common.MessageDialogFragment
import app.ui.common.ProgressDialogController
import app.toolbar.SearchQueryListener
import app.toolbar.callPhoneFromFragment
import app.toolbar.sendEmailFromFragment
import extensions.setOnScrollStartedListener
import viewext.showSoftKeyboard
import follow.FollowManagementModuleRouter
import follow.createDalviVelIntent
import app.followcount.FetchFollowingCountActionCreator
import app.followcount.FollowingCountStore
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.navigation2.EmailTemplateBuilder
import app.navigation2.TelvaViaAction
import app.navigation2.UserListItem
import app.obvatix.PrefixConfirmDialog
import app.intent2.IntentFactoryImpl
import app.scopemap.ScopeMapHolder
import toast.util.EndlessScrollListener2
import twilio.TwilioVoiceChecker
import app.user.UserUseCase
import app.dispatch3.IntentExtras as BundleUtils

/**
 * Acts as the listener for the adapter's rows, the phone bottom sheet, message dialogs and the
 * prefix dialog, so each of them reports back into this one class.
 */
class UserListFragment : BaseFragment(),
    UserListAdapter.Listener,
    ListBottomSheetDialogFragment.OnBottomSheetItemSelectedListener,
    MessageDialogFragment.ResultListener,
    PrefixConfirmDialog.PrefixConfirmListener,
    CompletionCallback {
    /**
     * Reset to false whenever the list is cleared and whenever the view is rebuilt in
     * onViewCreated.
     */
    var isLoaded = false
    @Inject
    lateinit var presenter: UserListPresenter
    @Inject
    lateinit var userUseCase: UserUseCase
    @Inject
    lateinit var twilioRepository: TwilioVoiceChecker
    @Inject
    lateinit var relationStore: ScopeMapHolder
    @Inject
    lateinit var legacyModuleRouter: IntentFactoryImpl
    @Inject
    lateinit var fetchFollowingCountActionCreator: FetchFollowingCountActionCreator
    @Inject
    lateinit var fetchFollowingCountStateStore: FollowingCountStore
    @Inject
    lateinit var dalviVelModuleRouter: FollowManagementModuleRouter
    /**
     * Set in onCreateView and nulled in onDestroyView, so code that can run outside that window
     * reaches views through ?. and does nothing when they are gone.
     */
    var binding: UserListBinding? = null
    /**
     * Assigned in onViewCreated; any method touching it before then throws because the lateinit
     * property is still unset.
     */
    internal lateinit var adapter: UserListAdapter
    /**
     * Created in onViewCreated and tied to viewLifecycleOwner, so each new view gets its own
     * controller.
     */
    lateinit var progressDialogController: ProgressDialogController
    /**
     * Both listeners come from the host in onAttach; a host that does not implement them makes
     * attaching fail.
     */
    lateinit var phoneSelectionListener: ListBottomSheetDialogFragment.OnBottomSheetItemSelectedListener
    lateinit var telTypeListener: PrefixConfirmDialog.PrefixConfirmListener
    var loadJob: Job? = null

    /**
     * Registered as a property initializer so it exists before the fragment starts, as the
     * Activity Result API requires. Whatever result the launched screen returns, the list reloads
     * with presenter.reload(false).
     */
    val intentLauncher = registerForActivityResult(
        StartActivityForResult()
    ) {
        presenter.reload(false)
    }

    /**
     * Requests the next page from the presenter as the user scrolls toward the end; clearList
     * resets it so paging starts over after a reload.
     */
    private val scrollListener = object : EndlessScrollListener2(12) {
        override fun onLoadMore(page: Int) {
            presenter.loadUsers(page)
        }
    }

    /**
     * Acts only when the invitation dialog, matched by DIALOG_INVITATION_CONFIRM, was confirmed;
     * other tags and cancelled dialogs are ignored. The bundle must carry the Invitation under
     * KEY_INVITATION, as the non-null cast requires.
     */
    override fun onResult(tag: String?, confirmed: Boolean, bundle: Bundle?) {
        if (tag == DIALOG_INVITATION_CONFIRM && confirmed) {
            val presenter = presenter
            val invitation = bundle?.getSerializable("KEY_INVITATION") as Invitation
            presenter.analytics.track(InvitationSendEvent())
            val invitationUseCase = presenter.invitationUseCase
            // The invitation is addressed by local part or by full e-mail, depending on the input mode
            val localPart = when (invitationUseCase.resolveInputMode()) {
                is LOCAL_PART -> invitation.localPart
                is EMAIL -> invitation.email
            }
            // The observer is also given to presenter.addDisposable so the presenter keeps it with
            // its other subscriptions.
            val observer = InvitationSendObserver(InvitationResultHandler(), presenter, presenter.errorHandler)
            // Results arrive on the main thread. The progress dialog opens when the subscription
            // starts, and doFinally closes it whether the send succeeds, fails or is disposed.
            invitationUseCase.sendInvitations(arrayOf(localPart))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { presenter.view.progressDialogController.showIfStarted() }
                .doFinally { presenter.view.progressDialogController.dismissIfStarted() }
                .subscribe(observer)
            presenter.addDisposable(observer)
        }
    }

    /**
     * Swaps the list's search row for the real search view. The hint depends on whether the
     * session user is a lean user. The search field then gets the keyboard.
     */
    override fun onSearchItemClick() {
        val presenter = presenter
        presenter.analytics.track(UserSearchStartEvent())
        val leanUser = presenter.session.isLeanUser
        val resources = presenter.context.resources
        val hint = if (leanUser) {
            resources.getString(R.string.user_list_search_placeholder_lean_text)
        } else {
            resources.getString(R.string.user_list_search_placeholder_text)
        }
        val fragment = presenter.view
        val adapter = fragment.adapter
        // The search row stays out of the list while the search view is visible; popView puts it
        // back at index 0.
        adapter.items.remove(UserListAdapter.SearchItem)
        adapter.notifyDataSetChanged()
        fragment.binding?.searchBinding?.root?.visibility = View.VISIBLE
        fragment.binding?.searchBinding?.searchView?.queryHint = hint
        fragment.binding?.searchBinding?.searchView?.let { searchView ->
            searchView.findViewById<AutoCompleteTextView>(R.id.search_src_text).showSoftKeyboard()
        }
    }

    /**
     * Closes the search view onSearchItemClick opened: the view is hidden with its keyboard and the
     * search bar row is back at the top of the list.
     */
    fun popView() {
        app.toolbar.ActivityExtensions.hideKeyboard(this)
        binding?.searchBinding?.root?.visibility = View.GONE
        // The contains check keeps a second popView call from adding a duplicate search row.
        if (!adapter.items.contains(UserListAdapter.SearchItem)) {
            adapter.items.add(0, UserListAdapter.SearchItem)
            adapter.notifyDataSetChanged()
        }
    }

    override fun onNonObvaTixSelected(number: String, telType: String) {
        presenter.startCall(number, telType, false)
    }

    /**
     * Does nothing once the view is destroyed, since binding is null then.
     */
    override fun scrollToTop() {
        binding?.recyclerView?.scrollToPosition(0)
    }

    /**
     * Tracks the tap as an own-profile tap when the row is the session user and as a colleague tap
     * otherwise. Browsing history is saved in the presenter's scope without waiting.
     */
    override fun onUserItemClick(userModel: UserListItem) {
        val presenter = presenter
        val user = userModel.user
        if (user.id == presenter.session.user.id) {
            presenter.analytics.track(OwnProfileTapEvent())
        } else {
            presenter.analytics.track(ColleagueTapEvent())
        }
        presenter.scope.launch {
            presenter.saveBrowsingHistory(userModel)
        }
        val fragment = presenter.view
        val intent = fragment.legacyModuleRouter.createUserDetailIntentFromParams(
            user.id,
            user.name,
            userModel.departmentName,
            userModel.titleName,
            null,
            user.userProfileTel,
            user.email
        )
        // Launched through intentLauncher, so returning from the detail screen reloads the list.
        fragment.intentLauncher.launch(intent)
    }

    /**
     * Stores the tapped row first, so a later VoIP choice in onMenuItemSelected knows whom to
     * call; the selection is kept even when the user has no phone data and the method returns.
     */
    override fun onCallButtonClick(userModel: UserListItem) {
        val presenter = presenter
        presenter.selectedUserModel = userModel
        val userProfileTel = userModel.user.userProfileTel ?: return
        // Each present number becomes an action whose tag onMenuItemSelected maps to a
        // CallNumberType; absent numbers give null and drop out of the list.
        val phone = userProfileTel.phoneNumber?.let { TelvaViaAction.UserTelAction(it, "tag.colleague.phone", it) }
        val companyMobile = userProfileTel.cellPhoneNumber?.let {
            TelvaViaAction.UserMobileAction(it, "tag.colleague.company.mobile", it)
        }
        val privateMobile = userProfileTel.privateCellPhoneNumber?.let {
            TelvaViaAction.PrivateMobileAction(it, "tag.colleague.private.phone", it)
        }
        val extension = userProfileTel.extensionNumber?.let { TelvaViaAction.PhoneExtensionAction(it, "tag.extension", null) }
        var voipCall: TelvaViaAction? = null
        val selected = presenter.selectedUserModel
        val twilioRepository = presenter.twilioRepository
        // A VoIP entry is added only when voice is enabled and the user has a callable status: a
        // callable user gets TwilioCallAction, while CONTRACT_UNAVAILABLE_CALL and OTHER get a
        // disabled entry with an explanatory text. Any other uncallable status adds nothing.
        if (selected != null && twilioRepository.isVoiceEnabled) {
            val callableStatus = selected.user.twilioCallableStatus
            if (callableStatus != null) {
                if (callableStatus.isCallable) {
                    voipCall = TelvaViaAction.TwilioCallAction()
                } else {
                    val resources = presenter.context.resources
                    when (callableStatus.unCallableStatus) {
                        Twilio.UnCallableStatus.CONTRACT_UNAVAILABLE_CALL -> {
                            val text = resources.getString(R.string.welrerio_call_contract_unavailable_call_text)
                            voipCall = TelvaViaAction.DisabledPhoneCallAction(
                                text,
                                "tag.twilio.contract.unavailable.call",
                                null
                            )
                        }
                        Twilio.UnCallableStatus.OTHER -> {
                            val text = resources.getString(R.string.welrerio_call_other_text)
                            voipCall = TelvaViaAction.DisabledPhoneCallAltAction(text, "tag.twilio.other", null)
                        }
                        else -> {}
                    }
                }
            }
        }
        // listOfNotNull keeps this order, so the sheet lists office phone, company mobile, private
        // mobile, extension, then VoIP.
        val telItems = listOfNotNull(phone, companyMobile, privateMobile, extension, voipCall)
        val fragment = presenter.view
        // With voice enabled the sheet always opens, even with one entry or none. With voice off,
        // a single entry is used at once, two or more open the sheet, and none does nothing. For
        // example, voice off with only an extension calls it directly; voice off with a phone and
        // a company mobile opens a two-row sheet.
        if (telItems.size == 1 && !twilioRepository.isVoiceEnabled) {
            // A single number is called directly without asking
            val item = telItems.first()
            fragment.onMenuItemSelected(item.label, item.tag)
        } else if (telItems.size > 1 || twilioRepository.isVoiceEnabled) {
            val fragmentManager = fragment.parentFragmentManager
            val header = fragment.getString(R.string.phone_number_selection_header)
            // The sheet receives its rows and header through its arguments and reports the choice
            // to its target fragment.
            val dialog = ListBottomSheetDialogFragment()
            val bundle = Bundle()
            BundleUtils.putList(bundle, "key.items", telItems)
            bundle.putString("key.header.text", header)
            dialog.arguments = bundle
            dialog.setTargetFragment(fragment, 0)
            dialog.setTargetFragment(fragment, 2)
            dialog.show(fragmentManager, "TAG_TEL_SELECT_DIALOG")
        }
    }

    /**
     * Appends after the existing rows, so each page that the scroll listener requests extends the
     * list instead of replacing it.
     */
    fun addUsers(userModels: List<UserListItem>) {
        adapter.items
            .addAll(userModels.map { UserListAdapter.UserItem(it) })
            .apply { adapter.notifyDataSetChanged() }
    }

    override fun onObvaTixSelected(number: String, telType: String) {
        presenter.startCall(number, telType, true)
    }

    /**
     * Besides emptying the adapter, this resets the endless-scroll listener so page counting
     * restarts with the next load.
     */
    fun clearList() {
        adapter.clearItems()
        adapter.notifyDataSetChanged()
        scrollListener.reset()
        isLoaded = false
    }

    fun hideLoading() {
        adapter.hideLoading()
    }

    /** Redraws every row, for a change the list's items already hold. */
    fun refresh() {
        adapter.notifyDataSetChanged()
    }

    /** Drops the empty-result row, if one is shown (a new search is starting). */
    fun hideEmptyMessage() {
        // Redraws only when a row was actually removed.
        if (adapter.items.removeAll { it is listadapter.ListItems.EmptyItem }) adapter.notifyDataSetChanged()
    }

    fun stopRefreshing() {
        // Called from onPause so the swipe spinner does not keep running when the fragment comes
        // back.
        binding?.swipeRefreshLayout?.isRefreshing = false
    }

    /**
     * Shows the maintenance empty state with its warning icon; its retry action goes to
     * presenter.onRetryButtonClick, like the network error's.
     */
    fun showMaintenanceError() {
        adapter.showEmptyState(
            R.drawable.designkit_ic_warning,
            R.string.error_maintenance_title_text,
            R.string.error_maintenance_message_text
        )
        adapter.setRetry { presenter.onRetryButtonClick() }
    }

    fun showNetworkError() {
        adapter.showRetry(presenter::onRetryButtonClick)
    }

    fun showLoading() {
        adapter.showLoading()
    }

    fun showRetryButton() {
        adapter.setRetry(presenter::onRetryButtonClick)
    }

    /**
     * Fails fast with IllegalArgumentException when the host context does not implement both
     * listener interfaces.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        phoneSelectionListener = context as? ListBottomSheetDialogFragment.OnBottomSheetItemSelectedListener
            ?: throw IllegalArgumentException()
        telTypeListener = context as? PrefixConfirmDialog.PrefixConfirmListener
            ?: throw IllegalArgumentException()
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent view, so the root's layout_ attributes are not applied against
        // a container.
        val view = View.inflate(requireContext(), R.layout.main_userlist_fragment_user_list, null)
        binding = UserListBinding.bind(view)
        return binding!!.root
    }

    /**
     * Clears the presenter's disposables before the binding is released, so that work tied to this
     * view, such as a pending invitation send, is cleared first.
     */
    override fun onDestroyView() {
        presenter.disposables.clear()
        binding = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        stopRefreshing()
    }

    /**
     * Runs on every return to the screen, because the invitation badge may have been checked
     * elsewhere. Each AddInvitationItem is visible only while the INVITATION badge is unchecked,
     * and only those rows are redrawn.
     */
    override fun onResume() {
        super.onResume()
        val presenter = presenter
        val showsBadge = !presenter.featureBadgeRepository.isChecked(FeatureBadgeRepository.Feature.INVITATION)
        val adapter = presenter.view.adapter
        adapter.items.forEachIndexed { index, item ->
            if (item is UserListAdapter.AddInvitationItem) {
                item.visible = showsBadge
                adapter.notifyItemChanged(index)
            }
        }
    }

    /**
     * Order matters here. The following-count observer is registered before the adapter is
     * assigned, which works because LiveData delivers only once the view lifecycle is started, by
     * which time adapter is set. The first reload comes last, after every listener is in place.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progressDialogController = ProgressDialogController(requireContext(), viewLifecycleOwner)
        isLoaded = false
        fetchFollowingCountStateStore.liveData.observe(viewLifecycleOwner) {
            adapter.updateFollowingCount(it)
        }
        val presenter = presenter
        val leanUser = presenter.session.isLeanUser
        val fragment = presenter.view
        val adapter = UserListAdapter(
            fragment,
            leanUser,
            fragment,
            fragment.userUseCase,
            fragment.twilioRepository
        )
        fragment.adapter = adapter
        // onCreateView has already set the binding; if it is missing, the method stops here rather
        // than leave the list unwired.
        val binding = fragment.binding ?: throw IllegalStateException("binding is null")
        val recyclerView = binding.recyclerView
        recyclerView.adapter = adapter
        recyclerView.layoutManager = FastScrollLineaLayoutManager(fragment.requireContext())
        // Scrolling takes focus away from the search field.
        recyclerView.setOnScrollStartedListener {
            fragment.binding?.searchBinding?.searchView?.clearFocus()
        }
        recyclerView.addOnScrollListener(fragment.scrollListener)
        val userSearch = binding.searchBinding
        // Queries are capped at 100 characters before they reach onSearchQueryChanged.
        userSearch.searchView.findViewById<TextView>(R.id.search_src_text).filters =
            arrayOf(InputFilter.LengthFilter(100))
        val searchView = userSearch.searchView
        searchView.setOnQueryTextListener(SearchQueryListener { query ->
            fragment.presenter.onSearchQueryChanged(query)
        })
        val swipeRefreshLayout = binding.swipeRefreshLayout
        swipeRefreshLayout.setColorSchemeResources(R.color.blue_action)
        swipeRefreshLayout.setOnRefreshListener { fragment.presenter.reload(true) }
        // Pull-to-refresh starts disabled, so its listener (reload with true) only fires after
        // something enables it.
        swipeRefreshLayout.isEnabled = false
        // The first load uses the same false flag as the activity-result callback; only
        // pull-to-refresh passes true.
        this.presenter.reload(false)
    }

    override fun onFollowCountClick() {
        val intent = dalviVelModuleRouter.createDalviVelIntent()
        startActivity(intent)
    }

    /**
     * Maps the tag to a CallNumberType event before anything is called; an unknown tag throws, so
     * nothing is tracked or dialled. Extensions are dialled as given, VoIP opens CallActivity for
     * the stored selection, and the three other number kinds go through the prefix rule.
     */
    override fun onMenuItemSelected(itemValue: String, tag: String) {
        val presenter = presenter
        val event = when (tag) {
            "tag.extension" -> PropertiedActionEvent(CallNumberType.EXTENSION)
            "tag.twilio.call" -> PropertiedActionEvent(CallNumberType.WELRERIO_CALL)
            "tag.colleague.phone" -> PropertiedActionEvent(CallNumberType.TEL)
            "tag.colleague.company.mobile" -> PropertiedActionEvent(CallNumberType.COMPANY_CELL)
            "tag.colleague.private.phone" -> PropertiedActionEvent(CallNumberType.PRIVATE_CELL)
            else -> throw Exception("Unexpected  $tag")
        }
        presenter.analytics.track(event)
        val fragment = presenter.view
        if (tag == "tag.extension") {
            fragment.callPhoneFromFragment(itemValue)
        } else if (tag == "tag.twilio.call") {
            val selected = presenter.selectedUserModel
            // Without a stored selection the VoIP choice does nothing.
            if (selected != null) {
                val user = selected.user
                val callUser = CallUser(user.id, user.name, selected.departmentName)
                val context = fragment.legacyModuleRouter.context
                // The call screen is an outgoing-call intent carrying the CallUser, started in a
                // new task from the router's context.
                val intent = Intent(context, CallActivity::class.java).putExtra("KEY_CALL_USER", callUser)
                intent.action = "ACTION_OUTGOING_CALL"
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                fragment.startActivity(intent)
            }
        } else {
            // For example, tag.colleague.phone with asking turned off dials the number as returned
            // by callSettingsRepository.addPrefix, without a dialog.
            val callSettingsRepository = presenter.callSettingsRepository
            // When no confirmation is needed, the configured prefix is applied without asking.
            // Otherwise the dialog's answer returns through onObvaTixSelected or
            // onNonObvaTixSelected, which pass true or false to startCall.
            if (callSettingsRepository.isAskBeforeCalling()) {
                // Let the user choose whether the call prefix is dialled
                val dialog = PrefixConfirmDialog()
                val bundle = Bundle()
                // The number and its tag travel as dialog arguments under tel.number and tel.type.
                bundle.putString("tel.number", itemValue)
                bundle.putString("tel.type", tag)
                dialog.arguments = bundle
                dialog.setTargetFragment(fragment, 0)
                dialog.show(fragment.requireFragmentManager(), null)
            } else {
                fragment.callPhoneFromFragment(callSettingsRepository.addPrefix(itemValue))
            }
        }
    }

    /**
     * The mail body is filled from a localized template with the user's department and name; the
     * builder's other two fields are left null.
     */
    override fun onMailButtonClick(userModel: UserListItem) {
        val presenter = presenter
        presenter.analytics.track(ColleagueMailTapEvent())
        val user = userModel.user
        val email = user.email
        val templateBuilder = EmailTemplateBuilder(null, userModel.departmentName, null, user.name)
        val template = presenter.context.resources.getString(R.string.user_colleague_email_action_body_text)
        val body = templateBuilder.formatSummary(template, LocaleSetting)
        presenter.view.sendEmailFromFragment(email, body)
    }

    companion object {
        /**
         * onResult sends an invitation only for a dialog shown under this tag.
         */
        const val DIALOG_INVITATION_CONFIRM = "TAG_INVITATION_CONFIRM_DIALOG"
    }
}
