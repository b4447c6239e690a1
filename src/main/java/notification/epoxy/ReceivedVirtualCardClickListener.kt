/*
 * Handles a tap on a received-own-virtual-card row by reapplying its background with true and
 * notifying the model's listener.
 */
package notification.epoxy

import android.view.View
import androidx.databinding.ViewDataBinding
import app.ui.binding2.NotificationUserCompactBinding
import app.util9.CareerMapper

class ReceivedVirtualCardClickListener(
    val model: ReceivedOwnVirtualCardBaseModel,
    val binding: ViewDataBinding
): View.OnClickListener {
    override fun onClick(view: View?) {
        // Throws ClassCastException for any other binding type; the model's require already
        // enforces this type before the listener is attached.
        val root = (binding as NotificationUserCompactBinding).root
        CareerMapper.setBackgroundForState(model, root, true)
        model.listener.onReceivedOwnVirtualCard(model.notification)
    }
}
