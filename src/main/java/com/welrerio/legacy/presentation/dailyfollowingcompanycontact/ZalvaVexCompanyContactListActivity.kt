/*
 * Shows the contacts registered on one date with the companies the user follows. It loads page 1
 * on creation and each further page when the list scrolls near its end. The action creator
 * dispatches fetch states, and the fetch-state store maps them to the view the binding shows. The
 * view model's state supplies the epoxy controller's rows. Taps open company or contact detail. An
 * edit's result reloads page 1 or updates a reaction, and a deletion reloads page 1.
 */
package com.welrerio.legacy.presentation.dailyfollowingcompanycontact

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.analytics.event.ActionDispatcher
import app.analytics.event.CurrentUserEvent
import app.analytics.event.OpenContactDetailEvent
import app.auth.PageNumber
import app.callbacks2.ProviderLambda
import app.contact.ContactEditCallerScreenName
import app.contact.ReactionDto
import app.contacts.ui.ContactListDelegate
import app.contacts.ui.ContactListListener
import app.contacts.ui.ContactListPayloadAction
import app.handlers.DispatchingClickListener
import app.handlers.LazyDispatcher
import app.navigation.IntentFactory
import app.persondetail.databinding.ZalvaVexCompanyContactBinding
import app.toolbar.ToolbarUtils
import app.ui.callbacks.ValueProviderLambda
import app.ui.common.EndlessScrollListener
import app.util7.DateFormats
import base.BaseActivity
import com.airbnb.epoxy.stickyheader.StickyHeaderLinearLayoutManager
import com.welrerio.R
import com.welrerio.domain.entity.CompanyId
import com.welrerio.domain.entity.ContactId
import com.welrerio.feature.companydetail.CompanyDetailIntentFactory
import com.welrerio.legacy.presentation.dailyfollowingcompanycontact.epoxy.ZalvaVexCompanyContactListEpoxyController
import company.CompanyName
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import l80.ActivityCoroutineScope
import me.MeRepositoryImpl

/**
 * The contacts registered on the day in the "KEY_CONTACT_CREATED_DATE" extra with the companies the user
 * follows, under a header per company, a page at a time as the list scrolls; the empty state when there are
 * none. Also the coroutine scope its action creator loads in.
 */
class ZalvaVexCompanyContactListActivity : BaseActivity(), CoroutineScope by ActivityCoroutineScope(), ContactListListener {

    /**
     * Every lateinit field must be set before onCreate reads it, or the read throws
     * UninitializedPropertyAccessException. This store's state is the row data handed to the epoxy
     * controller.
     */
    lateinit var contactListStore: ZalvaVexCompanyContactListViewModel

    /**
     * Decides which view shows and whether scrolling may load a further page.
     */
    lateinit var fetchStateStore: ContactListFetchStateStore

    /**
     * Runs its loads in this activity's coroutine scope.
     */
    lateinit var actionCreator: FollowingCompanyContactListActionCreator

    internal lateinit var navigator: ContactListDelegate

    lateinit var epoxyController: ZalvaVexCompanyContactListEpoxyController

    lateinit var tracker: ActionDispatcher

    /**
     * Builds the contact detail intent for both a plain tap and an edit.
     */
    lateinit var contactDetailModuleRouter: IntentFactory

    lateinit var meRepository: MeRepositoryImpl

    lateinit var companyDetailModuleRouter: CompanyDetailIntentFactory

    lateinit var binding: ZalvaVexCompanyContactBinding

    /** The list's fetch state; a tap on the disabled-contact notice opens its landing page. */
    val contactListFetchStateStore: ContactListFetchStateStore get() = fetchStateStore

    /** The first page is loaded again from this date; later pages follow on scroll. */
    val createdDate: Date by lazy { ValueProviderLambda(2, this).invoke() as Date }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets the binding before anything below reads it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_daily_following_company_contact_list)
        ToolbarUtils.setNavigationClickAction(binding.toolbar, R.drawable.ic_arrow_back, LazyDispatcher(5, this))
        binding.toolbar.subtitle = DateFormats.formatDate(createdDate)

        // Lets the controller's header rows stay pinned while the list scrolls.
        binding.contactRecyclerView.layoutManager = StickyHeaderLinearLayoutManager(this)
        binding.contactRecyclerView.setController(epoxyController)
        binding.contactRecyclerView.addOnScrollListener(object : EndlessScrollListener() {
            override fun onLoadMore() {
                // Only a loaded page that has a next one pages further; nothing while a page loads.
                val state = fetchStateStore.state.value
                if (state is ContactListFetchState.Success && state.hasNextPage) {
                    // The page after the last one loaded: with page 2 loaded and hasNextPage true,
                    // page 3 is requested.
                    actionCreator.execute(createdDate, state.pageNumber.next)
                }
            }
        })

        binding.notFoundView.message = getString(R.string.daily_following_company_contact_list_empty_message)
        binding.apiErrorView.message = getString(R.string.person_detail_unknown_error_message_text)
        binding.networkErrorView.message = getString(R.string.common_network_error_message)
        // Both error views get the same retry label and the same button handler.
        for (errorView in listOf(binding.apiErrorView, binding.networkErrorView)) {
            errorView.button = getString(R.string.error_retry_text)
            errorView.setOnButtonClick { ProviderLambda(5, this).invoke() }
        }
        binding.contactDisabledBinding.actionButton.setOnClickListener(DispatchingClickListener(1, this))

        // Each fetch state becomes one of LIST, NOT_FOUND, CONTACT_DISABLED, API_ERROR or
        // NETWORK_ERROR for the layout.
        fetchStateStore.uiState.observe(this) { binding.setUiState(it) }
        // Each emission replaces all of the controller's data.
        contactListStore.state.observe(this) { epoxyController.setData(it) }

        // Tracked only when the repository has a user id.
        meRepository.getUuid()?.let { CurrentUserEvent(it).also(tracker::track) }
        // Runs on every creation, recreation included, so the list always starts again from page
        // 1.
        loadFirstPage()
    }

    /**
     * Requests page 1 for the created date; onCreate, a deletion and a successful edit all come
     * through here.
     */
    fun loadFirstPage() {
        actionCreator.execute(createdDate, PageNumber(1))
    }

    override fun showCompanyContacts(companyId: CompanyId, companyName: CompanyName) {
        startActivity(companyDetailModuleRouter.companyDetailIntent(companyId, companyName))
    }

    /**
     * Tracks the open event, then starts the detail screen without expecting a result.
     */
    override fun onContactClick(contactId: ContactId) {
        OpenContactDetailEvent(1).also(tracker::track)
        startActivity(contactDetailModuleRouter.contactDetailIntent(contactId.value, ContactEditCallerScreenName.ContactListTab))
    }

    /**
     * Uses the same intent as onContactClick, but for a result, so onActivityResult can react to
     * the edit.
     */
    override fun onContactEdit(contactId: ContactId) {
        startActivityForResult(
            contactDetailModuleRouter.contactDetailIntent(contactId.value, ContactEditCallerScreenName.ContactListTab),
            REQUEST_CODE_EDIT_CONTACT,
        )
    }

    /**
     * A deletion reloads from page 1 rather than removing the one row.
     */
    override fun onContactDelete(contactId: ContactId) {
        loadFirstPage()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the edit request is handled here. Any other result code, RESULT_CANCELED included,
        // leaves the list as it is.
        if (requestCode != REQUEST_CODE_EDIT_CONTACT) return
        when (resultCode) {
            // An edited contact reloads the list from page 1.
            Activity.RESULT_OK -> loadFirstPage()
            // A changed reaction comes back under "key.contact.reaction" and updates its row in place.
            RESULT_REACTION_CHANGED -> if (data != null) {
                navigator.delegate.dispatch(ContactListPayloadAction(data.getSerializableExtra("key.contact.reaction") as ReactionDto))
            }
        }
    }

    companion object {
        private const val REQUEST_CODE_EDIT_CONTACT = 1
        /**
         * Differs from RESULT_OK (-1) and RESULT_CANCELED (0), so a changed reaction is told apart
         * from a finished edit.
         */
        private const val RESULT_REACTION_CHANGED = 1000
    }
}
