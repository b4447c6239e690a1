package app.personhistory

import app.callbacks.IntPriorityQueue
import com.welrerio.feature.persondetail.bizcardhistory.TelvaViaHistoryActivity

/**
 * The card history screen's presenter: the screen it drives ([view]) and the subscriptions it holds
 * for that screen, cleared when the screen goes.
 */
class TelvaViaHistoryPresenter(val view: TelvaViaHistoryActivity) {
    val compositeHandler = IntPriorityQueue()
}
