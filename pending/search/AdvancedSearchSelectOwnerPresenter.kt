package search

import api.UserApi
import app.callbacks.subscribeWithHandlers
import app.navigation2.UserListItem
import app.observer.ErrorMessageHandler
import app.observer.ForceLogoutHandler
import com.welrerio.domain.constant.UserScope
import com.welrerio.domain.entity.Me
import com.welrerio.feature.advancedsearch.AdvancedSearchSelectOwnerActivity
import data.local.MeRepository
import io.reactivex.disposables.CompositeDisposable
import retrofit2.HttpException

/**
 * Searches the users the advanced search can be narrowed to (the card owner) and pages them into
 * the owner selection screen, [PAGE_SIZE] at a time.
 */
class AdvancedSearchSelectOwnerPresenter(
    val activity: AdvancedSearchSelectOwnerActivity,
    private val userApi: UserApi,
    private val meRepository: MeRepository,
    private val errorMessageHandler: ErrorMessageHandler,
    private val forceLogoutHandler: ForceLogoutHandler,
) {
    val meLazy: Lazy<Me> = lazy { meRepository.getMeNonNull() }

    val disposables = CompositeDisposable()

    /** The text the users are searched with; empty finds everyone. */
    var query: String = ""

    /** Starts over from the first page with the current [query]. */
    fun search() {
        activity.adapter.clear()
        activity.pagingListener.reset()
        loadPage(0)
    }

    /** [page] counts from 0; the API's pages count from 1. */
    fun loadPage(page: Int) {
        if (page == 0) activity.adapter.showLoading()
        userApi.searchUsers(UserScope.ALL, page + 1, PAGE_SIZE, query, emptyArray())
            .map { response ->
                if (!response.isSuccessful) throw HttpException(response)
                response.body().orEmpty()
            }
            .subscribeWithHandlers(
                errorMessageHandler, forceLogoutHandler,
                { activity.refreshAdapter() },
                onError = { activity.refreshAdapter() },
                onSuccess = { users ->
                    activity.refreshAdapter()
                    activity.addUsers(users.map { UserListItem(it, false) })
                }
            )
            .let(disposables::add)
    }

    companion object {
        const val PAGE_SIZE = 30
    }
}
