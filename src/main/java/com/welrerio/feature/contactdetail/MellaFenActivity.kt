/*
 * A colleague picker screen. It builds its view binding by hand, then lets the presenter drive the
 * list: the search box, the end-of-list scroll listener and the initial load all call
 * presenter.loadColleagues. The chosen colleagues live in presenter.selectedColleagues. That list
 * is seeded from the saved state or the launching intent, saved again in onSaveInstanceState, and
 * returned as the result in finish. updateAdapter, hideLoading and the error methods change the
 * adapter's rows. onDestroy clears the presenter's disposables and disposes the search
 * subscription.
 */
package com.welrerio.feature.contactdetail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import base.BaseActivity
import bindings.ColleagueSelectBinding
import com.google.android.flexbox.FlexboxLayout
import com.welrerio.R
import databinding.UserChipBinding
import disposal.DisposalHelper
import extensions.addActionMenu
import extensions.hideKeyboard
import extensions.setBackNavigation
import extensions.setOnScrollStartedListener
import observable.DistinctObservable
import observable.MappedObservable
import observable.ScheduledObservable
import io.reactivex.rxjava3.disposables.Disposable
import paging.EndlessScrollListener
import parcel.asArrayList
import parcel.getList
import parcel.getListExtra
import parcel.putList
import parcel.putListExtra
import queries.QueryObservable
import schedulers.MainSchedulers
import searchqueries.queryChanges
import app.handlers.ColleagueAdapter
import app.handlers.MellaFenPresenter
import selection.Colleague
import subscribe.subscribeOnNext
import userimage.UserImageLoader
import viewbindings.ChildViews

class MellaFenActivity : BaseActivity() {
    /**
     * adapter, binding and disposable are assigned in onCreate, but imageLoader and presenter are
     * only read in this class. They must already be set when onCreate runs, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: ColleagueAdapter
    lateinit var binding: ColleagueSelectBinding
    lateinit var disposable: Disposable
    lateinit var imageLoader: UserImageLoader
    lateinit var presenter: MellaFenPresenter

    /**
     * onCreate adds this listener to the list. Each onLoadMore call forwards its page number to
     * the presenter's loadColleagues.
     */
    val pagingListener: EndlessScrollListener = object : EndlessScrollListener(30, 12) {
        override fun onLoadMore(page: Int) {
            presenter.loadColleagues(page)
        }
    }

    /**
     * Rebuilds the chip row from scratch: it drops every chip, inflates one per colleague, and
     * shows the row only when the list is non-empty. For example, with [A, B] shown, tapping B's
     * close button removes B from the presenter's list and redraws, leaving only A.
     */
    fun updateSelectedColleagues(selectedColleagues: List<Colleague>) {
        binding.selectedContainer.removeAllViews()

        if (selectedColleagues.isNotEmpty()) {
            for (colleague in selectedColleagues) {
                // The close action edits presenter.selectedColleagues, not the argument, and
                // redraws from that same list, so the chips follow the presenter's state.
                val onClickRemove: (Colleague) -> Unit = { removed ->
                    presenter.selectedColleagues.remove(removed)
                    updateSelectedColleagues(presenter.selectedColleagues)
                }
                UserChipBinding.inflate(layoutInflater).apply {
                    textView.text = colleague.name
                    btnClose.setOnClickListener { onClickRemove(colleague) }
                    binding.selectedContainer.addView(root)
                }
            }

            binding.selectedContainer.visibility = View.VISIBLE
        } else {
            binding.selectedContainer.visibility = View.GONE
        }
    }

    /**
     * Both toolbar actions call finish, so leaving either way returns RESULT_OK with the
     * presenter's current selection.
     */
    override fun finish() {
        val selectedColleagues = presenter.selectedColleagues

        val returnIntent = Intent()
        returnIntent.putListExtra(
            "KEY_SELECTED_COLLEAGUE_LIST",
            selectedColleagues
        )

        setResult(Activity.RESULT_OK, returnIntent)
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout is inflated without a parent, and its root must be a LinearLayout or the cast
        // below throws ClassCastException.
        val view = layoutInflater.inflate(R.layout.contact_detail_activity_colleague_select, null, false)

        // Throws an NPE naming the resource, so a layout that lacks a required view fails here at
        // creation.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        val flexboxLayout = ChildViews.find(view, R.id.flexBox) as FlexboxLayout? ?: missingView(R.id.flexBox)
        val recyclerView = ChildViews.find(view, R.id.recyclerView) as RecyclerView? ?: missingView(R.id.recyclerView)
        val searchView = ChildViews.find(view, R.id.searchView) as SearchView? ?: missingView(R.id.searchView)
        val toolbar = ChildViews.find(view, R.id.toolbar) as Toolbar? ?: missingView(R.id.toolbar)
        val root = view as LinearLayout
        binding = ColleagueSelectBinding(
            root,
            flexboxLayout,
            recyclerView,
            searchView,
            toolbar,
        )

        setContentView(root)

        // The saved state is read first, under the key written in onSaveInstanceState; the intent
        // extra is the fallback. Because of the !!, launching without KEY_SELECTED_COLLEAGUE_LIST
        // throws an NPE.
        val selectedColleagues: ArrayList<Colleague> =
            savedInstanceState?.let { getList("KEY_SELECTED_COLLEAGUE_LIST_FOR_RESTORE", it) }
                ?: intent.getListExtra("KEY_SELECTED_COLLEAGUE_LIST")!!

        // Inside this block, activity, keyword, loadColleagues, selectedColleagues and disposables
        // are presenter members.
        presenter.apply {
            // One flag chooses both the search hint and the adapter's mode.
            val isLeanUser = meLocalDataSource.getMeNonNull().isLeanUser
            activity.binding.toolbar.apply {
                setBackNavigation(R.drawable.ic_arrow_back) { activity.finish() }
                    
                addActionMenu(
                    R.drawable.ic_done,
                    activity.getString(R.string.contact_detail_selection_done_button_text),
                    activity::finish
                )
            }
                    
            activity.binding.searchView.queryHint = activity.getString(
                if (isLeanUser) R.string.internal_attendee_search_placeholder_lean_text else R.string.colleague_search_place_holder_text
            )
            // SkipFirst drops the first queryChanges emission. The rest are turned into strings
            // and passed through DistinctObservable with a trim step, and each emitted text
            // becomes the presenter's keyword. The subscription is kept in activity.disposable for
            // onDestroy.
            activity.disposable = ScheduledObservable(
                DistinctObservable(
                    MappedObservable(QueryObservable.SkipFirst(activity.binding.searchView.queryChanges())) { query ->
                        query.toString()
                    }
                ) { query -> query.trim() },
                MainSchedulers.mainThread()
            ).observeOn(MainSchedulers.mainThread()).subscribeOnNext { text ->
                keyword = text
                // A new keyword starts paging again from page 0.
                loadColleagues(0)
            }
            activity.adapter = ColleagueAdapter(isLeanUser, activity, activity.imageLoader)
            activity.binding.recyclerView.adapter = activity.adapter
            // When a scroll starts, the search box loses focus.
            activity.binding.recyclerView.setOnScrollStartedListener { activity.binding.searchView.clearFocus() }
            activity.binding.recyclerView.addOnScrollListener(activity.pagingListener)

            // Here this is the presenter, which receives the list resolved at the top of onCreate.
            this.selectedColleagues = selectedColleagues.asArrayList()
            // Drops any subscriptions the presenter still holds, then loads page 0 with an empty
            // keyword for the first, unfiltered list.
            disposables.clear()
            keyword = ""
            loadColleagues(0)
        }
    }

    /**
     * Clears the presenter's subscriptions and disposes the search subscription before the
     * activity is torn down.
     */
    override fun onDestroy() {
        presenter.disposables.clear()
        DisposalHelper.dispose(disposable)
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Saved under the key that onCreate reads first on recreation.
        outState.putList("KEY_SELECTED_COLLEAGUE_LIST_FOR_RESTORE", presenter.selectedColleagues)
    }

    override fun onStart() {
        super.onStart()
        binding.searchView.hideKeyboard()
    }

    /** Drops the loading row once a page request ends. */
    /** The picker under the view-model form a dispatch branch reads it by. */
    fun viewModel(): MellaFenActivity = this

    /** The picker shows one list, its only tab: selecting it shows the list from the top. */
    fun selectTab(position: Int) {
        if (position == 0) binding.recyclerView.scrollToPosition(0)
    }

    fun hideLoading() {
        // remove drops only the first LoadingItem, and the adapter is notified only when one was
        // found. A list with no loading row is left untouched.
        if (adapter.items.remove(listadapter.ListItems.LoadingItem)) adapter.notifyDataSetChanged()
    }

    /** An API error the handlers left unclaimed: the list shows the error message. */
    fun showLoadError() {
        adapter.setEmpty(R.drawable.empty_search, R.string.common_error_unknown)
    }

    /** A failure other than an API error: the list shows the network error message. */
    fun showNetworkErrorItem() {
        adapter.setEmpty(R.drawable.empty_search, R.string.common_network_error_message)
    }

    /**
     * Appends a page of colleagues, each checked when it is in [selected]; an empty first page
     * shows the empty message.
     */
    fun updateAdapter(page: Int, users: List<com.welrerio.domain.entity.UserForList>, selected: List<Colleague>) {
        // Only an empty page 0 shows the empty message. An empty later page adds nothing but still
        // notifies the adapter.
        if (page == 0 && users.isEmpty()) {
            adapter.setEmpty(R.drawable.empty_search, R.string.message_to_selection_contact_list_empty_text)
            return
        }
        // mapTo appends to adapter.items. A row is checked when any selected colleague's userId
        // equals the user's id; for example, with u1 selected, a page [u1, u2] adds u1 checked and
        // u2 unchecked.
        users.mapTo(adapter.items) { user ->
            ColleagueAdapter.UserItem(app.navigation2.UserListItem(user, selected.any { it.userId == user.id }))
        }
        adapter.notifyDataSetChanged()
    }

    companion object {
        const val requestCode = 0
    }
}
