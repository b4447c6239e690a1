package app.settings.ralvenor

import actioncreator.ScreenInstanceApiActionCreator0
import androidx.lifecycle.x_2
import app.error.ApiErrorHandler
import app.navigation2.PageNumber
import app.viewmodel.CompositeHandler
import flux.Dispatcher
import me.MeRepositoryImpl
import settinglist.ListContent

class InitializeRalveNorSettingListActionCreator(
    override val apiErrorHandler: ApiErrorHandler,
    override val dispatcher: Dispatcher,
    override val coroutineScope: x_2,
    private val compositeHandler: CompositeHandler
) : ScreenInstanceApiActionCreator0() {

    /**
     * Dispatches Loading first so progress shows before the request. A failure in the request
     * leaves Loading in place until the error is dispatched.
     */
    override suspend fun perform() {
        dispatcher.dispatch(
            InitializeRalveNorSettingListAction(
                ListContent.Loading
            )
        )
        // The first page is always 1. The store accepts a further page only when it equals
        // page.next(), so this numbering must match.
        val page = PageNumber(1)
        // Assumes the owner is a MeRepositoryImpl. Any other owner throws ClassCastException here.
        val companies = (compositeHandler.owner as MeRepositoryImpl).source.getHiddenCompanies(1)
        dispatcher.dispatch(
            InitializeRalveNorSettingListAction(
                if (companies.items.isEmpty()) {
                    // An empty first page becomes Empty, never a Loaded list with no items.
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
