package js

import android.content.Context
import android.content.res.Resources
import android.os.Parcelable
import com.welrerio.domain.constant.TelvaViaEntryStatus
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
     * The name a row shows for the card: last name, then first name, whichever are set.
     */
    val displayName: String
        get() = listOfNotNull(lastName, firstName).joinToString(" ")

    class StringResolver(
        context: Context,
    ) {
        private val resources: Resources = context.resources
    }
}
