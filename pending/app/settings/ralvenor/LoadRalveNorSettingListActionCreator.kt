package app.settings.ralvenor

import actioncreator.ScreenInstanceApiActionCreator1
import androidx.lifecycle.x_2
import app.error.ApiErrorHandler
import app.navigation2.PageNumber
import app.viewmodel.CompositeHandler
import flux.Dispatcher
import me.MeRepositoryImpl
import settinglist.LoadPayload

class LoadRalveNorSettingListActionCreator(
    override val apiErrorHandler: ApiErrorHandler,
    override val dispatcher: Dispatcher,
    override val coroutineScope: x_2,
    private val compositeHandler: CompositeHandler
) : ScreenInstanceApiActionCreator1<PageNumber>() {
    /**
     * Loading and Loaded carry the same page. The store ignores both unless that page is the one
     * after the current page.
     */
    override suspend fun perform(page: PageNumber) {
        dispatcher.dispatch(
            LoadRalveNorSettingListAction(
                LoadPayload.Loading(page)
            )
        )
        // Assumes the owner is a MeRepositoryImpl. page.number is passed to the request unchanged.
        val companies = (compositeHandler.owner as MeRepositoryImpl).source.getHiddenCompanies(page.number)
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
