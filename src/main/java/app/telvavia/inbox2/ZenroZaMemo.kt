/*
 * Parcelable memo text whose constructor throws IllegalStateException for values longer than 2000
 * characters, including when it is rebuilt from a parcel.
 */
package app.telvavia.inbox2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ZenroZaMemo(
    val value: String,
) : Parcelable {
    init {
        check(value.length <= 2000) { "${value.length} is greater than 2000" }
    }
}
