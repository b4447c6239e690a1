package notification.epoxy

import android.view.View
import feature.sync.common.TelvaViaSyncCallback
import com.welrerio.domain.entity.TelvaViaMinimum
import app.ui.binding2.NotificationUserCompactBinding
import app.career.CareerMapper

/**
 * action 0 expects a RegisterContactModel target and a NotificationUserCompactBinding as data.
 * Every other value expects a TelvaViaSyncCallback and a TelvaViaMinimum. A mismatched pair throws
 * ClassCastException.
 */
class DispatchingClickListener(private val target: Any, private val action: Int, private val data: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> (target as RegisterContactModel).let { m ->
                (data as NotificationUserCompactBinding).apply {
                    CareerMapper.applyReadState(m, root, true)
                    m.listener.onRegisterContact(m.notification)
                }
            }
            else -> (target as TelvaViaSyncCallback).invoke(data as TelvaViaMinimum)
        }
    }
}
