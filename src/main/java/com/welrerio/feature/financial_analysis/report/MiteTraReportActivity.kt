/*
 * Shows one company's report. onCreate reads the company id, an optional name and the last-updated
 * time from the intent, binds the views and wires their click listeners. It then sends state
 * changes to a ReportStateObserver and starts the fetch. While the store is in ReportState.Show,
 * the WebView client switches between the progress bar and the web section as pages start and
 * finish. The intent can be built in two ways, createIntent and IntentFactory.newIntent, and both
 * write the same three extras.
 */
package com.welrerio.feature.financial_analysis.report

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import analytics.TqSubcomponent
import app.analytics.event.Tracker
import base.BaseActivity
import com.welrerio.R
import com.welrerio.domain.entity.CompanyId
import com.welrerio.feature.companydetail.CompanyDetailNavigator
import company.CompanyName
import databinding.MiteTraActivityMiteTraReportBinding
import java.util.Date
import javax.inject.Inject
import app.listeners.ActionInvoker
import app.listeners.CompanyDetailClickListener
import listeners.ReportStateObserver
import app.listeners.ViewActionClickListener
import app.listeners.ViewNavigationClickListener
import app.listeners.ViewSettingsClickListener
import listeners.WebViewTouchListener
import reportflux.ReportStore
import actioncreator.ScreenInstanceApiActionCreator1
import report.state.ReportState

class MiteTraReportActivity : BaseActivity() {

    companion object {
        /**
         * These keys are shared by both intent builders and by onCreate. Renaming one on only one
         * side breaks the round trip and makes onCreate's requireNotNull fail.
         */
        private const val KEY_COMPANY_ID = "KEY_COMPANY_ID"
        private const val KEY_COMPANY_NAME = "KEY_COMPANY_NAME"
        private const val KEY_LAST_UPDATED_DATE_TIME = "KEY_LAST_UPDATED_DATE_TIME"

        /** Opens one company's report; onCreate reads these three extras back. */
        fun createIntent(context: Context, companyId: CompanyId, companyName: CompanyName?, lastUpdatedDateTime: Date): Intent =
            Intent(context, MiteTraReportActivity::class.java)
                .putExtra(KEY_COMPANY_ID, companyId)
                .putExtra(KEY_COMPANY_NAME, companyName)
                .putExtra(KEY_LAST_UPDATED_DATE_TIME, lastUpdatedDateTime)
    }

    /**
     * Takes the CompanyId. It is executed once per onCreate, after the observer is registered.
     */
    @Inject lateinit var fetchActionCreator: ScreenInstanceApiActionCreator1<CompanyId>
    @Inject lateinit var tracker: Tracker
    @Inject lateinit var store: ReportStore
    @Inject lateinit var companyDetailNavigator: CompanyDetailNavigator

    /**
     * Assigned early in onCreate, before any listener or observer uses it. showLoadingState and
     * hideLoadingState throw if they are called before that.
     */
    lateinit var binding: MiteTraActivityMiteTraReportBinding

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // The id and the date are required: requireNotNull throws IllegalArgumentException if
        // either extra is missing, and the cast throws ClassCastException if the stored type
        // differs. Only the name may be null.
        val companyId = requireNotNull(intent.getSerializableExtra(KEY_COMPANY_ID)) as CompanyId
        val companyName = intent.getParcelableExtra<CompanyName>(KEY_COMPANY_NAME)
        val lastUpdatedDateTime = requireNotNull(intent.getSerializableExtra(KEY_LAST_UPDATED_DATE_TIME)) as Date

        binding = MiteTraActivityMiteTraReportBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The navigation icon, intro button, detail button and action button each get a listener
        // built with this activity.
        binding.toolbar.setNavigationOnClickListener(ViewActionClickListener(0, this))
        // Only when a name is present does the toolbar switch to the smaller title style and show
        // the name as its subtitle. Otherwise the default styles stay.
        companyName?.let {
            binding.toolbar.setTitleTextAppearance(this, R.style.ToolbarTitleText_Small)
            binding.toolbar.setSubtitleTextAppearance(this, R.style.ToolbarSubTitleText)
            binding.toolbar.subtitle = it.value
        }
        with(binding.webSection) {
            webView.setOnTouchListener(WebViewTouchListener())
            webView.webViewClient = object : WebViewClient() {
                // Both callbacks act only while the state is ReportState.Show; in any other state,
                // page loads leave the views alone. Example: while in Show, a page start shows the
                // progress bar and hides the web section, and the matching finish reverses that.
                override fun onPageStarted(
                    view: WebView?,
                    url: String?,
                    favicon: Bitmap?
                ) {
                    super.onPageStarted(view, url, favicon)
                    if (store.state.value is ReportState.Show) {
                        showLoadingState()
                    }
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    if (store.state.value is ReportState.Show) {
                        hideLoadingState()
                    }
                }
            }
            // The intro sentence includes the company name when there is one, otherwise it uses
            // the variant without a name.
            introText.text = if (companyName != null) {
                getString(R.string.xeno_intro_description, companyName.value)
            } else {
                getString(R.string.xeno_intro_description_no_company_name)
            }
            introButton.setOnClickListener(ViewNavigationClickListener(0, this@MiteTraReportActivity))
        }
        with(binding) {
            // The id and nullable name are handed over here, so the click handler does not need to
            // read the intent again.
            companyButton.setOnClickListener(
                CompanyDetailClickListener(this@MiteTraReportActivity, companyId, companyName)
            )
            detailButton.setOnClickListener(ViewSettingsClickListener(0, this@MiteTraReportActivity))
            actionButton.setOnButtonClick(ActionInvoker(this@MiteTraReportActivity, 0, companyId))
        }
        // Registered before execute, so the observer is already in place when the fetch changes
        // the state.
        store.state.observe(this, ReportStateObserver(this))

        // Runs on every onCreate, including recreations. Tracking uses the last-updated time from
        // the intent, not from fetched data.
        fetchActionCreator.execute(companyId)
        tracker.track(TqSubcomponent(lastUpdatedDateTime))
    }

    /**
     * Public, so code holding this activity can call it. It leaves only the progress bar visible
     * and sets every other content view to GONE.
     */
    fun showLoadingState() {
        binding.progressBar.visibility = View.VISIBLE
        binding.webSection.root.visibility = View.GONE
        binding.emptyView.visibility = View.GONE
        binding.noDataView.visibility = View.GONE
        binding.actionButton.visibility = View.GONE
        binding.contentView.visibility = View.GONE
        binding.dataView.visibility = View.GONE
    }

    /**
     * The reverse of showLoadingState: only the web section stays visible, and the progress bar
     * and the other views are GONE.
     */
    private fun hideLoadingState() {
        binding.webSection.root.visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE
        binding.emptyView.visibility = View.GONE
        binding.noDataView.visibility = View.GONE
        binding.actionButton.visibility = View.GONE
        binding.contentView.visibility = View.GONE
        binding.dataView.visibility = View.GONE
    }

    /**
     * Builds the same intent as createIntent, using apply. It must stay in step with the keys that
     * onCreate reads.
     */
    object IntentFactory {
        fun newIntent(
            context: Context,
            companyId: CompanyId,
            companyName: CompanyName?,
            lastUpdatedDateTime: Date,
        ): Intent =
            Intent(context, MiteTraReportActivity::class.java).apply {
                putExtra(KEY_COMPANY_ID, companyId)
                putExtra(KEY_COMPANY_NAME, companyName)
                putExtra(KEY_LAST_UPDATED_DATE_TIME, lastUpdatedDateTime)
            }
    }
}
