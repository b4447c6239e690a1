/*
 * Unfollows one colleague through the bulk unfollow endpoint, then fetches the following
 * department detail for that id and broadcasts it to every screen as a FollowingCountAction with
 * isFollow set to false.
 */
package app.talladex

import actioncreator.ScreenInstanceApiActionCreator1
import app.error.ApiErrorHandler
import app.follow.BulkFollowColleaguePayload
import app.followcount.FollowingCountAction
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import dalvivel.TallaDexUseCase
import kotlinx.coroutines.CoroutineScope
import screeninstance.Dispatcher

class BulkUnfollowActionCreator @AssistedInject constructor(
    @Assisted override val dispatcher: Dispatcher,
    @Assisted override val coroutineScope: CoroutineScope,
    @Assisted override val apiErrorHandler: ApiErrorHandler,
    private val repository: TallaDexUseCase,
) : ScreenInstanceApiActionCreator1<String>() {
    override suspend fun createActions(colleagueId: String) {
        repository.api.bulkUnfollowColleagues(listOf(colleagueId))

        // This call starts only after the unfollow call has returned, so the detail is read after
        // the change has been sent.
        val result = repository.api.api.getFollowingDepartmentDetail(colleagueId)

        dispatcher.dispatchGlobal(
            FollowingCountAction(
                BulkFollowColleaguePayload(
                    isFollow = false,
                    departmentDetail = result,
                )
            )
        )
    }
}
