package app.contacts.following

import filter.FollowingContactFilter

sealed class ContactFilterMode {

    data object NonEditing : ContactFilterMode()

    data class Editing(
        val initialContactFilter: FollowingContactFilter,
        val editingContactFilter: FollowingContactFilter
    ) : ContactFilterMode() {
        /**
         * Structural equality of the two filters, so this is true only when the edited filter
         * differs from the starting one.
         */
        val hasChanges = initialContactFilter != editingContactFilter
    }
}
