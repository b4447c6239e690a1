/*
 * Loads a further page of hidden companies for a given page number. It dispatches Loading for that
 * page, then Loaded with the response's items and hasNext.
 */
package app.settings.ralvenor

import actioncreator.ScreenInstanceApiActionCreator1
import androidx.lifecycle.LifecycleCoroutineScope
import app.error.ApiErrorHandler
import app.navigation2.PageNumber
import api.NewsApi
import flux.Dispatcher
import settinglist.LoadPayload

class LoadRalveNorSettingListActionCreator(
    override val apiErrorHandler: ApiErrorHandler,
    override val dispatcher: Dispatcher,
    override val coroutineScope: LifecycleCoroutineScope,
    private val newsApi: NewsApi
) : ScreenInstanceApiActionCreator1<PageNumber>() {
    /**
     * Both dispatches carry the same page, and the store applies each only when it equals the
     * current list's page.next, so a stale or repeated request leaves the list unchanged.
     */
    override suspend fun createActions(page: PageNumber) {
        dispatcher.dispatch(
            LoadRalveNorSettingListAction(
                LoadPayload.Loading(page)
            )
        )
        // page.number is passed to the request unchanged.
        val companies = newsApi.getHiddenCompanies(page.number)
        dispatcher.dispatch(
            LoadRalveNorSettingListAction(
                LoadPayload.Loaded(
                    page = page,
                    items = companies.items,
                    hasNext = companies.hasNext
                )
            )
        )
    }
}
