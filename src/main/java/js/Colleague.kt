package js

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A colleague picked in the colleague selection screen.
 */
@Parcelize
data class Colleague(
    val userId: String,
    val name: String,
    val departmentName: String?,
) : Parcelable
