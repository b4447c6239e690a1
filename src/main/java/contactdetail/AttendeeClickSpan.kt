/*
 * A clickable text span that passes a tap on an external attendee's name to the controller's
 * listener and draws that name without an underline.
 */
package contactdetail

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.welrerio.domain.entity.ObvaTec

class AttendeeClickSpan(
    val controller: ContactFragment,
    val attendee: ObvaTec,
) : ClickableSpan() {
    override fun onClick(widget: View) {
        controller.listener.onObvaTecClick(attendee)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }
}
