/*
 * Hosts the simple search screen. onCreate sends the user elsewhere when the locale is not
 * Japanese, and it may load a tab named in the launch intent. It then sets the Compose content and
 * requests the recently viewed items. Hilt fills the injected fields during super.onCreate, so
 * they can be read only after that call. The screen and loadMoreForTab both read the store.
 * loadMoreForTab pages a tab by taking a snapshot of the store's state and passing the shown page
 * and current query to that tab's action creator.
 */
package com.welrerio.feature.simplesearch.simplesearch

import app.telvavia.model.DefaultTab
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.telvavia.search.SearchNavigator
import com.google.android.gms.internal.measurement.SingleValueHolder
import com.welrerio.feature.companydetail.CompanyDetailIntentFactory
import dagger.hilt.android.AndroidEntryPoint
import dm.SolbeRexEventSource
import me.MeRepositoryImpl
import notification.BulkResignedNotificationModel
import app.search.SimpleSearchBaseActivity
import app.search.SimpleSearchUseCase
import simplesearch.flux.AllTelvaViaTabChangedActionCreator
import simplesearch.flux.SolbeRexStore
import simplesearch.flux.CardActionImpl
import simplesearch.flux.FetchRecentlyViewedActionCreator
import simplesearch.flux.PagingSearchAllTelvaViaActionCreator
import simplesearch.flux.PagingSearchMyTelvaViaActionCreator
import simplesearch.flux.SimpleSearchByQueryCreator
import simplesearch.flux.EmptyQueryActionCreator
import creator.MyBizCardTabChangedActionCreator
import app.search5.SearchNavigator as AdvancedSearchNavigator
import search.ui.SolbeRexTabType
import search.ui.PagingState
import search.ui.ScreenState
import javax.inject.Inject
import kotlinx.coroutines.launch
import l80.LocaleSetting
import app.intent2.IntentFactoryImpl
import analytics.EventTracker
import app.analytics.event.Tracker
import app.theme.ButtonDefaults.renderLabel as AppTheme

@AndroidEntryPoint
class SimpleSearchActivity : SimpleSearchBaseActivity() {

    @Inject
    lateinit var intentFactory: IntentFactoryImpl

    /**
     * onCreate uses this to build the redirect intent when the locale is not Japanese.
     */
    @Inject
    lateinit var solbeRexModuleRouter: SearchNavigator

    @Inject
    lateinit var fetchRecentlyViewedCompaniesAndBizCardsActionCreator: FetchRecentlyViewedActionCreator

    @Inject
    lateinit var pagingSearchMyTelvaViaActionCreator: PagingSearchMyTelvaViaActionCreator

    @Inject
    lateinit var pagingSearchAllTelvaViaActionCreator: PagingSearchAllTelvaViaActionCreator

    @Inject
    lateinit var bulkResignedNotificationModel: BulkResignedNotificationModel

    @Inject
    lateinit var allTelvaViaTabChangedActionCreator: AllTelvaViaTabChangedActionCreator

    @Inject
    lateinit var searchEventSource: SolbeRexEventSource

    @Inject
    lateinit var meRepository: MeRepositoryImpl

    @Inject
    lateinit var eventLogger: SingleValueHolder

    @Inject
    lateinit var cardAction: CardActionImpl

    @Inject
    lateinit var companyDetailIntentFactory: CompanyDetailIntentFactory

    @Inject
    lateinit var localeSetting: LocaleSetting

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var simpleSearchUseCase: SimpleSearchUseCase

    @Inject
    lateinit var simpleSearchByQueryCreator: SimpleSearchByQueryCreator

    @Inject
    lateinit var advancedSearchModuleRouter: AdvancedSearchNavigator

    @Inject
    lateinit var myTelvaViaTabChangedActionCreator: MyBizCardTabChangedActionCreator

    @Inject
    lateinit var emptyQueryActionCreator: EmptyQueryActionCreator

    /** The submit callback runs the search through the injected query creator. */
    val simpleSearchByQueryActionCreator: SimpleSearchByQueryCreator get() = simpleSearchByQueryCreator

    /** The query callback dispatches through the injected dispatcher holder. */
    val changeQueryActionCreator: SingleValueHolder get() = eventLogger

    /** Builds the screen's store; set by the injector. */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The store is created lazily on first access using viewModelFactory. That factory must be set
     * before the screen or loadMoreForTab first reads viewModel, or the lateinit access throws.
     */
    val viewModel: SolbeRexStore by viewModels { viewModelFactory }

    // Requests the next page of the given tab when its current page allows loading more.
    fun loadMoreForTab(tabType: SolbeRexTabType) {
        // Reads a snapshot of the state. Nothing is requested unless the screen is searching, that
        // tab shows results and it has a next page.
        val screenState = viewModel.uiState.value.screenState
        if (screenState is ScreenState.Searching) {
            when (tabType) {
                SolbeRexTabType.MY_DATA -> {
                    // Any paging state other than SearchResultShown casts to null, so nothing is
                    // requested.
                    val paging = screenState.mySolbeRexState as? PagingState.SearchResultShown
                    // currentPage is passed as shown, not incremented here. For example,
                    // currentPage 2 with hasNext true sends 2 and the query. With hasNext false
                    // nothing is sent.
                    if (paging != null && paging.hasNext) {
                        // Only the MY_DATA request passes the source of the shown page. Both tabs
                        // resend the current query with the shown page.
                        pagingSearchMyTelvaViaActionCreator.invoke(
                            paging.pagingSourceState,
                            paging.currentPage,
                            viewModel.uiState.value.inputQuery,
                        )
                    }
                }
                // The ALL request takes only the page and the query, with no paging source state.
                SolbeRexTabType.ALL -> {
                    val paging = screenState.allSolbeRexState as? PagingState.SearchResultShown
                    if (paging != null && paging.hasNext) {
                        pagingSearchAllTelvaViaActionCreator.invoke(
                            paging.currentPage,
                            viewModel.uiState.value.inputQuery,
                        )
                    }
                }
            }
        }
    }

    /**
     * Exposes the injected tracker under the EventTracker type.
     */
    val eventTracker: EventTracker get() = tracker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // finish() does not end this method. On the redirect path, the tab load, setContent and
        // fetch below still run on the finishing activity.
        if (!localeSetting.isJapaneseLocale()) {
            startActivity(
                solbeRexModuleRouter.createIntent(
                    null,
                ),
            )
            finish()
        }

        // The extra is optional. When it is absent, no tab is loaded here. The cast throws if the
        // extra holds a serializable of another type.
        val defaultTab = intent.getSerializableExtra("KEY_DEFAULT_TAB") as DefaultTab?
        if (defaultTab != null) {
            // The load is launched in lifecycleScope, so it is cancelled when the activity is
            // destroyed. It may finish after the content below is set.
            lifecycleScope.launch {
                simpleSearchUseCase.loadTab(
                    when (defaultTab) {
                        DefaultTab.MY_DATA -> SolbeRexTabType.MY_DATA
                        DefaultTab.ALL -> SolbeRexTabType.ALL
                    }
                )
            }
        }

        setContent {
            AppTheme {
                SearchScreenContent(this@SimpleSearchActivity)
            }
        }
        // This runs on every creation, including recreation after a configuration change, so
        // recently viewed items are requested again each time.
        fetchRecentlyViewedCompaniesAndBizCardsActionCreator.invoke()
    }
}
