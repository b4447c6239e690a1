/*
 * Records which category, if any, is picked within a named group, as parcelable state.
 */
package app.contact.viewstate

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CategoryGroupSelection(
    val groupId: String,
    val groupName: String,
    val selectedCategory: SelectedCategory,
) : Parcelable {

    /**
     * NoCategory is an explicit value, so an empty pick needs no null.
     */
    sealed interface SelectedCategory : Parcelable {
        @Parcelize
        data object NoCategory : SelectedCategory

        @Parcelize
        data class CategoryChoice(
            val id: String,
            val name: String,
        ): SelectedCategory
    }
}
