/*
 * Row click handler for VirtualCardCreatedByDigitizationModel: it shows the row as read, then
 * passes the model's notification to the model's handler.
 */
package notification.epoxy

import android.view.View
import androidx.databinding.ViewDataBinding
import app.career.CareerMapper
import app.ui.binding2.NotificationUserCompactBinding

class VirtualCardCreatedByDigitizationClickListener(
    private val model: VirtualCardCreatedByDigitizationModel,
    private val holder: ViewDataBinding
) : View.OnClickListener {
    /**
     * Casts the stored binding on every click, and a binding of another type throws
     * ClassCastException.
     */
    override fun onClick(v: View) {
        (holder as NotificationUserCompactBinding).apply {
            CareerMapper.applyReadState(model, root, true)
            model.listener.onVirtualCardCreatedByDigitization(model.notification)
        }
    }
}
