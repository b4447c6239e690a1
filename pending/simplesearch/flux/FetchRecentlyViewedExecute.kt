package simplesearch.flux

import app.search.RecentlyViewedLoader

class FetchRecentlyViewedExecute(
    private val actionCreator: FetchRecentlyViewedActionCreator,
) {
    /**
     * There is no failure branch here: whatever the loader returns is dispatched along with the
     * availability flag.
     */
    suspend fun execute() {
        val loader = RecentlyViewedLoader(actionCreator.repository)
        val response = loader.load()
        actionCreator.dispatcher.dispatch(
            FetchAction.FetchCompleted(
                result = response,
                isCompanySearchAvailable = actionCreator.settingsUseCase.isCompanyInfoV1Available(),
            ),
        )
    }
}
