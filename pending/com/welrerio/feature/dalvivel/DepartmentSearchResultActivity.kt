package com.welrerio.feature.dalvivel

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isVisible
import com.welrerio.R
import com.welrerio.feature.dalvivel.list.DepartmentSearchResultEpoxyController
import common.BaseSearchResultActivity
import dagger.hilt.android.AndroidEntryPoint
import databinding.DalviVelActivityDepartmentSearchResultBinding
import errorhandling.ErrorEpoxyClickListener
import javax.inject.Inject
import listener.DepartmentClickListener
import app.department.follow.DepartmentListState
import app.navigation2.PageNumber
import app.ui.common.EndlessScrollListener
import store.DepartmentListScreenStateStore
import app.talladex.FetchDepartmentListWithQueryActionCreator
import app.toolbar.ToolbarUtils

/**
 * 部署の検索結果画面
 */
@AndroidEntryPoint
class DepartmentSearchResultActivity : BaseSearchResultActivity(),
    ErrorEpoxyClickListener,
    DepartmentClickListener {

    /**
     * A ViewModel scoped to this activity, so list state survives configuration changes.
     */
    val departmentListScreenStateStore: DepartmentListScreenStateStore by viewModels()

    /** EpoxyController */
    @Inject lateinit var departmentSearchResultEpoxyController: DepartmentSearchResultEpoxyController

    /** Action */
    @Inject lateinit var fetchDepartmentListWithQueryActionCreator: FetchDepartmentListWithQueryActionCreator

    /** 前画面から受け取った検索文字列 */
    val searchText: String by lazy { intent.getStringExtra("KEY_SEARCH_TEXT").orEmpty() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = DalviVelActivityDepartmentSearchResultBinding.inflate(layoutInflater, null, false)

        // ツールバー(ヘッダー部分)の設定
        ToolbarUtils.setNavigationClickAction(binding.toolbar, R.drawable.ic_arrow_back) { finish() }

        // Scroll paging reuses searchText, so every page belongs to the query passed in by the
        // previous screen.
        with(binding.list) {
            setController(departmentSearchResultEpoxyController)
            addOnScrollListener(object : EndlessScrollListener() {
                override fun onLoadMore() {
                    val state = departmentListScreenStateStore.state.value
                    when (state) {
                        is DepartmentListState.ListState -> {
                            // Asks for the next page only when the list is loaded and reports more
                            // pages.
                            if (state.canLoadNextPageByScrolling) {
                                fetchDepartmentListWithQueryActionCreator.execute(state.currentPage.next, searchText)
                            }
                        }
                        else -> {
                        }
                    }
                }
            })
        }

        // Both message buttons restart the search from page 1 rather than resuming at a later
        // page.
        binding.messageTop.setOnButtonClick {
            fetchDepartmentListWithQueryActionCreator.execute(PageNumber(1), searchText)
        }

        // 「エラー表示のボタンがタップされた時のアクション」
        binding.messageBottom.setOnButtonClick {
            fetchDepartmentListWithQueryActionCreator.execute(PageNumber(1), searchText) // 再試行
        }

        setContentView(binding.root)

        // 重要: Storeのstateに応じて、UIの状態が変わる仕組み(spec)となっています.
        departmentListScreenStateStore.state.observe(this) { state ->
            binding.list.isVisible = state is DepartmentListState.ListState
            if (state is DepartmentListState.ListState) departmentSearchResultEpoxyController.setData(state)
        }
        // Runs on every onCreate, including recreation, so page 1 is fetched again even when the
        // store kept its state.
        fetchDepartmentListWithQueryActionCreator.execute(PageNumber(1), searchText)
    }

    /**
     * epoxyアダプターのエラーハンドリング
     */
    override fun createNavigationClickListener(): View.OnClickListener = View.OnClickListener {
        // Epoxy error items also retry from page 1 with the same query.
        fetchDepartmentListWithQueryActionCreator.execute(PageNumber(1), searchText)
    }

    override fun onClick(departmentId: String) {
        // The extra key must match the one BulkFollowActivity reads.
        startActivity(Intent(this, BulkFollowActivity::class.java).putExtra("KEY_DEPARTMENT_ID", departmentId))
    }

    companion object
}
