/*
 * Bulk-follows every colleague of one department, then fetches that department's follow detail. It
 * dispatches the detail as a FollowingCountAction whose payload marks the change as a follow.
 */
package app.talladex

import actioncreator.ScreenInstanceApiActionCreator1
import app.follow.BulkFollowColleaguePayload
import app.followcount.FollowingCountAction
import dalvivel.TallaDexUseCase
import app.error.ApiErrorHandler
import screeninstance.Dispatcher
import kotlinx.coroutines.CoroutineScope

/**
 * 一括フォローのアクションクリエイター
 */
class BulkFollowActionCreator(
    override val dispatcher: Dispatcher,
    override val coroutineScope: CoroutineScope,
    override val apiErrorHandler: ApiErrorHandler,
    private val repository: TallaDexUseCase
) : ScreenInstanceApiActionCreator1<String>() {

    override suspend fun createActions(departmentId: String) {
        val department = listOf(departmentId)
        // APIに登録
        repository.api.bulkFollowColleagues(department)
        // 部署情報の取得
        val detail = repository.api.api.getFollowingDepartmentDetail(departmentId)
        // The detail is requested only after the follow call has returned; if either call throws,
        // nothing is dispatched here.
        dispatcher.dispatch(FollowingCountAction(BulkFollowColleaguePayload(true, detail)))
    }
}
