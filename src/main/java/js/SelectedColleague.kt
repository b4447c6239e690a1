/*
 * A chosen colleague, made Parcelable so it can pass through Android bundles.
 */
package js

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SelectedColleague(
    val userId: String,
    val name: String,
    val departmentName: String?,
) : Parcelable
