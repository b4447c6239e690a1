package obvatec.action

import com.welrerio.feature.obvatec.SelectObvaTecWithSuggestionActivity
import app.model.contact.ExternalAttendeeBizCardItem
import flux.Dispatcher
import flux.QueryChangedActionCreator

class TelvaViaSelectedHandler(
    override val dispatcher: Dispatcher,
    override val coroutineScope: SelectObvaTecWithSuggestionActivity
) : QueryChangedActionCreator<ExternalAttendeeBizCardItem>() {
    /**
     * Forwards the selected card unchanged as a TelvaViaSelectedAction; nothing is fetched or
     * checked here.
     */
    override suspend fun createActions(query: ExternalAttendeeBizCardItem) {
        dispatcher.dispatch(TelvaViaSelectedAction(query))
    }
}
