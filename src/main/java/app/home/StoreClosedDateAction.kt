/*
 * Records the current moment as the closed date in the promotion holder's store. The scope
 * argument is unused.
 */
package app.home

import app.promotion.PromotionDataHolder
import java.util.Date
import kotlinx.coroutines.CoroutineScope

class StoreClosedDateAction(
    private val dataHolder: PromotionDataHolder
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        dataHolder.closedDateStore.storeClosedDate(Date())
    }
}
