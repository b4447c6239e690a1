/*
 * Shows the MiteTra list as a Compose screen that reads from the injected store and sends user
 * events back to this activity. Both the first load and each paging request run as coroutines in
 * lifecycleScope, so they are cancelled when the activity is destroyed. Paging requests carry the
 * target date read from the launching intent.
 */
package com.welrerio.feature.financial_analysis.analysislist

import android.content.Context
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.lifecycle.lifecycleScope
import app.analytics.event.ContactNavigationEvent
import app.analytics.event.Tracker
import analysislist.FetchMiteTraListActionCreator
import analysislist.MiteTraListStore
import app.compose.lambdas.MiteTraListScreen
import app.compose.lambdas.ScreenEvent
import base.BaseActivity
import com.welrerio.R
import mitetra.loadFirstPage
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.theme.ButtonDefaults.renderLabel as AppTheme

class MiteTraListActivity : BaseActivity() {

    companion object

    /**
     * Field-injected, so each lateinit property throws UninitializedPropertyAccessException if it
     * is read before injection has run.
     */
    @Inject
    lateinit var tracker: Tracker

    /**
     * Only passed to the screen, which renders from it; this activity never reads its state
     * directly.
     */
    @Inject
    lateinit var store: MiteTraListStore

    @Inject
    lateinit var fetchActionCreator: FetchMiteTraListActionCreator

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        setContent {
            AppTheme {
                MiteTraListScreen(
                    modifier = Modifier.fillMaxSize(),
                    store = store,
                    onEvent = { event ->
                        // Paging events fetch the requested page for the target date
                        when (event) {
                            is ScreenEvent.OnLastItemReached -> lifecycleScope.launch {
                                // Requests event.currentPageNumber, the page the screen reports.
                                // The target date is read from the intent on every call, so null
                                // is passed whenever the extra is missing.
                                fetchActionCreator.execute(
                                    pageNumber = event.currentPageNumber,
                                    scrollTargetDate = getTargetDate()
                                )
                            }
                            is ScreenEvent.OnPagingErrorRetryButtonClicked -> lifecycleScope.launch {
                                // Sends the same request as the scroll case, so retrying a failed
                                // page repeats the fetch for that same page.
                                fetchActionCreator.execute(
                                    pageNumber = event.currentPageNumber,
                                    scrollTargetDate = getTargetDate()
                                )
                            }
                            // A retry on the error screen loads the first page again.
                            ScreenEvent.OnScreenErrorRetryButtonClicked -> lifecycleScope.launch {
                                loadFirstPage()
                            }
                            else -> Unit
                        }
                    }
                )
            }
        }

        // The first load starts as soon as content is set, without waiting for a screen event.
        // savedInstanceState is not checked, so a recreated activity loads again.
        lifecycleScope.launch {
            loadFirstPage()
        }

        // Recorded on every onCreate, including recreations.
        tracker.track(ContactNavigationEvent.NavigateTo(ContactNavigationEvent.NavigateToType.VIEW_FINANCIAL_ANALYSIS_LIST))
    }

    /**
     * Returns null both when the extra is missing and when it holds a value that is not a Date,
     * because as? is a safe cast.
     */
    fun getTargetDate(): Date? = intent.getSerializableExtra("KEY_TARGET_DATE") as? Date

    /**
     * Reads the hyphen string once, at construction, from the context it is given.
     */
    class ContextHolder(
        val context: Context
    ) {
        val label: String = context.getString(R.string.hyphen)
    }
}
