package com.welrerio.feature.companydetail.finance

import android.content.res.Resources
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager

import analysisreport.FinanceAnalysisReportFragment

import com.welrerio.R
import com.welrerio.domain.entity.CompanyId
import com.welrerio.domain.entity.FinanceAndPerformance

import app.injection.FinanceAndPerformanceTracker
import financeinfo.FinanceInfoFragment
import app.injection.InjectableActivity

import java.io.Serializable

import javax.inject.Inject

import pager.BaseFragmentPagerAdapter

import app.toolbar.ToolbarUtils

import viewbinding.FinanceAndPerformanceBinding

class FinanceAndPerformanceActivity : InjectableActivity() {

    @Inject
    lateinit var tracker: FinanceAndPerformanceTracker

    private lateinit var binding: FinanceAndPerformanceBinding

    data class Args(
        val companyId: CompanyId,
        val companyName: String,
        val financeAndPerformance: FinanceAndPerformance?,
        val showAnalysisReport: Boolean
    ) : Serializable

    /**
     * Args are read and cast again on each call; a missing or non-Args "ARGS" extra throws here.
     */
    private fun getArgs(): Args = intent.getSerializableExtra("ARGS") as Args

    /** The screen's arguments, under the name its analysis report tab reads the company by. */
    val presenter: Args get() = getArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = FinanceAndPerformanceBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // ViewPager - Adapter
        binding.viewPager.adapter = PagerAdapter(resources, getArgs(), supportFragmentManager)

        // ViewPager - TabLayout
        binding.tabLayout.setupWithViewPager(binding.viewPager)

        // ContentToolbar
        binding.toolbar.subtitle = getArgs().companyName
        ToolbarUtils.setNavigationClickAction(
            binding.toolbar,
            R.drawable.ic_arrow_back
        ) {
            finish()
        }

        // Tracking for Tab selection
        binding.viewPager.addOnPageChangeListener(
            object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    // Each page change is tracked along with the data flags the screen was opened
                    // with.
                    val selectedTab = FinanceAndPerformanceTab.fromPosition(position)
                    tracker.trackFinanceAndPerformanceAnalytics(
                        selectedTab,
                        getArgs().financeAndPerformance,
                        getArgs().showAnalysisReport
                    )
                }
            }
        )

        // Finance info comes first when its data is present. The analysis report is chosen only
        // when there is no data and the report is shown. Otherwise it falls back to finance info
        // even without data.
        val initialTab = when {
            getArgs().financeAndPerformance != null -> FinanceAndPerformanceTab.FINANCE_INFO
            getArgs().showAnalysisReport -> FinanceAndPerformanceTab.ANALYSIS_REPORT
            else -> FinanceAndPerformanceTab.FINANCE_INFO
        }
        // The tab index comes from the enum ordinal, so the enum order must match the pager
        // positions that fromPosition maps. If the index is out of range, no tab is selected.
        binding.tabLayout.getTabAt(initialTab.ordinal)?.select()

        // Analytics
        tracker.trackInitialViewAnalytics(
            getArgs().financeAndPerformance,
            getArgs().showAnalysisReport
        )
    }

    class PagerAdapter(
        private val resources: Resources,
        private val args: Args,
        fragmentManager: FragmentManager
    ) : BaseFragmentPagerAdapter(fragmentManager, 1) {

        /**
         * There is one page for each tab entry, so adding an entry requires new branches in
         * getItem and getPageTitle.
         */
        override fun getCount(): Int = FinanceAndPerformanceTab.entries.size

        /**
         * A new fragment is created on each call, with only the arguments given here.
         */
        override fun getItem(position: Int): Fragment =
            when (FinanceAndPerformanceTab.fromPosition(position)) {
                FinanceAndPerformanceTab.FINANCE_INFO ->
                    FinanceInfoFragment.createInstance(args.financeAndPerformance)

                FinanceAndPerformanceTab.ANALYSIS_REPORT ->
                    FinanceAnalysisReportFragment().also {
                        it.arguments = Bundle().apply {
                            putSerializable(
                                "KEY_COMPANY_ID",
                                args.companyId
                            )
                            putSerializable(
                                "KEY_COMPANY_NAME",
                                args.companyName
                            )
                        }
                    }
            }

        override fun getPageTitle(position: Int): CharSequence =
            when (FinanceAndPerformanceTab.fromPosition(position)) {
                FinanceAndPerformanceTab.FINANCE_INFO -> {
                    resources.getString(R.string.company_detail_finance_info_tab_title)
                }

                FinanceAndPerformanceTab.ANALYSIS_REPORT -> {
                    resources.getString(R.string.company_detail_finance_analysis_report_tab_title)
                }
            }
    }

    companion object {
        private const val INITIAL_TAB_INDEX = 0
    }
}
