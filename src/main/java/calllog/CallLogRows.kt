package calllog

import android.view.View
import app.callhistory.model.CallHistoryListener
import com.airbnb.epoxy.EpoxyModel
import com.welrerio.R

/** The spacer row that lets the call history's last row scroll clear of the dial button. */
typealias SpaceForFabEpoxyModel = app.calllog.CallHistoryItemSpaceForFabModel

/** The call history row shown when the phone's call log holds no call. */
class CallLogEmptyEpoxyModel : EpoxyModel<View>() {

    var listener: CallHistoryListener? = null
        private set

    fun setDefaultItemId(): CallLogEmptyEpoxyModel = apply { id(-5L) }

    fun listener(listener: CallHistoryListener?): CallLogEmptyEpoxyModel = apply {
        onMutation()
        this.listener = listener
    }

    override fun getDefaultLayout(): Int = R.layout.call_history_item_empty
}
