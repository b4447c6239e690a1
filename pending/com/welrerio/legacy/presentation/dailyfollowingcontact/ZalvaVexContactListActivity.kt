package com.welrerio.legacy.presentation.dailyfollowingcontact

import app.navigation.IntentFactory
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.airbnb.epoxy.stickyheader.StickyHeaderLinearLayoutManager
import com.welrerio.R
import com.welrerio.databinding.ActivityZalvaVexContactListBinding
import com.welrerio.domain.entity.ContactId
import com.welrerio.legacy.presentation.dailyfollowingcontact.epoxy.ZalvaVexContactListEpoxyController
import com.welrerio.legacy.presentation.userdetail.UserDetailActivity
import com.welrerio.legacy.presentation.userdetail.UserDetailPresenter
import app.navigation2.PageNumber
import me.MeRepositoryImpl
import j30.ColleagueActionListener
import j30.ReactionChangeActionCreator
import java.util.Date
import javax.inject.Inject
import app.contact.ContactEditCallerScreenName
import app.contact.ReactionDto
import kotlinx.coroutines.CoroutineScope
import l80.ActivityCoroutineScope
import app.ui.common.EndlessScrollListener
import p90.BaseActivity
import app.toolbar.setNavigationClickAction
import app.analytics.event.ActionDispatcher
import app.analytics.event.ContactActionEvent2
import app.analytics.event.CurrentUserEvent
import app.analytics.event.OpenContactDetailEvent
import app.analytics.event.SearchEvent2
import app.util7.DateFormats

/**
 * Also serves as the coroutine scope that ContactListFetcher uses for its work.
 */
internal class ZalvaVexContactListActivity : BaseActivity(), CoroutineScope by ActivityCoroutineScope(), ColleagueActionListener {

    @Inject
    lateinit var contactListStore: ZalvaVexContactViewModel

    @Inject
    lateinit var contactListFetchStateStore: ZalvaVexContactStore

    @Inject
    lateinit var actionCreator: ContactListFetcher

    @Inject
    lateinit var reactionChangeActionCreator: ReactionChangeActionCreator

    @Inject
    lateinit var epoxyController: ZalvaVexContactListEpoxyController

    @Inject
    lateinit var tracker: ActionDispatcher

    @Inject
    lateinit var contactDetailModuleRouter: IntentFactory

    @Inject
    lateinit var meRepository: MeRepositoryImpl

    lateinit var binding: ActivityZalvaVexContactListBinding

    /**
     * Captured once, so the subtitle, the first load, every later page and every refresh all use
     * the same date for as long as this activity lives.
     */
    private val currentDate by lazy { Date() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate((savedInstanceState))

        binding = DataBindingUtil.setContentView(this, R.layout.activity_daily_following_contact_list)
        binding.toolbar.apply {
            setNavigationClickAction(R.drawable.ic_arrow_back) { finish() }
            subtitle = DateFormats.formatDate(currentDate)
        }

        binding.contactList.layoutManager = StickyHeaderLinearLayoutManager(this)
        binding.contactList.setController(epoxyController)
        binding.contactList.addOnScrollListener(object : EndlessScrollListener() {
            override fun onLoadMore() {
                // A next page is requested only when the last state is Success with hasNextPage.
                // While a page is Loading, repeated scroll callbacks do nothing, so the same page
                // is never fetched twice. Error and disabled states never page further.
                with(contactListFetchStateStore.liveData.value) {
                    when (this) {
                        is ContactListFetchState.Loading -> return@with
                        is ContactListFetchState.Success -> {
                            if (hasNextPage) {
                                // The next page is derived from the last successful page, e.g.
                                // Success for page 2 requests page 3.
                                actionCreator.execute(currentDate, pageNumber.next)
                            }
                        }
                        else -> return@with
                    }
                }
            }
        })

        // Every retry path restarts at page 1 rather than resuming the failed page.
        binding.offlineLayout.retryButton.setOnClickListener { refreshContactList() }
        binding.errorStateView.setOnButtonClick { refreshContactList() }
        binding.notAvailableErrorStateView.setOnButtonClick { refreshContactList() }

        // The layout binding receives every fetch state, including Loading and the error states.
        contactListFetchStateStore.state.observe(this) { binding.fetchState = it }

        contactListStore.apply {
            liveData.observe(this@ZalvaVexContactListActivity) {
                epoxyController.setData(it)
            }
        }

        // The user event is tracked only when a UUID is available; a null UUID skips it.
        meRepository.getUuid()?.let {
            CurrentUserEvent(it).also(tracker::track)
        }
        refreshContactList()
    }

    fun refreshContactList() {
        actionCreator.execute(currentDate, PageNumber(1))
    }

    override fun openUserDetail(userId: String, dept1Name: String?, dept2Name: String?) {
        ContactActionEvent2(1).also(tracker::track)
        val intent = Intent(this, UserDetailActivity::class.java)
        intent.putExtra(
            "key.user.dto",
            UserDetailPresenter.UserDto(userId, dept1Name, dept2Name, null, null, null, null),
        )
        startActivity(intent)
    }

    override fun openContactDetail(contactId: ContactId) {
        OpenContactDetailEvent(1).also(tracker::track)
        startActivity(contactDetailModuleRouter.lorbeRaIntent(contactId.value))
    }

    override fun openContactDetailForResult(contactId: ContactId) {
        // A result returns to onActivityResult under REQUEST_CODE_EDIT_CONTACT.
        startActivityForResult(contactDetailModuleRouter.contactDetailIntent(contactId.value, ContactEditCallerScreenName.ContactListTab), REQUEST_CODE_EDIT_CONTACT)
    }

    override fun trackOpenContactDetailForResult(contactId: ContactId) {
        SearchEvent2(1).also(tracker::track)
        // Same navigation as openContactDetailForResult, with SearchEvent2 tracked first.
        startActivityForResult(contactDetailModuleRouter.contactDetailIntent(contactId.value, ContactEditCallerScreenName.ContactListTab), REQUEST_CODE_EDIT_CONTACT)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            REQUEST_CODE_EDIT_CONTACT -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        // A successful edit reloads the list from page 1.
                        refreshContactList()
                    }
                    // Result 1000 carries a ReactionDto under "key.contact.reaction". It is
                    // applied through reactionChangeActionCreator without refetching the list, and
                    // a null data intent is ignored.
                    1000 -> {
                        if (data != null) {
                            val newReaction = data.getSerializableExtra("key.contact.reaction") as ReactionDto
                            reactionChangeActionCreator(newReaction)
                        }
                    }
                }
            }
        }
    }

    companion object {

        private const val REQUEST_CODE_EDIT_CONTACT = 1
    }
}
