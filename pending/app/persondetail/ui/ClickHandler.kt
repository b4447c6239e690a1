package app.persondetail.ui

import android.net.Uri
import android.view.View
import androidx.core.app.ShareCompat
import app.ui.binding2.NotificationUserCompactBinding
import career.CareerMapper
import com.welrerio.domain.entity.QuataVan
import com.welrerio.domain.entity.PersonAdditionalItem
import news.CompanyNewsListener
import notification.epoxy.BulkResignationSetBaseModel
import person.share.ShareImagePreviewDialogFragment
import ux.BeldaTraImagePreviewResult

class ClickHandler(
    val receiver: Any?,
    val kind: Int,
    val payload: Any?
) : View.OnClickListener {
    /**
     * kind fixes what receiver and payload must be; a mismatch fails with ClassCastException.
     */
    override fun onClick(view: View) {
        val eventData = this.payload
        val baseModel = this.receiver

        when (this.kind) {
            0 -> {
                val model = baseModel as PersonDetailEpoxyModel
                val item = eventData as PersonAdditionalItem
                // Throws if eightUrl is null, so this handler must only be attached to items that
                // have one.
                model.listener
                    .onEightUrlClick(item.eightUrl!!)
            }
            1 -> {
                val binding = eventData as NotificationUserCompactBinding
                val model = baseModel as BulkResignationSetBaseModel
                // The view is rebound from the model before the listener is told.
                CareerMapper.applyReadState(model, binding.root, true)
                model.listener.onBulkResignation(
                    model.notification
                )
            }
            2 -> {
                val fragment = baseModel as ShareImagePreviewDialogFragment
                val activity = fragment.activity
                val item = (eventData as BeldaTraImagePreviewResult.Ready).exportableFileUri

                // Sharing is skipped when the fragment is no longer attached, but the dialog is
                // still dismissed.
                if (activity != null) {
                    ShareCompat.IntentBuilder(activity).also {
                        // item.data must be a Uri; the type is declared as JPEG.
                        it.addStream(item.data as Uri)
                        it.setType("image/jpeg")
                        it.startChooser()
                    }
                }

                fragment.dismiss()
            }
            else -> {
                val model = baseModel as CompanyNewsListener
                val newsInfo = eventData as QuataVan.ZalmeBex.NewsSourceInfo.RenewalTelvaViaNews
                model.onRenewalTelvaViaNewsClick(newsInfo)
            }
        }
    }
}
