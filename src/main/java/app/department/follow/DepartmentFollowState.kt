/*
 * Reducer.reduce folds each DepartmentDetailState update into the screen's current state. Before a
 * list exists, only a first page builds a List, and every other update maps to IdleState,
 * ClosedState or ErrorState. Once a List exists, later pages are merged into it by user ID, with a
 * repeated ID taking the new row, and the department header is kept. Failures only change
 * pagingState, and a second first page yields ErrorState.
 */
package app.department.follow

import com.welrerio.domain.entity.DepartmentForFollowStatus
import app.navigation2.PageNumber

sealed class DepartmentFollowState {
    object Reducer {
        fun reduce(
            current: DepartmentFollowState?,
            update: DepartmentDetailState,
        ): DepartmentFollowState =
            when (current) {
                // Null counts as no list yet, so the very first update picks the initial state.
                IdleState, ClosedState, ErrorState, null -> when (update) {
                    DepartmentDetailState.Idle -> ErrorState
                    DepartmentDetailState.Loading -> IdleState
                    DepartmentDetailState.Empty -> ClosedState
                    DepartmentDetailState.Error -> ErrorState
                    is DepartmentDetailState.Loaded.First -> {
                        val users = update.list
                        // associateBy keys rows by user ID; if a page repeats an ID, the later
                        // item wins.
                        val newItems = users.items.associateBy({ it.id }) { the ->
                            ColleagueItemViewProperty(the.id, the.name, the.udepartmentName, the.isFollowing, the.lastImageUpdateDateTime)
                        }
                        List(
                            update.pageNumber,
                            ColleagueListViewProperty(users.hasNext, newItems),
                            DepartmentDetailViewProperty(
                                update.departmentDetail.name,
                                update.departmentDetail.usersCount,
                                update.departmentDetail.followStatus.let {
                                    // SOME enables both bulk actions, NONE only bulk follow and
                                    // ALL only bulk unfollow; other statuses enable neither.
                                    it == DepartmentForFollowStatus.NONE || it == DepartmentForFollowStatus.SOME
                                },
                                update.departmentDetail.followStatus.let {
                                    it == DepartmentForFollowStatus.ALL || it == DepartmentForFollowStatus.SOME
                                },
                            ),
                            PagingState.NONE,
                            false,
                        )
                    }
                    is DepartmentDetailState.Loaded.Subsequent -> ErrorState
                }
                is List -> when (update) {
                    // With rows shown, Idle, Empty and Error keep the rows and only set ERROR,
                    // which turns canLoadMore false.
                    DepartmentDetailState.Idle -> current.copy(pagingState = PagingState.ERROR)
                    // Loading also blocks canLoadMore until the next page arrives and resets
                    // pagingState to NONE.
                    DepartmentDetailState.Loading -> {
                        current.copy(pagingState = PagingState.LOADING)
                    }
                    DepartmentDetailState.Empty -> current.copy(pagingState = PagingState.ERROR)
                    DepartmentDetailState.Error -> current.copy(pagingState = PagingState.ERROR)
                    is DepartmentDetailState.Loaded.First -> ErrorState
                    is DepartmentDetailState.Loaded.Subsequent -> List(
                        update.pageNumber,
                        ColleagueListViewProperty(
                            update.list.hasNext,
                            current.colleagueListViewProperty.items + update.list.items.associateBy({ it.id }) { the ->
                                ColleagueItemViewProperty(the.id, the.name, the.udepartmentName, the.isFollowing, the.lastImageUpdateDateTime)
                            },
                        ),
                        current.departmentDetailViewProperty,
                        PagingState.NONE,
                        false,
                    )
                }
            }
    }

    object IdleState : DepartmentFollowState()

    object ClosedState : DepartmentFollowState()

    /**
     * Reached on Idle, Error or a Subsequent page when no list exists, and on a First page over an
     * existing list.
     */
    object ErrorState : DepartmentFollowState()

    data class List(
        val currentPage: PageNumber,
        val colleagueListViewProperty: ColleagueListViewProperty,
        val departmentDetailViewProperty: DepartmentDetailViewProperty,
        val pagingState: PagingState,
        val needReloadDepartmentDetail: Boolean,
    ) : DepartmentFollowState() {
        /**
         * Only hasNext together with PagingState.NONE gives true; e.g. hasNext true while LOADING
         * gives false.
         */
        val canLoadMore: Boolean = colleagueListViewProperty.hasNext && pagingState == PagingState.NONE
    }
}
