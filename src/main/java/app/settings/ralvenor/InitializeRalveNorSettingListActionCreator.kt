/*
 * Loads the first page of hidden companies and dispatches it as an initialize action in two steps:
 * a Loading payload first, then Empty or Loaded built from the response.
 */
package app.settings.ralvenor

import actioncreator.ScreenInstanceApiActionCreator0
import androidx.lifecycle.LifecycleCoroutineScope
import app.error.ApiErrorHandler
import app.navigation2.PageNumber
import api.NewsApi
import flux.Dispatcher
import settinglist.ListContent

class InitializeRalveNorSettingListActionCreator(
    override val apiErrorHandler: ApiErrorHandler,
    override val dispatcher: Dispatcher,
    override val coroutineScope: LifecycleCoroutineScope,
    private val newsApi: NewsApi
) : ScreenInstanceApiActionCreator0() {

    /**
     * If getHiddenCompanies throws, the second dispatch is skipped, and the state stays Loading
     * unless an ErrorAction from this creator reaches the store.
     */
    override suspend fun createActions() {
        dispatcher.dispatch(
            InitializeRalveNorSettingListAction(
                ListContent.Loading
            )
        )
        // The first page is always 1. The store accepts a further page only when it equals
        // page.next, so this numbering must match.
        val page = PageNumber(1)
        val companies = newsApi.getHiddenCompanies(1)
        dispatcher.dispatch(
            InitializeRalveNorSettingListAction(
                if (companies.items.isEmpty()) {
                    // An empty first page becomes Empty rather than a Loaded list with no items,
                    // whatever hasNext says.
                    ListContent.Empty
                } else {
                    ListContent.Loaded(
                        page = page,
                        items = companies.items,
                        hasNext = companies.hasNext
                    )
                }
            )
        )
    }
}
