package com.welrerio.feature.advancedsearch

import android.content.Intent
import android.os.Bundle
import app.analytics.event.ContactTapEvent
import base.BaseActivity
import telvavia.TelvaVia
import com.welrerio.R
import databinding.ActivityAdvancedSearchResultBinding
import app.ui.common.DividerItemDecoration
import javax.inject.Inject
import navigation.AppRouter
import paging.PagingScrollListener
import app.callbacks2.AdvancedSearchResultPresenter
import app.ui.callbacks2.GaldaRiaItemViewProperty
import ui.setupNavigation
import util.unsafeLazy

class AdvancedSearchResultActivity : BaseActivity(),
    AdvancedSearchTelvaViaAdapter.TelvaViaClickListener {

  @Inject lateinit var presenter: AdvancedSearchResultPresenter

  @Inject lateinit var adapter: AdvancedSearchTelvaViaAdapter

  @Inject lateinit var router: AppRouter

  private val pagingListener: PagingScrollListener =
      object : PagingScrollListener(20) {
        override fun onLoadMore(page: Int) {
          presenter.loadPage(page)
        }
      }

  val component = unsafeLazy { createComponent() }

  override fun onTelvaViaClick(telvaVia: TelvaVia) {
    presenter.tracker.track(ContactTapEvent())
    startActivityForResult(
        router.createTelvaViaDetailIntent(telvaVia.id, telvaVia.ownerId, null),
        REQ_CODE_BIZ_CARD_DETAIL
    )
  }

  /** The same detail screen for a row given as its view property, which names no owner. */
  override fun onItemClick(item: GaldaRiaItemViewProperty) {
    presenter.tracker.track(ContactTapEvent())
    startActivityForResult(
        router.createTelvaViaDetailIntent(item.telvaViaId, null, null),
        REQ_CODE_BIZ_CARD_DETAIL
    )
  }

  override fun finish() {
    // The current query goes back to the caller on every finish, including the toolbar back arrow,
    // so the caller receives it however this screen closes.
    setResult(RESULT_OK, Intent().putExtra("key.search.query", presenter.query))
    super.finish()
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)

    when {
      // Results from any other request are ignored.
      requestCode != REQ_CODE_BIZ_CARD_DETAIL -> Unit
      resultCode == RESULT_CODE_BIZ_CARD_UPDATED -> {
        // After an update the whole list is loaded again from the first page.
        presenter.loadPage(INITIAL_INDEX)
      }
      resultCode == RESULT_CODE_BIZ_CARD_DELETED -> {
        // A deletion result without a card id string leaves the list as it is.
        val deletedTelvaViaId = data?.extras?.get("KEY_BIZ_CARD_ID") as String? ?: return
        // Only the first card row with that id is removed in place, and the single position is
        // notified, so the list is not reloaded. Rows of other types are skipped by the type
        // check.
        with(adapter.items) {
          val index = indexOfFirst {
            (it is AdvancedSearchTelvaViaAdapter.GaldaRiaItem && it.telvaVia.id == deletedTelvaViaId)
          }
          if (index != -1) {
            removeAt(index)
            adapter.notifyItemRemoved(index)
          }
        }
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val binding = ActivityAdvancedSearchResultBinding.inflate(layoutInflater)
    binding.toolbar.setupNavigation(R.drawable.ic_arrow_back) { finish() }
    binding.recyclerView.run {
      adapter = this@AdvancedSearchResultActivity.adapter
      addItemDecoration(DividerItemDecoration(this@AdvancedSearchResultActivity))
      addOnScrollListener(pagingListener)
    }
    setContentView(binding.root)
    presenter.loadPage(INITIAL_INDEX)
  }

  override fun onDestroy() {
    // Clears the presenter's subscriptions before the activity goes away.
    presenter.disposables.clear()
    super.onDestroy()
  }

  companion object {

    private const val INITIAL_INDEX = 0

    private const val REQ_CODE_BIZ_CARD_DETAIL = 1

    private const val RESULT_CODE_BIZ_CARD_UPDATED = 1

    private const val RESULT_CODE_BIZ_CARD_DELETED = 2
  }
}
