package app.contact.viewstate

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Which items the contact edit screen's menu offers: saving a draft, marking the contact complete
 * and deleting it.
 */
sealed class MenuViewProperty : Parcelable {
    @Parcelize
    data class Visible(val canCreateDraft: Boolean) : MenuViewProperty()

    @Parcelize
    data class AllVisible(
        val canCreateDraft: Boolean,
        val canMarkAsComplete: Boolean,
        val canDelete: Boolean,
    ) : MenuViewProperty()

    @Parcelize
    data class Limited(
        val canMarkAsComplete: Boolean,
        val canDelete: Boolean,
    ) : MenuViewProperty()
}
