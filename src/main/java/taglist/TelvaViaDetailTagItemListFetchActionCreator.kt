/*
 * Loads the referable tags for the given argument and publishes progress to the store as fetch
 * actions: first Requested, then Loaded with one view property per tag. The repository comes from
 * casting the ContextHolder's value, so that value must be a TelvaViaRepositoryImpl. No error from
 * the repository call is caught here.
 */
package taglist

import actioncreator.ScreenInstanceApiActionCreator1
import app.error.ApiErrorHandler
import app.dispatch2.TelvaViaDetailTagItemViewProperty
import app.dispatch2.ContextHolder
import kotlinx.coroutines.CoroutineScope
import screeninstance.Dispatcher
import telvavia.repository.TelvaViaRepositoryImpl

class TelvaViaDetailTagItemListFetchActionCreator(
    private val store: Dispatcher,
    override val coroutineScope: CoroutineScope,
    private val api: ContextHolder,
    override val apiErrorHandler: ApiErrorHandler,
    private val tagItemFactory: TelvaViaDetailTagItemViewProperty.ResourceProvider
) : ScreenInstanceApiActionCreator1<String>() {
    val errorHandler: ApiErrorHandler
        get() = apiErrorHandler
    override val dispatcher: Dispatcher
        get() = store

    override suspend fun createActions(args: String) {
        store.dispatch(TelvaViaDetailTagItemListFetchAction(TelvaViaDetailTagItemListState.Requested))
        // If this call throws, Requested has already been dispatched and Loaded never follows.
        val tags = (api.value as TelvaViaRepositoryImpl).getReferableTags(args)
        val tagItems = tags.map {
            val name = it.name
            return@map TelvaViaDetailTagItemViewProperty(
                name,
                TelvaViaDetailTagItemViewProperty.CreatorName(it, tagItemFactory)
            )
        }
        // An empty tag list still ends in Loaded, with no items.
        store.dispatch(TelvaViaDetailTagItemListFetchAction(TelvaViaDetailTagItemListState.Loaded(ArrayList(tagItems))))
    }
}
