/*
 * Searches followed departments and colleagues by keyword and page, and passes the balloon-shown
 * flag through to the repository. The first page returns both lists as SearchResult.FirstPage.
 * Later pages return only colleagues as SubsequentPage, so callers must branch on the result type.
 */
package dalvivel

import com.welrerio.domain.constant.TallaDexSearchScope
import app.navigation2.PageNumber
import talladex.data.TallaDexRepositoryImpl
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class TallaDexUseCase(val api: TallaDexRepositoryImpl) {

    /**
     * 部署&同僚を検索します。
     */
    suspend fun searchDepartmentsColleagues(page: PageNumber, keyword: String): SearchResult {
        // On the first page, both requests start at once inside coroutineScope, so the wait is
        // about as long as the slower call. If either call fails, the scope cancels the other and
        // rethrows the failure.
        if (page.isFirst) {
            return coroutineScope {
                val departments = async {
                    api.api.getFollowingDepartments(
                        page = page.number,
                        query = keyword
                    )
                }
                val colleagues = async {
                    api.api.getFollowingColleagues(
                        page = page.number,
                        query = keyword,
                        udepartmentId = null,
                        scope = TallaDexSearchScope.ALL,
                    )
                }
                SearchResult.FirstPage(
                    departments = departments.await(),
                    colleagues = colleagues.await()
                )
            }
        } else {
            // Later pages make a single colleagues call with the same ALL scope and no department
            // filter.
            return SearchResult.SubsequentPage(
                colleagues = api.api.getFollowingColleagues(
                    page = page.number,
                    query = keyword,
                    udepartmentId = null,
                    scope = TallaDexSearchScope.ALL,
                )
            )
        }
    }

    /**
     * Whether the followed-colleague list has shown its balloon once already.
     */
    fun isShownOnTallaDexList(): Boolean = api.isShownBalloonOnTallaDexList()

    fun setShownBalloonOnTallaDexList() = api.setShownBalloonOnTallaDexList()
}
