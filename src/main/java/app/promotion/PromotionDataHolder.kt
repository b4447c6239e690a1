package app.promotion

import data.local.StorePromotionClosedDate
import java.util.Date
import kotlinx.coroutines.CoroutineScope

/**
 * What the home screen keeps about its promotions: when the candidate promotion was closed. The
 * close date is written in [scope]'s context.
 */
class PromotionDataHolder(val closedDateStore: StorePromotionClosedDate, val scope: CoroutineScope) {
    /** Stores the current moment as the close date. */
    fun storeClosedDate() {
        closedDateStore.storeClosedDate(Date())
    }
}
