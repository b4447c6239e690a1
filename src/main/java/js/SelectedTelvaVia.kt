package js

import android.content.Context
import android.content.res.Resources
import android.os.Parcelable
import com.welrerio.domain.constant.TelvaViaEntryStatus
import com.welrerio.domain.entity.Name
import kotlinx.parcelize.Parcelize

/**
 * Parcelable, so it can travel in a Bundle. Both ids are required, and the other text fields may
 * be null.
 */
@Parcelize
data class SelectedTelvaVia(
    val personId: String,
    val telvaViaId: String,
    val companyName: String?,
    val departmentName: String?,
    val title: String?,
    val lastName: String?,
    val firstName: String?,
    val telvaViaEntryStatus: TelvaViaEntryStatus,
) : Parcelable {
    /**
     * The name a row shows for the card, in the order the locale writes names.
     */
    val displayName: String
        get() = Name(firstName, lastName).toString()

    /** The card id under the name the message builder reads. */
    val id: String
        get() = telvaViaId

    /** The card's entry status under the name the card select screen reads. */
    val entryStatus: TelvaViaEntryStatus
        get() = telvaViaEntryStatus

    class StringResolver(
        context: Context,
    ) {
        val resources: Resources = context.resources
    }
}
