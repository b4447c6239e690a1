/*
 * Shows a company's latest news as swipeable tabs, one per NewsCategory, and sets the screen title
 * to the company name. Callers build the launch Intent through IntentFactory, which stores the
 * company ID and an optional starting tab. onCreate reads both back, fills the ViewPager through
 * TabPagerAdapter, links it to the tab layout and reports each page selection to the tracker. It
 * then observes the company name store before asking for the fetch, and every tab fragment
 * receives the same company ID in its arguments.
 */
package com.welrerio.feature.companynews

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import base.BaseActivity
import app.binding.TabsBaseBinding
import com.welrerio.R
import com.welrerio.domain.entity.CompanyId
import app.companynews.CompanyNewsFragment
import io.reactivex.disposables.CompositeDisposable
import app.toolbar.setNavigationClickAction
import extensions.setOnPageSelectedListener
import javax.inject.Inject
import latestnews.CompanyNameFetchActionCreator
import latestnews.CompanyNameFetchStateStore
import app.news.mapping.NewsCategory
import pager.BaseFragmentPagerAdapter
import quatavan.models.CompanyLatestPersonnelNewsFragment
import pressrelease.PressReleaseFragment
import tracking.TrackingEventSubmitter

/**
 * 【最新ニュース】企業の最新ニュースページ activity。
 */
class QuataVanListActivity : BaseActivity() {

    @Inject
    lateinit var trackingEventSubmitter: TrackingEventSubmitter

    @Inject
    lateinit var companyNameFetchActionCreator: CompanyNameFetchActionCreator

    @Inject
    lateinit var companyNameFetchStateStore: CompanyNameFetchStateStore

    companion object {
        /**
         * The tab fragments' argument key in TabPagerAdapter is the same text written as a
         * literal.
         */
        private const val COMPANY_ID_PARAM_KEY = "COMPANY_ID"
        private const val TAB_PARAM_KEY = "TAB"
    }

    lateinit var binding: TabsBaseBinding

    private val companyId: CompanyId by lazy {
        // Read on first access, which is the adapter creation in onCreate; a missing extra or one
        // that is not a CompanyId makes as? yield null, and requireNotNull then throws
        // IllegalArgumentException.
        requireNotNull(intent.getSerializableExtra(COMPANY_ID_PARAM_KEY) as? CompanyId)
    }

    private val disposables = CompositeDisposable()

    /**
     * 保持している購読をクリアする。
     */
    private fun clearDisposables() {
        disposables.clear()
    }

    /**
     * 【最新ニュース】企業の最新ニュースページを開くIntentを生成。
     *
     * @param activity Activity
     * @param newsCategory If you specify this value explicitly, that tab will be shown first.
     * @param companyId Company ID.
     * @return Intent
     */
    object IntentFactory {
        fun newIntent(
            activity: Activity,
            newsCategory: NewsCategory?,
            companyId: CompanyId,
        ): Intent {
            val intent = Intent(activity, QuataVanListActivity::class.java)
            // The tab extra is left out when no category is given, and onCreate then keeps the
            // pager's default first tab.
            if (newsCategory != null) {
                intent.putExtra(TAB_PARAM_KEY, newsCategory)
            }
            intent.putExtra(COMPANY_ID_PARAM_KEY, companyId)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: TabsBaseBinding = DataBindingUtil.setContentView(
            this,
            R.layout.company_detail_activity_company_latest_news_list
        )
        this.binding = binding

        val toolbar = binding.toolbar
        toolbar.setNavigationClickAction(
            R.drawable.ic_arrow_back
        ) { finish() }
        binding.viewPager.let {
            it.adapter = TabPagerAdapter(supportFragmentManager, companyId, it.resources)
            // Keeping as many offscreen pages as there are categories retains every tab's
            // fragment, so switching tabs does not recreate them.
            it.offscreenPageLimit = NewsCategory.entries.size
        }
        val submitter = trackingEventSubmitter
        binding.viewPager.setOnPageSelectedListener {
            // The listener gets the selected page index, which is turned back into a category for
            // the tracking event.
            submitter.submitTabSelected(NewsCategory.fromIndex(it))
        }
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        val startTab = intent.getSerializableExtra(TAB_PARAM_KEY) as? NewsCategory
        // The tab at the position equal to the category's ordinal is selected; getTabAt returns
        // null for a position out of range, and nothing is selected then.
        startTab?.ordinal?.let {
            binding.tabLayout.getTabAt(it)?.select()
        }
        // The observer is tied to this activity's lifecycle and is registered before fetch is
        // called, so the fetched name reaches the title.
        companyNameFetchStateStore.state.observe(this) { state ->
            title = state.companyName
        }
        companyNameFetchActionCreator.fetch()
    }

    override fun onDestroy() {
        clearDisposables()
        super.onDestroy()
    }

    /**
     * 【最新ニュース】企業の最新ニュースの各タブを生成する　adapter。
     *
     * @param fragmentManager Fragment manager
     * @param companyId Company ID
     * @param resources Resources
     */
    class TabPagerAdapter(
        fragmentManager: FragmentManager,
        val companyId: CompanyId,
        val resources: Resources
    ) : BaseFragmentPagerAdapter(fragmentManager) {

        /**
         * NewsCategory is an enum and the when in getItem covers it without an else, so the count
         * equals its three entries.
         */
        override fun getCount(): Int = NewsCategory.entries.size

        override fun getPageTitle(position: Int): CharSequence = resources.getString(
            NewsCategory.fromIndex(position).resId
        )

        /**
         * A new fragment is built on each call, carrying the company ID under the COMPANY_ID key
         * in its arguments.
         */
        override fun getItem(position: Int): Fragment {
            return when (NewsCategory.fromIndex(position)) {
                NewsCategory.PERSONNEL ->
                    CompanyLatestPersonnelNewsFragment().apply {
                        arguments = Bundle().apply { putSerializable("COMPANY_ID", companyId) }
                    }

                NewsCategory.PRESS_RELEASE ->
                    PressReleaseFragment().apply {
                        arguments = Bundle().apply { putSerializable("COMPANY_ID", companyId) }
                    }

                NewsCategory.COMPANY_NEWS ->
                    CompanyNewsFragment().apply {
                        arguments = Bundle().apply { putSerializable("COMPANY_ID", companyId) }
                    }
            }
        }
    }
}
