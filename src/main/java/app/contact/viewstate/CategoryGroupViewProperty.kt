package app.contact.viewstate

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CategoryGroupViewProperty(
    val groupId: String,
    val groupName: String,
    val selectedCategory: SelectedCategory,
) : Parcelable {

    /**
     * No choice is NotSelected rather than null, so callers must handle both cases.
     */
    sealed interface SelectedCategory : Parcelable {
        @Parcelize
        data object NotSelected : SelectedCategory

        @Parcelize
        data class Selected(
            val id: String,
            val name: String,
        ): SelectedCategory
    }
}
