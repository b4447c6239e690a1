package com.welrerio.feature.advancedsearch

import android.os.Bundle
import base.BaseActivity
import com.jakewharton.rxbinding3.appcompat.queryTextChanges
import com.welrerio.R
import databinding.ActivityAdvancedSearchSelectOwnerBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import paging.EndlessScrollListener
import seltetia.subscribeWithCallback
import search.AdvancedSearchSelectOwnerPresenter
import app.callbacks2.OwnerSelectAdapter
import ui.addOnIdleScrollListener
import ui.focusSearchView
import ui.setupNavigation
import app.navigation2.UserListItem
import userimage.UserImageLoader
import util.unsafeLazy

class AdvancedSearchSelectOwnerActivity : BaseActivity() {

  private lateinit var binding: ActivityAdvancedSearchSelectOwnerBinding

  @Inject lateinit var presenter: AdvancedSearchSelectOwnerPresenter

  lateinit var adapter: OwnerSelectAdapter

  @Inject lateinit var imageLoader: UserImageLoader

  private lateinit var disposable: Disposable

  val pagingListener: EndlessScrollListener =
      object : EndlessScrollListener(30, 12) {
        override fun onLoadMore(page: Int) {
          presenter.loadPage(page)
        }
      }

  val component = unsafeLazy { createComponent() }

  fun addUsers(users: List<UserListItem>) {
    // Pages are appended after the existing rows.
    adapter.items.addAll(users.map { OwnerSelectAdapter.UserItem(it) })
    adapter.notifyDataSetChanged()
  }

  fun refreshAdapter() {
    adapter.finishLoading()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityAdvancedSearchSelectOwnerBinding.inflate(layoutInflater)
    setContentView(binding.root)

    val q: String? = savedInstanceState?.getString(KEY_QUERY)
    val isLeanUser = presenter.meLazy.value.isLeanUser
    binding.toolbar.setupNavigation(R.drawable.ic_arrow_back) { finish() }
    disposable = binding.searchView
        .queryTextChanges()
        .skipInitialValue()
        .filter { !isFinishing }
        .map { it.toString() }
        .subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWithCallback { query ->
          presenter.disposables.clear()
          presenter.query = query
          presenter.search()
        }
    adapter = OwnerSelectAdapter(isLeanUser, this, imageLoader)
    binding.recyclerView.adapter = adapter
    // Reaching an idle scroll drops search focus, which takes the keyboard away from the list.
    binding.recyclerView.addOnIdleScrollListener {
      binding.searchView.clearFocus()
    }
    binding.recyclerView.addOnScrollListener(pagingListener)

    presenter.disposables.clear()
    // A fresh start searches with an empty query. After recreation, the text saved in
    // onSaveInstanceState is searched again.
    presenter.query = q ?: ""
    presenter.search()
  }

  override fun onDestroy() {
    presenter.disposables.clear()
    // The query subscription is assigned in onCreate, so it is always set by this point.
    disposable.dispose()
    super.onDestroy()
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)

    with(binding) {
      outState.putString(KEY_QUERY, searchView.query?.toString())
    }
  }

  override fun onStart() {
    super.onStart()

    // Focus is requested on every start, so coming back to the screen puts the user in the search
    // field again.
    binding.searchView.focusSearchView()
  }

  companion object {

    private const val KEY_QUERY = "key.query"
  }
}
