/*
 * Parcelable wrapper for a company name whose string form is the raw value.
 */
package app.model2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CompanyName(val value: String) : Parcelable {
    override fun toString(): String = value
}
