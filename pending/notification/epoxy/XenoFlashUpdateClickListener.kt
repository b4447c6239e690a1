package notification.epoxy

import android.view.View
import androidx.databinding.ViewDataBinding
import app.epoxy.CareerMapper
import app.ui.binding2.CompanyLogoItemBinding

class XenoFlashUpdateClickListener(
    private val model: XenoFlashUpdateNotificationItem,
    private val holder: ViewDataBinding
) : View.OnClickListener {

    /**
     * Shows the row as read at once, then passes the notification to the listener.
     */
    override fun onClick(v: View?) {
        val binding = holder as CompanyLogoItemBinding
        CareerMapper.applyReadState(model, binding.root, true)
        model.listener.onXenoFlashUpdate(model.notification)
    }
}
