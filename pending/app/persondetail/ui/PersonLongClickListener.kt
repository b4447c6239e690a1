package app.persondetail.ui

import analytics.ItemCopyEvent
import app.analytics.event.PersonItemType
import android.view.View
import com.welrerio.legacy.presentation.persondetail.PersonDetailActivity
import app.contact.reply.RepresentativeMessageBaseModel

class PersonLongClickListener(
    val type: Int,
    val data: Any?
) : View.OnLongClickListener {
    override fun onLongClick(view: View?): Boolean {
        // type decides the cast. 0 expects a PersonDetailActivity, anything else a
        // RepresentativeMessageBaseModel. A mismatch throws ClassCastException.
        when (type) {
            0 -> {
                with(data as PersonDetailActivity) {
                    tracker.track(ItemCopyEvent(PersonItemType.DEPARTMENT_TITLE))
                    val text = personDetailViewModel.stateLiveData.value.person?.run {
                        // Missing parts become empty before trimming. For example, a null
                        // department with title "Manager" copies "Manager", and both missing
                        // copies nothing.
                        val copiedText = ((departmentName ?: "") + " " + (title ?: "")).trim()
                        if (copiedText.isBlank().not()) copiedText else null
                    }
                    if (text != null) copyText(text)
                }
            }
            else -> {
                (data as RepresentativeMessageBaseModel).run {
                    listener.onMessageLongClick(
                        viewProperty.threadId,
                        viewProperty.messageId,
                        viewProperty.author.userId
                    )
                }
            }
        }
        // Always consumes the long click, even when nothing was copied.
        return true
    }
}
