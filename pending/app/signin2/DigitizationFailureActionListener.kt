package app.signin2

import android.view.View
import galdaria.GaldaRiaFragment
import com.welrerio.feature.companydetail.list.LatestContactEpoxyModel
import com.welrerio.legacy.presentation.signin.DeviceAuthorizationQrScanActivity
import notification.epoxy.DigitizationFailureModel
import app.home.feed.BelongingCompanyNewsItemModel
import widget.ClickableItem

class DigitizationFailureActionListener(
    val kind: Int,
    val target: Any,
) : View.OnClickListener {

    override fun onClick(view: View) {
        // kind selects which of the click handlers sharing this class runs
        when (kind) {
            0 -> {
                (target as DeviceAuthorizationQrScanActivity).finish()
            }
            1 -> {
                val model = target as LatestContactEpoxyModel
                model.useCase.execute(model.companyId)
            }
            2 -> {
                val model = target as BelongingCompanyNewsItemModel
                // The row's listener is the feed's news listener; the model's viewType stands in
                // for the position.
                model.clickListener?.onBelongingCompanyNews(model.news, model.viewType)
            }
            3 -> {
                val model = target as DigitizationFailureModel
                model.listener.onNotificationBody(model.notification)
            }
            4 -> {
                (target as ClickableItem).onClick?.invoke()
            }
            5 -> {
                @Suppress("UNCHECKED_CAST")
                (target as () -> Unit).invoke()
            }
            else -> {
                val fragment = target as GaldaRiaFragment
                fragment.startActivity(fragment.simpleSearchRouter.createIntent(null))
            }
        }
    }
}
