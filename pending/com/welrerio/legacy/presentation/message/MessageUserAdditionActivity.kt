package com.welrerio.legacy.presentation.message

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import base.BaseActivity
import com.jakewharton.rxbinding3.appcompat.queryTextChanges
import com.welrerio.R
import com.welrerio.domain.entity.MessageMode
import com.welrerio.domain.entity.MessageUser
import com.welrerio.domain.entity.Reply
import compat.getExtra
import compat.putExtra
import compat.readList
import databinding.MessageToSelectionBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import lazyutil.LazyFactory
import app.message3.MessageUserAdditionPresenter
import messaging.GroupMemberPresenter
import messaging.MessageUserModel
import parcel.putListExtra
import rxext.subscribeWithMultiCase
import scroll.EndlessScrollListener
import app.toolbar.addMenuItemWithAction
import viewext.addOnIdleScrollListener
import viewext.hideSoftKeyboard
import app.toolbar.setNavigationClickAction
import viewext.showSoftKeyboard
import java.util.concurrent.TimeUnit

/**
 * Lets the user pick users for a thread. Done returns the current selection under
 * "key.selected.users"; back finishes without setting a result.
 */
class MessageUserAdditionActivity : BaseActivity(), GroupMemberPresenter.MessageUserSelectedListener {
    companion object {
        const val NO_SELECTION = 0

        /**
         * Opens the user addition for the thread of [mode], which must be a Reply; no user starts
         * out selected.
         */
        fun createIntent(context: Context, mode: MessageMode): Intent =
            Intent(context, MessageUserAdditionActivity::class.java)
                .putExtra("key.thread.id", (mode as Reply).threadId)
                .putListExtra("key.mention.users", emptyList<MessageUser>())
    }

    lateinit var binding: MessageToSelectionBinding
    lateinit var presenter: MessageUserAdditionPresenter
    lateinit var adapter: GroupMemberPresenter
    lateinit var disposable: Disposable

    /**
     * Forwards each page index requested on scroll to the presenter. Page 0 is requested directly
     * at the end of onCreate.
     */
    val loadMoreListener = object : EndlessScrollListener(30, 12) {
        override fun onLoadMore(page: Int) {
            presenter.loadPage(page)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MessageToSelectionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbar.setNavigationClickAction(R.drawable.ic_arrow_back) {
            finish()
        }
        binding.toolbar.addMenuItemWithAction(
            R.drawable.ic_done,
            getString(R.string.message_to_selection_done_button_text)
        ) {
            setResult(Activity.RESULT_OK,
                Intent().apply {
                    // The selection includes the mention users pre-added in onCreate, so finishing
                    // without changes still returns them.
                    putExtra("key.selected.users", presenter.selectedUsers)
                })
            finish()
        }

        adapter.listener = this
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(loadMoreListener)
        binding.recyclerView.addOnIdleScrollListener {
            binding.searchView.hideSoftKeyboard()
        }

        // skipInitialValue stops the starting empty query from refreshing. trim means that only
        // adding or removing edge spaces gives the same query. debounce waits for 1 second of no
        // typing. It emits off the main thread, so observeOn is needed before touching the
        // presenter.
        disposable = binding.searchView
            .queryTextChanges()
            .skipInitialValue()
            .map { it.trim().toString() }
            .debounce(1000L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWithMultiCase {
                presenter.query = it
                presenter.refresh()
            }

        // Both extras are required. requireNotNull throws IllegalArgumentException if the caller
        // leaves one out.
        val threadId = requireNotNull(intent.getStringExtra("key.thread.id"))
        val joinedUsers =
            requireNotNull(intent.getExtra("key.mention.users") as List<MessageUser>?).toList()
        presenter.threadId = threadId
        presenter.mentionedUsers = joinedUsers
        // Users already mentioned start out selected.
        presenter.selectedUsers.addAll(joinedUsers)
        presenter.refresh()
        presenter.loadPage(0)
    }

    override fun onStart() {
        super.onStart()
        binding.searchView.showSoftKeyboard()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Clear first so the saved list replaces, rather than adds to, the users selected in
        // onCreate. If nothing was saved, the selection stays empty.
        presenter.selectedUsers.clear()
        readList("key.selected.users", savedInstanceState)?.let {
            presenter.selectedUsers.addAll(it)
        }
        presenter.refresh()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Same key as the result extra, so the restored selection is what Done returns.
        outState.putExtra("key.selected.users", presenter.selectedUsers)
        super.onSaveInstanceState(outState)
    }

    override fun onMessageUserSelected(messageUserModel: MessageUserModel) {
        // Tapping a row flips that user's current selected state.
        presenter.setUserSelected(messageUserModel.messageUser, !messageUserModel.checked)
    }

    override fun onDestroy() {
        // Stops the presenter's work and the search subscription so no callback reaches a
        // destroyed activity.
        presenter.disposables.clear()
        disposable.dispose()
        super.onDestroy()
    }

    val presenterLazy = LazyFactory.create { PresenterCtorAdapter }
}
