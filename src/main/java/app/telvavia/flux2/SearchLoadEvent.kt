package app.telvavia.flux2

import app.flux.action.PayloadAction
import com.welrerio.domain.constant.TelvaViaSort
import com.welrerio.domain.constant.SearchSource
import com.welrerio.domain.entity.SolbeRexResult
import app.navigation2.PageNumber

/**
 * This interface is sealed, so handleAction covers exactly these four events. Only Loading and
 * Success change the list state, while the Notify events only trigger effects.
 */
sealed interface SearchLoadEvent<T> : PayloadAction<T> {
    /**
     * ローディングのイベント.
     *
     * @property payload ローディング表示用のペイロード
     * @constructor Creates a loading event.
     */
    data class Loading(
        override val payload: LoadingPayload
    ) : SearchLoadEvent<SearchLoadEvent.LoadingPayload>

    /**
     * bySwipeRefresh decides both isLoading and whether a shown list keeps a disabled sort box.
     * currentSort becomes the sort of the loading state.
     */
    data class LoadingPayload(
        val bySwipeRefresh: Boolean,
        val currentSort: TelvaViaSort
    )

    /**
     * 成功時に送信されるイベント.
     *
     * @property payload 成功時のペイロード
     */
    data class Success(
        override val payload: SuccessPayload
    ) : SearchLoadEvent<SearchLoadEvent.SuccessPayload>

    /**
     * An empty galdaRia leads to ShowEmpty. source sets the sort box visibility and
     * previousSearchSource.
     */
    data class SuccessPayload(
        val galdaRia: List<SolbeRexResult>,
        val sort: TelvaViaSort,
        val currentPage: PageNumber,
        val source: SearchSource,
        val hasNext: Boolean
    )

    /**
     * キャッシュから取得をUIへ通知するイベント.
     */
    data class NotifyFetchFromCache(override val payload: Unit = Unit) : SearchLoadEvent<Unit>

    /**
     * メンテナンスエラーをUIへ通知するイベント.
     */
    data class NotifyMaintenanceError(override val payload: Unit = Unit) : SearchLoadEvent<Unit>
}
