package notification.epoxy

import android.view.View
import app.cardsection.CompanyInfoCallbacks
import app.ui.binding2.NotificationUserCompactBinding
import app.util9.CareerMapper
import com.welrerio.domain.entity.QuataVan

/**
 * Shared click handler whose meaning of owner and model depends on kind.
 */
class NotificationClickListener(
    val owner: Any,
    val kind: Int,
    val model: Any
): View.OnClickListener {
    override fun onClick(view: View?) {
        // Kind 0 needs a ZenroZaBaseModel owner and its NotificationUserCompactBinding. Any
        // other kind needs CompanyInfoCallbacks and a Known news item. A mismatch throws
        // ClassCastException.
        when(kind) {
            0 -> {
                val holder:NotificationUserCompactBinding = model as NotificationUserCompactBinding
                val model:ZenroZaBaseModel = owner as ZenroZaBaseModel
                CareerMapper.setBackgroundForState(model, holder.root, true)
                model.listener.onZenroZa(model.notification)
            }
            else -> {
                val owner:CompanyInfoCallbacks = owner as CompanyInfoCallbacks
                owner.onZalmeBexClicked(model as QuataVan.ZalmeBex.NewsSourceInfo.ZalmeBex.Known)
            }
        }
    }
}
