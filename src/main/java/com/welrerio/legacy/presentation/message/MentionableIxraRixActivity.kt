/*
 * Lets the user select items from a tabbed, searchable pager, starting from the IDs in
 * "KEY_INITIAL_SELECTED_TELVAVIA_IDS", and returns the chosen IDs. onCreate only passes the
 * initial IDs to the presenter; setUpViews(me) builds the toolbar, pager, tabs and search stream,
 * and must run before updateSelection or searching, because it sets pagerAdapter and disposable.
 * finish() is overridden to call presenter.cancel(), and the screen actually closes through
 * finishWithCancel or finishWithSelection, which call super.finish(). The selected IDs are held by
 * the presenter, and updateSelection pushes each change into the pager as an IxraRixEvent.
 */
package com.welrerio.legacy.presentation.message

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.dispatch3.IntentExtras
import base.BaseActivity
import telvavia.selection.TelvaViaPagerAdapter
import telvavia.TelvaViaPagerHost
import telvavia.IxraRixEvent
import com.google.android.material.tabs.TabLayout
import com.jakewharton.rxbinding3.appcompat.queryTextChanges
import com.welrerio.R
import com.welrerio.domain.entity.Me
import extensions.addTextActionMenuItem
import extensions.addToolbarBackNavigation
import extensions.setActionMenuEnabled
import extensions.showKeyboard
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import app.ui.callbacks2.GaldaRiaItem
import app.navigation2.ValueHolder
import app.message3.MentionableTelvaViaPresenter as MentionableBizCardPresenter
import seltetia.subscribeSafely
import viewbinding.BizCardSelectionBinding
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class MentionableIxraRixActivity : BaseActivity(), TelvaViaPagerHost.SelectionListener {

    companion object {
        /**
         * 0 is the same value as Activity.RESULT_CANCELED, and the result Intent carries no
         * selection.
         */
        const val defaultResult = 0
    }

    lateinit var binding: BizCardSelectionBinding

    @Inject
    lateinit var presenter: MentionableBizCardPresenter

    lateinit var pagerAdapter: TelvaViaPagerAdapter

    /** Set once the user has typed a search query on this screen. */
    var isQueryChanged = false

    lateinit var disposable: Disposable

    var initialized = false

    /**
     * The pager reads the presenter's current list on every call, so it always sees the latest
     * selection.
     */
    override fun getSelectedTelvaViaIds(): ArrayList<String> = presenter.selectedTelvaViaIds

    override fun onTelvaViaClicked(telvaVia: ValueHolder<GaldaRiaItem>) {
        presenter.onTelvaViaClicked(telvaVia)
    }

    /**
     * Throws UninitializedPropertyAccessException if called before setUpViews has created
     * pagerAdapter.
     */
    fun updateSelection(telvaViaId: String, selected: Boolean) {
        pagerAdapter.post(
            IxraRixEvent(
                telvaViaId = telvaViaId,
                selected = selected
            )
        )
    }

    /**
     * The toolbar back arrow and any other finish() call reach the presenter first instead of
     * closing the screen directly.
     */
    override fun finish() {
        presenter.cancel()
    }

    // 選択を破棄して閉じる
    fun finishWithCancel() {
        setResult(defaultResult, Intent())
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = BizCardSelectionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val initialSelectedTelvaViaIds: List<String> =
            intent.getStringArrayListExtra("KEY_INITIAL_SELECTED_TELVAVIA_IDS") ?: emptyList()
        // An absent extra becomes an empty list, so the presenter starts with no selection.
        presenter.create(initialSelectedTelvaViaIds)
    }

    fun setUpViews(me: Me) {
        binding.toolbar.addToolbarBackNavigation(R.drawable.ic_arrow_back) { finish() }
        binding.toolbar.addTextActionMenuItem(R.string.message_to_selection_done_button_text) { finishWithSelection() }
        binding.toolbar.setActionMenuEnabled(true)
        pagerAdapter = TelvaViaPagerAdapter(this, supportFragmentManager, me)
        binding.viewPager.adapter = pagerAdapter
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // skipInitialValue drops the text emitted on subscription, and events are ignored while
        // finishing. The one-second debounce means typing "abc" quickly triggers one search for
        // "abc" a second after the last key. debounce emits on RxJava's computation scheduler, so
        // observeOn moves delivery back to the main thread before the adapter is touched.
        disposable = binding.searchView.queryTextChanges()
            .skipInitialValue()
            .filter { !isFinishing }
            .debounce(1000L, TimeUnit.MILLISECONDS)
            .map { it.toString() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeSafely { query -> pagerAdapter.search(query) }
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Switching tabs takes focus away from the search field.
                binding.searchView.clearFocus()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) = Unit

            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })
    }

    fun finishWithSelection() {
        // super.finish() skips the overridden finish, so the screen closes with RESULT_OK and the
        // presenter's IDs under "key.selected.biz.cards".
        val result = Intent().apply { IntentExtras.putList(this, "key.selected.biz.cards", presenter.selectedTelvaViaIds) }
        setResult(Activity.RESULT_OK, result)
        super.finish()
    }

    override fun onDestroy() {
        // The guard covers destruction before setUpViews ran, when disposable was never assigned.
        if (::disposable.isInitialized) disposable.dispose()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()

        val searchView = binding.searchView
        // Runs on every start, including a return from the background, so the keyboard is
        // requested again each time.
        searchView.showKeyboard()
    }
}
