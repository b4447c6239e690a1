package com.welrerio.legacy.presentation.message

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.error.ErrorRetryPresenter
import app.message3.MessageListPresenter
import app.navigation2.ThreadWithItems
import base.BaseActivity
import com.google.android.material.snackbar.Snackbar
import com.welrerio.R
import com.welrerio.feature.message.messagethread.MessageThreadActivity
import com.welrerio.viewcomponent.messageview.MessageView
import com.welrerio.viewcomponent.messageview.MessageViewWithButton
import thread.ThreadModel
import toast.util.EndlessScrollListener2

/**
 * The list of message threads, opened from the launcher when a message notification is tapped.
 */
class MessageListActivity : BaseActivity(), MessageListAdapter.ThreadClickListener {

    /** The activity module MessageListInjectorFactory hands the screen's injector. */
    class Companion

    lateinit var recyclerView: RecyclerView
    private lateinit var progressBar: ProgressBar

    /** Loads the thread pages this screen shows; the screen's injector sets it. */
    lateinit var presenter: MessageListPresenter

    /** The thread rows, after them the list's loading, empty and retry rows; the screen's injector sets it. */
    lateinit var adapter: MessageListAdapter

    /**
     * Asks for the next page as the list nears its end. Its pages start at 1 where the presenter's
     * first page is 0, so the first page it asks for is the second one.
     */
    val scrollListener = object : EndlessScrollListener2(5) {
        override fun onLoadMore(page: Int) {
            presenter.loadPage(page)
        }
    }

    /** The list's error message with its retry button; hidden until a first load fails. */
    lateinit var errorView: MessageView

    /** The views the thread list's callbacks read. */
    lateinit var binding: Views

    /** [d] is the pull-to-refresh layout around the list. */
    class Views(val d: SwipeRefreshLayout)

    /** A failed load offers its retry on a snackbar over the list; the action runs it. */
    fun getErrorViewController(): ErrorRetryPresenter.RetryErrorHandler =
        ErrorRetryPresenter.RetryErrorHandler { onRetry ->
            Snackbar.make(recyclerView, R.string.common_network_error_message, Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.error_retry_text) { onRetry() }
                .show()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_message_list)
        setTitle(R.string.message_list_title_text)
        recyclerView = findViewById(R.id.messageList)
        recyclerView.layoutManager = LinearLayoutManager(this)
        if (::adapter.isInitialized) recyclerView.adapter = adapter
        recyclerView.addOnScrollListener(scrollListener)
        progressBar = findViewById(R.id.messageListProgress)
        errorView = findViewById(R.id.messageListError)
        binding = Views(findViewById(R.id.messageListRefresh))
        // A pull reloads the list from its first page; without a presenter (the screen was not
        // injected) there is nothing to load, and the spinner stops.
        binding.d.setOnRefreshListener {
            if (::presenter.isInitialized) presenter.loadPage(0) else binding.d.isRefreshing = false
        }
        if (::presenter.isInitialized) presenter.loadPage(0)
    }

    /**
     * A failed load: without permission (403) the message offers no retry; any other error offers
     * the retry that the caller sets on [errorView].
     */
    fun showError(forbidden: Boolean) {
        setLoading(false)
        errorView.setData(
            if (forbidden) MessageViewWithButton.Data.FORBIDDEN else MessageViewWithButton.Data.UNKNOWN_ERROR
        )
        if (forbidden) errorView.buttonVisibility = View.GONE
        errorView.visibility = View.VISIBLE
    }

    /** A first page without threads. */
    fun showEmptyList() {
        adapter.showEmptyView(R.string.message_list_empty_text, null, null)
    }

    /** Appends a loaded page of threads, each with the users it shows (the signed-in user left out). */
    fun showMessages(items: MutableList<ThreadWithItems>) {
        items.forEach { adapter.items.add(MessageListAdapter.ThreadItem(it)) }
        adapter.notifyDataSetChanged()
    }

    /** The toolbar's new message item opens the recipient selection. */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.add(Menu.NONE, R.id.menu_new_message, Menu.NONE, R.string.message_list_new_message_button_text)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId != R.id.menu_new_message || !::presenter.isInitialized) return super.onOptionsItemSelected(item)
        presenter.openSelection()
        return true
    }

    /** The rows are drawn again each time the list shows, so read states and dates stay current. */
    override fun onResume() {
        super.onResume()
        if (::adapter.isInitialized) adapter.onVisible()
    }

    /** A tapped thread opens in the thread screen. */
    override fun onThreadClicked(model: ThreadModel) {
        startActivity(MessageThreadActivity.createIntent(this, model.thread.threadId))
    }

    /** Page loads still running stop with the screen, so their pages don't reach it. */
    override fun onDestroy() {
        if (::presenter.isInitialized) presenter.onDestroy()
        super.onDestroy()
    }

    fun showProgress(show: Boolean) = setLoading(show)

    fun setLoading(loading: Boolean) {
        progressBar.visibility = if (loading) View.VISIBLE else View.GONE
    }
}
