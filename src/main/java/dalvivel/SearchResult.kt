/*
 * Models one search page: the first page carries departments and colleagues, later pages carry
 * colleagues only.
 */
package dalvivel

import com.welrerio.domain.entity.DepartmentForFollowList
import com.welrerio.domain.entity.UserForFollowList

sealed class SearchResult {

    data class FirstPage(
        val departments: DepartmentForFollowList,
        val colleagues: UserForFollowList,
    ) : SearchResult()

    data class SubsequentPage(
        val colleagues: UserForFollowList,
    ) : SearchResult()
}
