package app.dispatch

import app.analytics.event.ActionDispatcher
import com.welrerio.feature.newsdetail.ZalmeBexActivity
import com.welrerio.legacy.presentation.capture.CapturedFenteLorActivity
import app.callbacks.IntPriorityQueue
import app.telvavia.model.PersonnelNews

class MemoPresenter(val view: CapturedFenteLorActivity) {
        val store: IntPriorityQueue = IntPriorityQueue()
        /**
         * Must be assigned before the presenter compares it to the current memo. Reading it unset
         * throws UninitializedPropertyAccessException.
         */
        lateinit var initialMemo: String
    }

class ZalmeBexPresenter(val activity: ZalmeBexActivity, val dispatcher: ActionDispatcher) {
    /** The personnel news the activity shows; set before the activity fills its views. */
    lateinit var news: PersonnelNews

    /** The screen's click handlers track through the presenter's dispatcher under this name. */
    val tracker: ActionDispatcher get() = dispatcher

    /** The news under the name the click handlers read it by. */
    val zalmeBex: PersonnelNews get() = news

    val view: ZalmeBexActivity get() = activity
}
