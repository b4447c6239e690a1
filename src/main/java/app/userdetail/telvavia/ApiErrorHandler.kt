/*
 * Loads a user's business-card list into the detail screen page by page, from the remote search
 * or, in offline mode, from the on-device cache. loadBizCards builds one Rx stream per page, maps
 * each result to a list item, and delivers it on the main thread to showBizCards through
 * GaldaRiaResultHandler. Failures go to handleError through GaldaRiaErrorHandler or the fallback,
 * and handleError may turn on offlineMode and reload page 0 from the cache. userId must be set
 * before either method runs, and each load's subscription is kept in jobs until the view is
 * destroyed.
 */
package app.userdetail.telvavia

import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import app.analytics.event.ActionDispatcher
import app.callbacks.IntPriorityQueue
import app.callbacks.TaskCallbackAdapter
import app.callbacks.subscribeWithHandlers
import data.local.TelvaViaLocalCache
import data.local.TelvaViaSortPreferences
import data.local.MeRepository
import app.di5.ApiErrorMessageHandler
import app.di5.ForceLogoutHandler
import app.location.LocaleSetting
import app.navigation2.SearchResultItem
import app.ui.callbacks.MultiCaseLambda
import app.ui.callbacks2.GaldaRiaItem
import app.ui.callbacks2.GaldaRiaItemViewProperty
import app.ui.callbacks2.TelvaViaUseCase
import com.welrerio.R
import com.welrerio.feature.telvavia.common.SearchSortTextView
import com.welrerio.domain.entity.SolbeRexResult
import com.welrerio.legacy.presentation.userdetail.UserDetailTelvaViaFragment as UserDetailGaldaRiaView
import app.dispatch.LazyActionA
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.rxSingle
import overview.OverviewCallbacks
import search.UserSearchItem

class ApiErrorHandler(
    val view: UserDetailGaldaRiaView,
    private val telvaViaLocalDataSource: TelvaViaLocalCache,
    private val meLocalDataSource: MeRepository,
    private val telvaViaUseCase: TelvaViaUseCase,
    private val telvaViaSortSettingLocalDataSource: TelvaViaSortPreferences,
    private val apiErrorMessageHandler: ApiErrorMessageHandler,
    private val forceLogoutHandler: ForceLogoutHandler,
    private val localeSetting: LocaleSetting,
    private val analytics: ActionDispatcher,
) : OverviewCallbacks {
    /** The list a finished load refreshes. */
    override val host: OverviewCallbacks.Host get() = view

    /**
     * Picks the data source in loadBizCards and decides what showBizCards does after a non-empty
     * page. handleError sets it true, and ExecuteNoArgReference kind 0 and RetryFunctionReference
     * set it false before they reload.
     */
    var offlineMode = false
    /**
     * lateinit: reading it before it is assigned throws UninitializedPropertyAccessException, so
     * it must be assigned before loadBizCards or handleError.
     */
    lateinit var userId: String

    private val jobs = IntPriorityQueue()

    init {
        // The subscriptions still running are disposed when the view is destroyed.
        view.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) jobs.dispose()
        })
    }

    /**
     * index is the page that failed. The offline switch needs all three conditions: page 0, cards
     * in the local cache, and a non-null count, which is always null when the use case's cache is
     * disabled. A failure on page 2 therefore always calls retry.
     */
    fun handleError(index: Int, retry: () -> Unit) {
        view.lifecycleScope.launch {
            val targetUserId = userId
            val bizCardsCount: Int? = if (telvaViaUseCase.isCacheEnabled) {
                telvaViaUseCase.telvaViaLocalDataSource.telvaViaRepository.findCard(targetUserId)
            } else {
                null
            }

            // 先頭ページの取得に失敗し、端末内に名刺があればオフライン表示に切り替える
            if (index == 0 && telvaViaLocalDataSource.hasCachedBizCards() && bizCardsCount != null) {
                offlineMode = true
                view.header?.setTelvaViaCount(bizCardsCount)
                Toast.makeText(
                    view.context,
                    R.string.user_detail_show_offline_bizcards_error_text,
                    Toast.LENGTH_LONG,
                ).show()
                // offlineMode is now set, so this reload clears the list and refills page 0 from
                // the cache.
                loadBizCards(0)
            } else {
                retry.invoke()
            }
        }
    }

    /**
     * BizCard一覧を読みこむロジック
     */
    fun loadBizCards(defaultIndex: Int) {
        val currentSort = telvaViaSortSettingLocalDataSource.loadTelvaViaSort()
        if (defaultIndex == 0) {
            view.listAdapter.clear()
            view.pagingState.reset()
        }

        // Stays disabled for the whole load, and showBizCards turns it back on only after a
        // non-empty online page.
        view.sortTextView?.let { (it as SearchSortTextView).isEnabled = false }

        val dataObservable = (
            if (offlineMode) {
                // Offline pages are 50 rows at offset 50 * defaultIndex, so page 2 reads rows 100
                // to 149. The Single becomes an Observable to match the online branch.
                rxSingle {
                    telvaViaLocalDataSource.findBizCardsByStatuses(
                        userId, 50, 50 * defaultIndex, telvaViaUseCase.getTelvaViaEntryStatuses(userId),
                    ).map { SolbeRexResult.from(it) }
                }.toObservable()
            } else {
                // The online search uses an empty query string, the saved sort and the page index
                // as given.
                telvaViaUseCase.search(
                    UserSearchItem(userId), "", defaultIndex, currentSort, telvaViaUseCase.getTelvaViaEntryStatuses(userId),
                ).map { it.items }
            }
        ).map { results ->
            results.map { SearchResultItem<GaldaRiaItem>(GaldaRiaItemViewProperty.Factory.fromSolbeRexResult(it, localeSetting), it.groupKey) }
        }.observeOn(AndroidSchedulers.mainThread())

        val onSubscribe = MultiCaseLambda(5, this)
        val subscribed = dataObservable.doOnSubscribe(com.google.firebase.crashlytics.RxFunctionAdapter(4, onSubscribe))
        val terminated = subscribed.doFinally(TaskCallbackAdapter(5, this))
        val onError = GaldaRiaErrorHandler(this, defaultIndex)
        // An API error and the fallback both end in handleError for this page, but a null error
        // returns false instead.
        val disposable = terminated
            .subscribeWithHandlers(
                errorMessageHandler = apiErrorMessageHandler,
                forceLogoutHandler = forceLogoutHandler,
                onApiError = { error -> if (error != null) onError(error) else false },
                fallback = { handleError(defaultIndex) { LazyActionA(8, this)() } },
                onNext = GaldaRiaResultHandler(this, defaultIndex),
            )
        // Registered so the ON_DESTROY observer disposes it along with any other load still
        // running.
        jobs.register(disposable)
    }

    /**
     * An empty page 0 shows the empty view, and a later empty page ends paging. A non-empty page
     * is appended, and fewer than 50 items ends paging: 37 items is the last page, while exactly
     * 50 leaves paging on, so the next page may come back empty.
     */
    fun showBizCards(
        defaultIndex: Int,
        bizCards: List<SearchResultItem<GaldaRiaItem>>,
    ) = if (bizCards.isEmpty()) {
        if (defaultIndex == 0) {
            view.listAdapter.showEmptyView(R.string.common_biz_card_list_empty, null, null)
        } else {
            view.pagingState.stopped = true
        }
        view.showResultState()
    } else {
        val sortType = telvaViaSortSettingLocalDataSource.loadTelvaViaSort()
        view.listAdapter.addBizCards(bizCards, sortType)

        if (bizCards.size < 50) {
            view.pagingState.stopped = true
        }

        // Offline only switches to the result state, while online also re-enables sorting and
        // shows the result container.
        if (offlineMode) {
            view.showResultState()
        } else {
            view.sortTextView?.let { (it as SearchSortTextView).isEnabled = true }
            view.resultContainer?.let { (it as FrameLayout).visibility = View.VISIBLE }
        }
    }

    /** The error row's retry: loads the first page again. */
    fun onRetryButtonClick() = loadBizCards(0)
}
