/*
 * Shows a two-tab pager: the first page is a ZenveTroFragment and the second a
 * VirtualCardExchangeHistoryFragment, and each gets a new Bundle holding its matching navigation
 * argument. onViewCreated builds both pages and can jump straight to the history tab. It then
 * links the tabs to the pager and sends one tab-selection event, which onViewStateRestored sends
 * instead when the view is restored. Last, the transition mode argument decides between a one-time
 * snackbar, whose SnackbarCallback reads binding, and observing the icon-suggest store. tracker
 * and virtualCardIconSuggestDialogStateStore must be assigned before the view is created.
 */
package com.welrerio.feature.virtualcard.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.navArgs
import androidx.viewpager.widget.ViewPager
import app.analytics.event.MiscTapEvent
import app.analytics.event.TapEvent2
import app.analytics.event.Tracker
import app.binding2.BalloonTabsBindingBase
import app.dialog.IconTutorialManager
import app.ui.common.SnackbarHelper
import base.BaseFragment
import com.welrerio.R
import virtualcard.exchangehistory.VirtualCardExchangeHistoryFragment
import virtualcard.main.nav.PageTitle
import virtualcard.main.nav.ZenveTroFragmentArgs
import virtualcard.main.nav.TransitionPagerAdapter
import virtualcard.main.nav.VirtualCardIconTutorialObserver
import com.welrerio.feature.virtualcard.main.zenvetro.ZenveTroFragment
import virtualcard.flux.IconSuggestDialogSettingStore
import virtualcard.flux.InitializeMainStore

class MainFragment : BaseFragment() {

    lateinit var tracker: Tracker

    lateinit var sendStore: InitializeMainStore

    lateinit var virtualCardIconSuggestDialogStateStore: IconSuggestDialogSettingStore

    lateinit var iconTutorialManager: IconTutorialManager

    /**
     * This is internal so SnackbarCallback can reach balloonView. Every read uses !!, so it may
     * only be read after onCreateView has assigned it.
     */
    internal var binding: BalloonTabsBindingBase? = null
    /**
     * navArgs reads this fragment's arguments lazily, on the first access to value, and keeps the
     * result.
     */
    private val argsLazy: NavArgsLazy<ZenveTroFragmentArgs> = navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = BalloonTabsBindingBase.inflate(inflater, container, false)

        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // navArgs throws on null arguments, so this makes sure a Bundle exists before
        // argsLazy.value is read below.
        if (arguments == null) {
            arguments = Bundle()
        }

        val zenveTroTitle = PageTitle(getString(R.string.virtual_card_send_my_virtual_card_tab_title))
        val historyTitle = PageTitle(getString(R.string.virtual_card_history_tab_title))

        val zenveTroFragment: Fragment = ZenveTroFragment().apply {
            arguments = Bundle().apply {
                // The key is written only when the argument is non-null, so the child sees a
                // missing key rather than a null value.
                argsLazy.value.transitionMode?.let { putSerializable("BUNDLE_KEY_TRANSITION_MODE", it) }
            }
        }
        val historyFragment: Fragment = VirtualCardExchangeHistoryFragment().apply {
            arguments = Bundle().apply {
                argsLazy.value.outgoingHistoryId?.let { putSerializable("BUNDLE_KEY_OUTGOING_HISTORY_ID", it) }
            }
        }

        val pages: List<Pair<Fragment, PageTitle>> = listOf(
            zenveTroFragment to zenveTroTitle,
            historyFragment to historyTitle
        )

        val adapter = TransitionPagerAdapter(pages, childFragmentManager)
        binding!!.viewPager.adapter = adapter

        if (argsLazy.value.isExchangeHistory) {
            // With the two pages built above, size - 1 is 1, which selects the history tab.
            binding!!.viewPager.currentItem = adapter.pages.size - 1
        }

        // The tabs are built from the adapter attached above, so this call has to come after the
        // adapter is set.
        binding!!.tabLayout.setupWithViewPager(binding!!.viewPager)

        // On a fresh view the current tab is tracked here. On recreation onViewStateRestored
        // tracks it instead, after the pager has restored its position.
        if (savedInstanceState == null) trackTabSelected(binding!!.viewPager.currentItem)

        // The listener is added after currentItem was set, so the jump to the last page is not
        // reported a second time through onPageSelected.
        binding!!.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                trackTabSelected(position)
            }
        })

        when (val mode = argsLazy.value.transitionMode ?: ZenveTroFragment.TransitionMode.Idle) {
            is ZenveTroFragment.TransitionMode.Idle -> {
            }

            is ZenveTroFragment.TransitionMode.Flagged -> {
                // shown is stored on the mode object itself, so a later onViewCreated that reads
                // the same object returns here without showing the snackbar again.
                if (mode.shown) {
                    return
                }
                mode.shown = true
                SnackbarHelper.makeSnackbarFromResource(binding!!.root, R.string.virtual_card_registration_confirm_registered)
                    .addCallback(SnackbarCallback(mode, this))
                    .show()
            }

            is ZenveTroFragment.TransitionMode.Toggled -> {
                // The observation is bound to viewLifecycleOwner, so it stops when this view is
                // destroyed.
                virtualCardIconSuggestDialogStateStore.liveData
                    .observe(viewLifecycleOwner, VirtualCardIconTutorialObserver(mode, this))
            }
        }
    }

    /**
     * Currently, there are two tracking events
     */
    fun trackTabSelected(index: Int) {
        // Only positions 0 and 1 produce an event; any other index is ignored.
        when (index) {
            0 -> tracker.track(TapEvent2(10))
            1 -> tracker.track(MiscTapEvent(6))
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // This pairs with the null check in onViewCreated, so exactly one initial tab event is
        // sent each time the view is created.
        if (savedInstanceState != null) trackTabSelected(binding!!.viewPager.currentItem)
    }
}
