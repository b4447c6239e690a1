/*
 * Hides one promotion on the server, passing param to hidePromotion. The call is bracketed by
 * HomeFluxAction LOADING before and SUCCESS after, which HomeStore folds in through reduceLoad.
 */
package home.flux

import actioncreator.ScreenInstanceApiActionCreator1
import androidx.lifecycle.LifecycleCoroutineScope
import app.error.ApiErrorHandler
import app.promotion2.PromotionCloseAction
import com.welrerio.api.ApiProvider
import com.welrerio.flux.core.Dispatcher
import promotion.PromotionApiClient

class HidePromotionContentActionCreator(
    private val api: ApiProvider,
    override val dispatcher: Dispatcher,
    override val coroutineScope: LifecycleCoroutineScope,
    override val apiErrorHandler: ApiErrorHandler,
) : ScreenInstanceApiActionCreator1<String>() {

    override suspend fun createActions(param: String) {
        dispatcher.dispatch(
            HomeFluxAction(
                payload = PromotionCloseAction.LOADING,
            )
        )
        (api.service as PromotionApiClient).hidePromotion(param)
        // Reached only if hidePromotion returns normally; a throw skips SUCCESS and passes the
        // exception to whatever invoked createActions.
        dispatcher.dispatch(
            HomeFluxAction(
                payload = PromotionCloseAction.SUCCESS,
            )
        )
    }
}
