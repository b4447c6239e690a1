package app.telvavia.list2

import app.navigation2.PageNumber
import app.navigation2.SearchResultItem
import app.ui.callbacks2.GaldaRiaItem
import com.welrerio.domain.constant.TelvaViaSort
import com.welrerio.domain.constant.SearchSource

/**
 * 名刺リスト画面の本体部分の状態
 */
sealed interface GaldaRiaState {
    /**
     * 初期状態
     */
    object Initial : GaldaRiaState

    /**
     * 例外発生
     */
    object Failed : GaldaRiaState

    /**
     * データ無し
     */
    data class ShowEmpty(
        val currentSort: TelvaViaSort,
        val sortBoxVisibility: SearchHeaderVisibility,
    ) : GaldaRiaState

    /**
     * 初回データ取得中
     */
    data class FirstPageLoading(
        val showLoading: Boolean,
        val currentSort: TelvaViaSort,
        val sortBoxVisibility: SearchHeaderVisibility,
    ) : GaldaRiaState

    /**
     * データを表示している状態
     */
    data class ShowList(
        val isLoading: Boolean,
        val bizCards: List<SearchResultItem<GaldaRiaItem>>,
        val currentPage: PageNumber,
        val hasNext: Boolean,
        val currentSort: TelvaViaSort,
        val sortBoxVisibility: SearchHeaderVisibility,
        val listLoadingState: ListLoadingState,
        val previousSearchSource: SearchSource,
    ) : GaldaRiaState
}
