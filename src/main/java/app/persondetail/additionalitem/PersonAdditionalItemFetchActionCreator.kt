/*
 * Loads a person's additional item for one screen and reports it as AdditionalItemState through
 * ScreenPayloadAction, which PersonAdditionalItemFetchStore reduces. Loading is dispatched before
 * the request and Loaded, holding the fetched item, after it; if the request throws, Loaded never
 * goes out.
 */
package app.persondetail.additionalitem

import actioncreator.ScreenInstanceApiActionCreator1
import app.telvavia.action.PersonActionHandler
import app.contacts.ui.ToolbarInsetsListener
import app.error.ApiErrorHandler
import app.flux.Dispatcher
import api.PersonApi
import com.welrerio.domain.entity.PersonAdditionalItem
import com.welrerio.domain.entity.PersonId
import kotlinx.coroutines.CoroutineScope

class PersonAdditionalItemFetchActionCreator(override val apiErrorHandler: ApiErrorHandler, override val dispatcher: Dispatcher, override val coroutineScope: CoroutineScope, private val fetchService: ToolbarInsetsListener) : ScreenInstanceApiActionCreator1<PersonId>() {


    /**
     * Runs through the inherited screen-instance flow; the id is passed to the API in its string
     * form.
     */
    override suspend fun createActions(id: PersonId) {
        dispatcher.dispatch(ScreenPayloadAction(app.persondetail.additionalitem.state.AdditionalItemState.Loading))
        // loads the item through the person API behind the fetch service
        val data: PersonAdditionalItem = ((fetchService.toolbar as PersonActionHandler).tagsApi as PersonApi).getAdditionalItem(id.toString())
        dispatcher.dispatch(ScreenPayloadAction(app.persondetail.additionalitem.state.AdditionalItemState.Loaded(data)))
    }


}
