/*
 * Lists an attendee's contacts page by page and keeps the list in step with the contact screens it
 * opens. onCreate loads page 1, and the scroll listener asks for the next page only while the
 * store shows contacts that can load more. A non-shown state puts a loading row in the list, and
 * any emission from the selection store clears the list and reloads from page 1. Results from the
 * detail and add screens either reload everything or toggle one row's like in place, and are
 * passed on as RESULT_OK. isRestored makes results that arrive right after recreation only be
 * passed on.
 */
package com.welrerio.feature.persondetail.contactlist

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.contactlist.ContactListActionCreator
import app.contactlist.ContactListViewModel
import app.contactlist.ContactSelectionStore
import app.model.company.ContactMessageThreadCountViewProperty
import app.model.company.ReactionState
import app.navigation2.PageNumber
import app.person.binding.FabRecyclerToolbarBinding
import app.toolbar.ToolbarUtils
import app.ui.common.EndlessScrollListener
import app.ui.common.ListDividerDecoration
import base.BaseActivity
import com.welrerio.R
import com.welrerio.domain.entity.Contact.Reaction.Type.LIKE
import com.welrerio.domain.entity.Contact.Reaction.Type.NONE
import com.welrerio.domain.entity.ObvaTec
import com.welrerio.domain.entity.PersonContact.Reaction
import com.welrerio.domain.entity.PersonContact.ReactionCount
import app.contact.ContactEditCallerScreenName
import app.contact.ContactEditRequest
import app.contact.ReactionDto
import com.welrerio.feature.contactdetail.contactedit.ContactEditActivity
import data.local.MeRepository
import persondetail.contactlist.PersonContactListBinder
import persondetail.contactlist.PersonContactListContext
import persondetail.contactlist.ui.ContactListAdapter
import personcontact.list.PersonContactListItemViewProperty
import personcontact.list.PersonContactListState
import javax.inject.Inject
import app.navigation.IntentFactory

class PersonContactListActivity : BaseActivity() {

    @Inject
    lateinit var presenter: PersonContactListContext

    @Inject
    internal lateinit var fetchPersonContactsActionCreator: ContactListActionCreator

    @Inject
    lateinit var useCase: PersonContactListBinder

    /** Builds the contact edit screen's intent for a new contact with this attendee. */
    @Inject
    lateinit var contactDetailModuleRouter: IntentFactory

    @Inject
    lateinit var stringResolver: ReactionState.ReactionResolver

    @Inject
    lateinit var contactMessageThreadCountViewPropertyStringResolver:
        ContactMessageThreadCountViewProperty.ThreadCountStringResolver

    /**
     * Lazy because the intent is read only after creation; the first access throws if the extra is
     * missing or not an ObvaTec.
     */
    val obvaTec: Lazy<ObvaTec> =
        lazy { intent.getSerializableExtra(IntentBuilder.key_attendee) as ObvaTec }

    @Inject
    internal lateinit var personContactListNewMessageThreadCreatedStateStore: ContactSelectionStore

    @Inject
    internal lateinit var personContactListStore: ContactListViewModel

    @Inject
    lateinit var meRepository: MeRepository

    /**
     * Created in onCreate before any observer is registered, since showLoading and reloadContacts
     * use it.
     */
    lateinit var adapter: ContactListAdapter
    /**
     * Set when recreated from saved state, until resumed; onActivityResult then only passes the result on.
     */
    var isRestored = false

    /**
     * 画面DataBinding
     */
    lateinit var binding: FabRecyclerToolbarBinding

    val toolbarNavigationAction: Lazy<() -> Unit> = lazy { ::finish }

    /**
     * Reads the store's current state at the moment the end of the list is reached. Any state
     * other than shown-with-more, such as while a page is loading, requests nothing. Example: page
     * 2 shown with canLoadMore true requests page 2's next.
     */
    val paginationListener: EndlessScrollListener = object : EndlessScrollListener() {
        override fun onLoadMore() {
            val contactListState = personContactListStore.liveData.value
            if (contactListState is PersonContactListState.PersonContactsShown
                && contactListState.canLoadMore
            ) {

                fetchPersonContactsActionCreator.loadPage(contactListState.page.next)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.person_detail_activity_contact_list)
        // Only a recreation passes a saved state, so a fresh start leaves isRestored false.
        if (savedInstanceState != null) isRestored = true
        // The lean-user flag is read once here and handed to the adapter; getMeNonNull is expected
        // to return the current user.
        val leanUser = meRepository.getMeNonNull().isLeanUser
        // Inside this block, this is presenter.activity, so the adapter, divider, subtitle lookup
        // and add intent all receive it as their context.
        with(presenter.activity) {
            ToolbarUtils.setNavigationClickAction(binding.toolbar, R.drawable.ic_arrow_back) { finish() }
            adapter = ContactListAdapter(
                this,
                leanUser,
                useCase,
                stringResolver,
                contactMessageThreadCountViewPropertyStringResolver
            )
            binding.recyclerView.adapter = adapter
            // The listener only fires once attached, so pagination starts with this line.
            binding.recyclerView.addOnScrollListener(paginationListener)
            binding.recyclerView.addItemDecoration(
                ListDividerDecoration(this)
            )
            // This is the first read of obvaTec, so a missing or wrongly typed attendee extra
            // fails here, during creation.
            binding.toolbar.subtitle = obvaTec.value.getViewedName(this)
            binding.fab.setOnClickListener {
                // Adding a new contact returns under REQUEST_CODE_CONTACT_ADD, where RESULT_OK
                // reloads the list.
                startActivityForResult(
                    ContactEditActivity.createIntent(
                        this,
                        ContactEditRequest.NewFromObvaTec(obvaTec.value, ContactEditCallerScreenName.PersonContactList),
                    ),
                    REQUEST_CODE_CONTACT_ADD,
                )
            }
        }
        // Page 1 is requested on every creation, including after recreation, which is why restored
        // results skip their own reload.
        fetchPersonContactsActionCreator.loadPage(PageNumber(1))
        // The emitted value is ignored; each emission simply restarts the list from page 1.
        personContactListNewMessageThreadCreatedStateStore.liveData.observe(this) {
            reloadContacts()
        }
        personContactListStore.liveData.observe(this) { state ->
            if (state !is PersonContactListState.PersonContactsShown) showLoading()
        }
        // The shown contacts fill the list, with the loading row while a later page loads.
        personContactListStore.liveData.observe(this) { state -> app.handlers.UiActionHandler(3, this).invoke(state) }
    }

    override fun onResume() {
        super.onResume()
        // From the first resume on, results are handled in full again.
        isRestored = false
    }

    override fun onDestroy() {
        // Scope is cleared before super so presenter work stops with the activity.
        presenter.scope.clear()
        super.onDestroy()
    }

    fun showLoading() {
        adapter.showLoadingItem()
    }

    fun stopLoading() {
        adapter.hideLoading()
    }

    /** Opens the contact's detail screen; its result comes back as a contact detail result. */
    fun navigateAction(contactId: String) {
        startActivityForResult(
            contactDetailModuleRouter.contactDetailIntent(contactId, ContactEditCallerScreenName.PersonContactList),
            REQUEST_CODE_CONTACT_DETAIL
        )
    }

    fun reloadContacts() {
        // Clearing first makes page 1 replace the old rows instead of being appended to them.
        adapter.clearItems()
        fetchPersonContactsActionCreator.loadPage(PageNumber(1))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Right after recreation onCreate is already loading page 1 afresh, so the list is left to it.
        if (isRestored) {
            // && binds tighter than ||, so this reads as OK, or reaction changed with data. The
            // early return also skips super.onActivityResult.
            if (resultCode == RESULT_OK || resultCode == RESULT_REACTION_CHANGED && data != null) setResult(RESULT_OK)
            return
        }
        // Other request codes fall through to super untouched.
        when (requestCode) {
            REQUEST_CODE_CONTACT_DETAIL, REQUEST_CODE_CONTACT_ADD -> {
                when (resultCode) {
                    RESULT_OK ->  {
                        reloadContacts()
                        setResult(RESULT_OK)
                    }
                    // Without data nothing happens and no result is set. With data, RESULT_OK is
                    // set even when the update below exits early, because return@update only
                    // leaves the run block.
                    RESULT_REACTION_CHANGED -> if (data != null) {
                        run update@{
                            val reaction = data.getSerializableExtra(IntentBuilder.key_contact_reaction) as ReactionDto
                            val contactId = reaction.contactId
                            // The row is found by contact id among contact items only; no match
                            // ends the update.
                            val index = adapter.items.indexOfFirst {
                                (it as? ContactListAdapter.ContactItem)?.item?.personContact?.id == contactId
                            }.takeIf { it != -1 } ?: return@update
                            val currentProperty = adapter.items.getOrNull(index) as? ContactListAdapter.ContactItem
                                ?: return@update
                            val currentReaction = currentProperty.item.personContact.reaction
                            // If the reported own reaction already matches the row, the row is
                            // left as is.
                            if (reaction.ownReactionType == currentReaction.ownReactionType) return@update
                            val reactionCounts = currentReaction.reactionCounts.toMutableList()
                            // Missing NONE or LIKE entries are added with count 0, so the LIKE
                            // count can be adjusted below even if the server sent none.
                            if (reactionCounts.none { it.reactionType == NONE }) {
                                reactionCounts.add(ReactionCount(NONE, 0))
                            }
                            if (reactionCounts.none { it.reactionType == LIKE }) {
                                reactionCounts.add(ReactionCount(LIKE, 0))
                            }
                            // The new state is the toggle of the current one, with null treated as
                            // NONE. Example: own NONE with LIKE 4 becomes own LIKE with LIKE 5;
                            // own LIKE with LIKE 5 becomes NONE with LIKE 4. Other counts are
                            // kept.
                            val sumReaction = when (currentReaction.ownReactionType ?: NONE) {
                                NONE -> {
                                    Reaction(
                                        ownReactionType = LIKE,
                                        reactionCounts = reactionCounts.map {
                                            if (it.reactionType == LIKE) {
                                                it.copy(count = it.count + 1)
                                            } else {
                                                it
                                            }
                                        }
                                    )
                                }
                                LIKE -> {
                                    Reaction(
                                        ownReactionType = NONE,
                                        reactionCounts = reactionCounts.map {
                                            if (it.reactionType == LIKE) {
                                                it.copy(count = it.count - 1)
                                            } else {
                                                it
                                            }
                                        }
                                    )
                                }
                            }
                            // Only the reaction changes; thread count visibility and text are
                            // carried over from the old item.
                            val newItem = currentProperty.item.let {
                                val newContact = it.personContact.copy(reaction = sumReaction)
                                val x = it.messageThreadCountText
                                PersonContactListItemViewProperty(newContact, it.isMessageThreadCountVisible, x)
                            }
                            currentProperty.viewProperty = newItem
                            // Only the changed row is rebound, so scroll position and the other
                            // rows stay as they are.
                            adapter.notifyItemChanged(index)
                        }
                        setResult(RESULT_OK)
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    companion object IntentBuilder {
        private const val key_attendee = "key.external.attendee"
        /**
         * Extra in the returned data that holds the ReactionDto for a reaction change.
         */
        private const val key_contact_reaction = "key.contact.reaction"
    }
}

/**
 * Both request codes are handled alike in onActivityResult; the values only need to differ from
 * each other.
 */
private const val REQUEST_CODE_CONTACT_DETAIL = 1
private const val REQUEST_CODE_CONTACT_ADD = 2
/**
 * Custom result code, distinct from RESULT_OK, meaning one contact's reaction changed and the data
 * carries it.
 */
private const val RESULT_REACTION_CHANGED = 1000
