/*
 * Parcelable import source; its case wraps a SharedFile for manual input.
 */
package app.zalnotor

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class ImportSource : Parcelable {

    @Parcelize
    data class VCardForManualInput(val fileFromOtherApps: SharedFile) : ImportSource()
}
