/*
 * Shows a department list in the top pane and incremental colleague search results in the bottom
 * pane, each driven by an injected store whose LiveData state is observed here. Typed queries go
 * through DrasaLinBinder to the search action creator, and store updates then feed the epoxy
 * controllers, the binding panes and the search overlay. Each list has an endless-scroll listener
 * that requests the next page only when the current state is a list state that allows it. The
 * retry buttons and the epoxy error listener all call handleSearchState, which refetches whichever
 * side is in an error state. onCreate attaches every observer first and then initializes the
 * department list source and fetches page 1.
 */
package com.welrerio.feature.dalvivel

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import base.BaseActivity
import com.welrerio.R
import com.welrerio.feature.dalvivel.list.DepartmentListEpoxyController
import com.welrerio.feature.dalvivel.list.SearchDepartmentColleagueEpoxyController
import common.SeeMoreItemClickListener
import dagger.hilt.android.AndroidEntryPoint
import drasalin.DrasaLinText
import databinding.DalviVelActivityDepartmentColleagueSearchBinding
import di.ComponentProviders
import errorhandling.ErrorEpoxyClickListener
import javax.inject.Inject
import kotlinx.coroutines.launch
import listener.DepartmentClickListener
import listener.TallaDexItemClickListener
import app.department.follow.ColleagueItemProperty
import model.DepartmentErrorKind
import model.DepartmentListSource
import app.department.follow.DepartmentListState
import com.welrerio.feature.dalvivel.TallaDexAction
import app.department.follow.SearchState2 as SearchDepartmentColleagueState
import app.navigation2.PageNumber
import router.LegacyModuleRouter
import app.ui.common.EndlessScrollListener
import app.search3.IgnoreQueryChange
import app.search3.DrasaLinBinder
import app.search3.DrasaLinController
import app.search3.DrasaLinJobScheduler
import app.search3.SchedulerHolder
import app.search3.SearchHost
import app.search3.SearchViewOverlay
import store.DepartmentListScreenStateStore
import app.talladex.FetchDepartmentListActionCreator
import store.InitializeDepartmentListAction
import store.InitializeDepartmentListActionCreator
import app.talladex.SearchDepartmentColleagueActionCreator
import store.SearchDepartmentColleagueScreenStateStore
import store.ToggleFollowingColleagueStateActionCreator
import talladex.ToggleFollowingStateEventStore
import viewutil.SearchViewUtils
import app.toolbar.ToolbarUtils

@AndroidEntryPoint
class DepartmentColleagueSearchActivity : BaseActivity(),
    ErrorEpoxyClickListener,
    DepartmentClickListener,
    SeeMoreItemClickListener,
    TallaDexItemClickListener {

    /** Navigation */
    @Inject lateinit var legacyModuleRouter: LegacyModuleRouter

    /** ViewModel */
    @Inject lateinit var fetchDepartmentListActionCreator: FetchDepartmentListActionCreator
    @Inject lateinit var searchDepartmentColleagueActionCreator: SearchDepartmentColleagueActionCreator
    @Inject lateinit var initializeDepartmentListActionCreator: InitializeDepartmentListActionCreator
    @Inject lateinit var toggleTallaDexStateActionCreator: ToggleFollowingColleagueStateActionCreator
    @Inject lateinit var departmentListScreenStateStore: DepartmentListScreenStateStore
    @Inject lateinit var searchDepartmentColleagueScreenStateStore: SearchDepartmentColleagueScreenStateStore
    @Inject lateinit var toggleFollowingStateEventStore: ToggleFollowingStateEventStore

    /**  Epoxy Controller **/
    @Inject lateinit var departmentListEpoxyController: DepartmentListEpoxyController
    /**
     * Hands out a new controller on each get(). setUpSearchResultList casts the result to
     * SearchDepartmentColleagueEpoxyController, so the provider must return that type.
     */
    @Inject lateinit var searchDepartmentColleagueEpoxyControllerProvider: ComponentProviders.ControllerProvider
    /**
     * Assigned only by setUpSearchResultList and replaced each time it runs. The search-state
     * observer reads this field on every emission, so data always goes to the newest controller.
     */
    private lateinit var searchDepartmentColleagueEpoxyController: SearchDepartmentColleagueEpoxyController

    /** メインとなる画面のView */
    lateinit var binding: DalviVelActivityDepartmentColleagueSearchBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflated without a parent, so the views are not attached to the window until
        // setContentView runs below.
        binding = DalviVelActivityDepartmentColleagueSearchBinding.inflate(layoutInflater, null, false)

        // ツールバー(ヘッダー部分)の設定
        // 戻るボタン押下時のアクション
        ToolbarUtils.setNavigationClickAction(binding.toolbar, R.drawable.ic_arrow_back) { finish() }

        binding.topList.setController(departmentListEpoxyController)
        // Must run before the search-state observer is registered, because that observer reads the
        // lateinit controller this call assigns.
        setUpSearchResultList(binding)

        binding.messageTop.setOnButtonClick {
            handleSearchState()
        }

        // エラー表示のボタンがタップされた時のアクション
        binding.emptyMessage.setOnButtonClick {
            handleSearchState()
        }

        setContentView(binding.root)

        // インクリメンタルサーチの設定
        val overlay = SearchViewOverlay(binding.searchView)
        // The binder is not kept in a variable; it is built only for its side effects. Its three
        // callbacks dispatch a QueryAction with the typed text, rebuild the result list with a
        // fresh controller, and retry failed requests.
        DrasaLinBinder(
            SearchHost(binding.searchView, DrasaLinController()),
            SchedulerHolder(DrasaLinJobScheduler(lifecycleScope)),
            { query: DrasaLinText ->
                searchDepartmentColleagueActionCreator.execute(TallaDexAction.QueryAction(query.toString()))
            },
            { setUpSearchResultList(binding) },
            { handleSearchState() },
            IgnoreQueryChange(),
        )

        // Two observers share this store: one feeds the epoxy controller and the next one updates
        // the layout panes.
        departmentListScreenStateStore.state.observe(this) { state ->
            departmentListEpoxyController.setData(state)
        }
        // The layout's panes follow the department list and the search.
        departmentListScreenStateStore.state.observe(this) { binding.setState(it) }
        searchDepartmentColleagueScreenStateStore.state.observe(this) { binding.setSearchState(it) }

        binding.topList.addOnScrollListener(object : EndlessScrollListener() {
            override fun onLoadMore() {
                // 無限リストのスクロール通知
                val state = departmentListScreenStateStore.state.value
                when (state) {
                    is DepartmentListState.ListState -> {
                        // The next page is derived from the page currently held in the state. For
                        // example, with currentPage 2 the request is for currentPage.next(), the
                        // page after it.
                        if (state.canLoadNextPageByScrolling) {
                            fetchDepartmentListActionCreator.execute(state.currentPage.next())
                        }
                    }
                    else -> {
                        // no op
                    }
                }
            }
        })

        // The overlay and the result controller receive the same state, so the overlay always
        // matches the list contents.
        searchDepartmentColleagueScreenStateStore.state.observe(this) { state ->
            overlay.update(state)
            searchDepartmentColleagueEpoxyController.setData(state)
        }

        binding.bottomList.addOnScrollListener(object : EndlessScrollListener() {
            override fun onLoadMore() {
                // 無限リストのスクロール通知
                when (val state = searchDepartmentColleagueScreenStateStore.state.value) {
                    is SearchDepartmentColleagueState.ShowSearchResultList -> {
                        // The page request reuses state.query, so every appended page belongs to
                        // the query that produced the current results.
                        if (state.canLoadNextPageByScrolling) {
                            searchDepartmentColleagueActionCreator.execute(
                                TallaDexAction.QueryPageAction(state.query, state.currentPage.next())
                            )
                        }
                    }
                    else -> {
                        // no op
                    }
                }
            }
        })

        // フォロー切り替え失敗時のエラーダイアログ表示
        val errorEvent = toggleFollowingStateEventStore.events
        // repeatOnLifecycle cancels collection when the activity stops and restarts it on start,
        // so error dialogs are only shown while the screen is at least started.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                errorEvent.collect { errorKind ->
                    when (errorKind) {
                        DepartmentErrorKind.NETWORK_ERROR -> showErrorDialog(R.string.common_error_dialog_message_network)
                        DepartmentErrorKind.UNKNOWN_ERROR -> showErrorDialog(R.string.common_error_dialog_message_unknown)
                        DepartmentErrorKind.NO_LICENSE_ERROR -> showErrorDialog(R.string.common_error_dialog_message_no_license)
                    }
                }
            }
        }

        // The list source is dispatched before the page-1 fetch, so the store gets the
        // ColleagueSearch source first.
        initializeDepartmentListActionCreator.dispatcher.dispatch(
            InitializeDepartmentListAction(DepartmentListSource.ColleagueSearch)
        )
        fetchDepartmentListActionCreator.execute(PageNumber(1))
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including a return from a detail screen, so the keyboard does not
        // reopen on the search view.
        SearchViewUtils.clearFocus(binding.searchView)
    }

    override fun onColleagueClick(colleague: ColleagueItemProperty) {
        // Only the id, name and department name are known from a colleague item, so the remaining
        // four parameters are passed as null.
        startActivity(legacyModuleRouter.createUserDetailIntentFromParams(colleague.userId.toString(),
            colleague.name, colleague.departmentName, null, null, null, null))
    }

    override fun onColleagueMenuClick(colleagueItem: ColleagueItemProperty) {
        // Toggles are accepted only while colleague search results are shown. Taps in any other
        // state are dropped.
        when(searchDepartmentColleagueScreenStateStore.state.value) {
            is SearchDepartmentColleagueState.ShowSearchResultList -> {
                // The current following flag is passed along with the user id.
                toggleTallaDexStateActionCreator.execute(colleagueItem.userId, colleagueItem.isFollowing)
            }
            else -> {
                // no op
            }
        }
    }

    override fun onClick(departmentId: String) {
        // Opens bulk follow for the tapped department, with its id in the KEY_DEPARTMENT_ID extra.
        startActivity(Intent(this, BulkFollowActivity::class.java).putExtra("KEY_DEPARTMENT_ID", departmentId))
    }

    /**
     * 検索文字列で部署の検索結果画面を開くクリックリスナー
     */
    override fun createSeeMoreItem(query: String): View.OnClickListener = View.OnClickListener {
        // The KEY_SEARCH_TEXT extra is the key that DepartmentSearchResultActivity reads into
        // searchText.
        startActivity(Intent(this, DepartmentSearchResultActivity::class.java).putExtra("KEY_SEARCH_TEXT", query))
    }

    /**
     * epoxyアダプターのエラーハンドリング
     */
    override fun createNavigationClickListener(): View.OnClickListener = View.OnClickListener {
        handleSearchState()
    }

    /**
     * エラー状態の検索結果と部署一覧を再取得する
     */
    fun handleSearchState() {
        // The two checks are independent, so a single call can retry both the search and the
        // department list. A search retry reuses the query stored in the error state, and any
        // other search state is left alone.
        when (val state = searchDepartmentColleagueScreenStateStore.state.value) {
            is SearchDepartmentColleagueState.ApiAndNetworkError -> {
                searchDepartmentColleagueActionCreator.execute(TallaDexAction.QueryAction(state.query))
            }
            is SearchDepartmentColleagueState.UnknownError -> {
                searchDepartmentColleagueActionCreator.execute(TallaDexAction.QueryAction(state.query))
            }
            else -> {
                // no op
            }
        }

        when (departmentListScreenStateStore.state.value) {
            // An empty list is refetched the same way as an error, always starting again from page
            // 1.
            DepartmentListState.Empty, DepartmentListState.Error -> {
                fetchDepartmentListActionCreator.execute(PageNumber(1))
            }
            else -> {
                // no op
            }
        }
    }

    /**
     * 検索結果リストを新しいEpoxyControllerで初期化する
     */
    fun setUpSearchResultList(binding: DalviVelActivityDepartmentColleagueSearchBinding) {
        // The old controller's models are cleared before the new controller is attached, so stale
        // results do not stay visible.
        binding.bottomList.clear()
        val controller = searchDepartmentColleagueEpoxyControllerProvider.get() as SearchDepartmentColleagueEpoxyController
        searchDepartmentColleagueEpoxyController = controller
        binding.bottomList.setController(controller)
    }

    /** エラー表示 */
    private fun showErrorDialog(@StringRes resId: Int) {
        // The dialog cannot be cancelled, so the user must close it with OK. The OK listener does
        // nothing beyond dismissing it.
        AlertDialog.Builder(this).apply {
            setMessage(resId)
            setPositiveButton(R.string.common_ok_text) { _, _ -> }
            setCancelable(false)
        }.show()
    }

    companion object
}
