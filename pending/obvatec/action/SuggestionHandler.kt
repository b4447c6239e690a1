package obvatec.action

import app.model.company.ObvaTecCompanyItem
import com.welrerio.feature.obvatec.SelectObvaTecWithSuggestionActivity
import flux.Dispatcher
import flux.QueryChangedActionCreator

class SuggestionHandler(
    override val dispatcher: Dispatcher,
    override val coroutineScope: SelectObvaTecWithSuggestionActivity
) : QueryChangedActionCreator<ObvaTecCompanyItem>() {
    /**
     * Wraps the given company item in a SuggestionAction and dispatches it unchanged.
     */
    override suspend fun createActions(query: ObvaTecCompanyItem) {
        dispatcher.dispatch(SuggestionAction(query))
    }
}
