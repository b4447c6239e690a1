/*
 * Drives two reducers with hand-built inputs and checks the view states they return, with no
 * network involved. DepartmentFollowState.Reducer turns paged department-detail results into a
 * List state: it takes the two flags from the follow status on the first page and appends
 * colleagues on later pages. SearchState2.StateReducer turns search events into
 * ShowSearchResultList, Idle, ApiAndNetworkError or Initial. Both reducers take the previous state
 * (null is allowed) and an incoming event, so the tests feed each returned state into the next
 * call to check paging.
 */
package app.department.follow

import app.navigation2.PageNumber
import com.welrerio.domain.entity.DepartmentForFollowDetail
import com.welrerio.domain.entity.DepartmentForFollowStatus
import com.welrerio.domain.entity.UserForFollowItem
import com.welrerio.domain.entity.UserForFollowList
import com.welrerio.domain.entity.UserId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

/** The department screens' reducers: the follow list of one department and the department/colleague search. */
class DepartmentFollowReducersTest {
    /**
     * Every helper user is in Sales and defaults to not followed; the last constructor argument is
     * left null.
     */
    private fun user(id: String, following: Boolean = false) = UserForFollowItem(id, "Name $id", "Sales", following, null)

    private fun colleague(id: String) =
        ColleagueItemViewProperty(UserId(id), "Name $id", "Sales", false, null)

    /**
     * associate keeps the ids as keys in the order given, which is the order the append checks
     * compare against.
     */
    private fun colleagues(hasNext: Boolean, vararg ids: String) =
        ColleagueListViewProperty(hasNext, ids.associate { UserId(it) to colleague(it) })

    /**
     * An empty department list, so the searches below vary only the colleague side.
     */
    private val noDepartments = DepartmentListViewProperty2(arrayListOf(), false)

    @Test
    fun aFirstPageBuildsTheListWithBulkActionsFromTheFollowStatusAndLaterPagesAppend() {
        val first = DepartmentFollowState.Reducer.reduce(
            null,
            DepartmentDetailState.Loaded.First(
                PageNumber(1),
                UserForFollowList(true, listOf(user("u1"), user("u2"))),
                DepartmentForFollowDetail("d1", "Sales", 3, DepartmentForFollowStatus.SOME),
            ),
        ) as DepartmentFollowState.List
        // With status SOME both boolean flags are true. NONE and ALL each clear one of them, as
        // the next test shows.
        assertEquals(DepartmentDetailViewProperty("Sales", 3, true, true), first.departmentDetailViewProperty)
        // canLoadMore follows hasNext of the page's UserForFollowList, which is true here.
        assertTrue(first.canLoadMore)

        val second = DepartmentFollowState.Reducer.reduce(
            first,
            DepartmentDetailState.Loaded.Subsequent(PageNumber(2), UserForFollowList(false, listOf(user("u3")))),
        ) as DepartmentFollowState.List
        // Page 2's user follows page 1's users in key order, and currentPage moves to the newly
        // loaded page.
        assertEquals(listOf(UserId("u1"), UserId("u2"), UserId("u3")), second.colleagueListViewProperty.items.keys.toList())
        assertEquals(PageNumber(2), second.currentPage)
        assertEquals(false, second.canLoadMore)
    }

    @Test
    fun followStatusDecidesWhichBulkActionIsOffered() {
        fun detailFor(status: DepartmentForFollowStatus) = (DepartmentFollowState.Reducer.reduce(
            null,
            DepartmentDetailState.Loaded.First(
                PageNumber(1), UserForFollowList(false, listOf(user("u1"))),
                DepartmentForFollowDetail("d1", "Sales", 1, status),
            ),
        ) as DepartmentFollowState.List).departmentDetailViewProperty
        // NONE gives (true, false) and ALL gives (false, true), so each end sets exactly one flag
        // while SOME sets both.
        assertEquals(DepartmentDetailViewProperty("Sales", 1, true, false), detailFor(DepartmentForFollowStatus.NONE))
        assertEquals(DepartmentDetailViewProperty("Sales", 1, false, true), detailFor(DepartmentForFollowStatus.ALL))
    }

    @Test
    fun aLaterPageWithoutAListAndAFailureWhileShowingAreErrors() {
        val early = DepartmentFollowState.Reducer.reduce(
            null, DepartmentDetailState.Loaded.Subsequent(PageNumber(2), UserForFollowList(false, emptyList())),
        )
        // A Subsequent page with a null previous state has no list to append to. The reducer
        // returns the shared ErrorState even though the page itself is valid and merely empty.
        assertSame(DepartmentFollowState.ErrorState, early)

        val shown = DepartmentFollowState.List(PageNumber(1), colleagues(true, "u1"),
            DepartmentDetailViewProperty("Sales", 1, true, false), PagingState.NONE, false)
        // An Error event while a List is shown keeps the rows and only switches pagingState to
        // ERROR.
        val failed = DepartmentFollowState.Reducer.reduce(shown, DepartmentDetailState.Error) as DepartmentFollowState.List
        assertEquals(PagingState.ERROR, failed.pagingState)
        assertEquals(shown.colleagueListViewProperty, failed.colleagueListViewProperty)
    }

    @Test
    fun searchResultsShowTheFirstPageAndAppendOnlyTheNextPage() {
        val shown = SearchState2.StateReducer.reduce(
            SearchState2.Initial,
            SearchState.FirstPage("sa", PageNumber(1), noDepartments, colleagues(true, "u1"), true),
        ) as SearchState2.ShowSearchResultList
        // The query from the FirstPage event is kept on the state, so later pages and errors can
        // be matched against it.
        assertEquals("sa", shown.query)

        val appended = SearchState2.StateReducer.reduce(
            shown, SearchState.SubsequentPage("sa", PageNumber(2), colleagues(false, "u2"), false),
        ) as SearchState2.ShowSearchResultList
        // The keys of both pages are merged, and hasNext now comes from page 2, which is false.
        assertEquals(setOf(UserId("u1"), UserId("u2")), appended.colleaguesViewProperty.items.keys)
        assertEquals(false, appended.colleaguesViewProperty.hasNext)
        assertEquals(PagingState.NONE, appended.pagingState)

        // A page that does not follow the shown one is refused: the rows stay and paging fails.
        val skipped = SearchState2.StateReducer.reduce(
            shown, SearchState.SubsequentPage("sa", PageNumber(3), colleagues(false, "u9"), false),
        ) as SearchState2.ShowSearchResultList
        assertEquals(shown.colleaguesViewProperty, skipped.colleaguesViewProperty)
        assertEquals(PagingState.ERROR, skipped.pagingState)
        // Besides refusing page 3 after page 1, the reducer turns off loading the next page by
        // scrolling.
        assertEquals(false, skipped.canLoadNextPageByScrolling)
    }

    @Test
    fun searchWithNoHitsIsIdleAndErrorsKeepResultsOnlyForTheSameQuery() {
        // A first page with no departments and no colleagues yields the shared Idle object, not an
        // empty result list.
        assertSame(SearchState2.Idle, SearchState2.StateReducer.reduce(
            null, SearchState.FirstPage("zz", PageNumber(1), noDepartments, colleagues(false), false),
        ))
        val shown = SearchState2.StateReducer.reduce(
            null, SearchState.FirstPage("sa", PageNumber(1), noDepartments, colleagues(true, "u1"), true),
        ) as SearchState2.ShowSearchResultList
        val sameQuery = SearchState2.StateReducer.reduce(shown, SearchState.ApiAndNetworkError("sa"))
        assertEquals(PagingState.ERROR, (sameQuery as SearchState2.ShowSearchResultList).pagingState)
        // An error for a different query drops the shown results and becomes an ApiAndNetworkError
        // carrying that query. It is compared with assertEquals against a new instance, not by
        // identity.
        assertEquals(SearchState2.ApiAndNetworkError("other"),
            SearchState2.StateReducer.reduce(shown, SearchState.ApiAndNetworkError("other")))
        // Cleared returns to Initial even while results are shown.
        assertSame(SearchState2.Initial, SearchState2.StateReducer.reduce(shown, SearchState.Cleared))
    }
}
