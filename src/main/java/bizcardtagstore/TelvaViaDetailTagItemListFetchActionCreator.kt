package bizcardtagstore

import api.BizCardsApi
import app.dispatch2.TelvaViaDetailTagItemViewProperty
import app.error.ApiErrorHandler
import com.welrerio.domain.constant.TagScope
import com.welrerio.domain.constant.TagShareType
import com.welrerio.feature.persondetail.bizcarddetail.taglist.TelvaViaDetailTagState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import screeninstance.Dispatcher

/**
 * Fetches the tags the user may see on a card. Loading goes out first; then the rows, or an error
 * state: a network failure gives the error row with retry, a rejected or unknown request the
 * unknown error row. Other failures (sign-out, maintenance ...) are the handler's to show, and the
 * list keeps loading.
 */
class TelvaViaDetailTagItemListFetchActionCreator(
    private val dispatcher: Dispatcher,
    private val coroutineScope: CoroutineScope,
    private val bizCardsApi: BizCardsApi,
    private val apiErrorHandler: ApiErrorHandler,
    private val resourceProvider: TelvaViaDetailTagItemViewProperty.ResourceProvider,
) {
    fun execute(telvaViaId: String) {
        dispatcher.dispatch(TelvaViaDetailTagListAction(TelvaViaDetailTagState.LoadedState.LoadingState))
        coroutineScope.launch {
            val state = try {
                val tags = bizCardsApi.getTelvaViaTags(telvaViaId, TagScope.REFERABLE, TagShareType.ALL).items
                TelvaViaDetailTagState.LoadedState.Completed(
                    tags.map { TelvaViaDetailTagItemViewProperty(it.name, TelvaViaDetailTagItemViewProperty.CreatorName(it, resourceProvider)) }
                )
            } catch (e: Exception) {
                when (apiErrorHandler.toErrorResult(e)) {
                    is ApiErrorHandler.ErrorResult.NetworkError -> TelvaViaDetailTagState.ErrorState
                    is ApiErrorHandler.ErrorResult.BadRequest,
                    is ApiErrorHandler.ErrorResult.NotFound,
                    is ApiErrorHandler.ErrorResult.Unknown -> TelvaViaDetailTagState.UnknownErrorState
                    else -> null
                }
            }
            state?.let { dispatcher.dispatch(TelvaViaDetailTagListAction(it)) }
        }
    }
}
