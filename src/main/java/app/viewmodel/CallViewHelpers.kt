package app.viewmodel

import android.widget.ImageView
import android.widget.TextView
import app.calllog.model.CallHistoryType

/** The call-type icon and text colour of a call history row whose call type may be unknown (null: left as laid out). */
object CallViewHelpers {

    fun setCallTextColor(textView: TextView, historyType: CallHistoryType?) {
        historyType?.let { CallTypeViews.setCallTypeTextColor(textView, it) }
    }

    fun setCallIcon(imageView: ImageView, historyType: CallHistoryType?) {
        historyType?.let { CallTypeViews.setCallTypeIcon(imageView, it) }
    }
}
