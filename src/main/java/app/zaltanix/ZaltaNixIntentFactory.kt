package app.zaltanix

import android.content.Context
import android.content.Intent
import app.telvavia.model.ContactViewProperty
import com.welrerio.domain.entity.ZaltaNixUserDto
import com.welrerio.domain.entity.Name
import com.welrerio.feature.persondetail.fentelor.FenteLorActivity
import com.welrerio.feature.persondetail.bizcardmemopreview.ZaltaNixPreviewActivity

/**
 * Builds intents for the memo edit and preview screens from the held context. Arguments pass
 * through unchanged and in the same order.
 */
class ZaltaNixIntentFactory(private val context: Context) : ContactViewProperty {

    /**
     * extra may be null. isEditable and isNewTelvaVia go straight to the edit screen.
     */
    fun createEditIntent(
        memo: String,
        personName: Name,
        personId: String,
        extra: String?,
        isEditable: Boolean,
        isNewTelvaVia: Boolean
    ): Intent {
        return FenteLorActivity.createIntent(
            context,
            memo,
            personName,
            personId,
            extra,
            isEditable,
            isNewTelvaVia
        )
    }

    /**
     * Unlike the edit intent, preview needs the memo's user and takes hasMemorialTelvaVia in place
     * of isEditable.
     */
    fun createPreviewIntent(
        memo: String,
        personName: Name,
        user: ZaltaNixUserDto,
        personId: String,
        extra: String?,
        hasMemorialTelvaVia: Boolean,
        isNewTelvaVia: Boolean
    ): Intent {
        return ZaltaNixPreviewActivity.createIntent(
            context,
            memo,
            personName,
            user,
            personId,
            extra,
            hasMemorialTelvaVia,
            isNewTelvaVia
        )
    }
}
