package app.handlers

import android.view.View
import app.util9.CareerMapper
import app.ui.binding2.NotificationUserItemBinding
import js.SelectedTelvaVia
import com.welrerio.feature.contactdetail.TelvaViaSelectActivity
import notification.epoxy.NotificationBaseModel

/**
 * Unlike the other handlers, target comes before kind. Kind 0 passes the selected card to target.
 * Any other kind treats extra as the item binding.
 */
class ItemClickListener(val target: Any, val kind: Int, val extra : Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> TelvaViaSelectActivity.requestCode.let {
                val instance = target as (Any?) -> Any?
                val telvaVia = extra as SelectedTelvaVia
                instance.invoke(telvaVia)
            }
            else -> (extra as NotificationUserItemBinding).let {
                val instance = target as NotificationBaseModel
                val root = it.root
                instance.apply {
                    // The row is shown as read before the listener is notified.
                    CareerMapper.updateReadState(this, root, true)
                    listener.onAddReactionToYourContact(notification)
                }
            }
        }
    }
}
