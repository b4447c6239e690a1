package app.handlers

import api.UserApi
import com.welrerio.domain.constant.UserScope
import com.welrerio.domain.entity.UserForList
import io.reactivex.Observable
import retrofit2.HttpException

/**
 * The colleague search that the colleague selection screen pages through ([repository]); each page
 * asks the user API for [PAGE_SIZE] colleagues.
 */
class DetailSubcomponent(private val userApi: UserApi) {

    val repository: DetailSubcomponent get() = this

    /** One page of colleagues. */
    class ColleaguePage(val data: List<UserForList>)

    /**
     * [page] counts from 0, the API's pages from 1. A blank [query] matches everyone; an
     * unsuccessful response is raised as an [HttpException] for the error handlers.
     */
    fun fetchColleagues(scope: UserScope, query: String?, page: Int, excludeUserIds: Array<String>?): Observable<ColleaguePage> =
        userApi.searchUsers(scope, page + 1, PAGE_SIZE, query.orEmpty(), excludeUserIds ?: emptyArray())
            .map { response ->
                if (!response.isSuccessful) throw HttpException(response)
                ColleaguePage(response.body().orEmpty())
            }

    companion object {
        const val PAGE_SIZE = 30
    }
}
