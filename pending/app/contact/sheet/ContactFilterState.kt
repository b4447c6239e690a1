package app.contact.sheet

import app.contactfilter.AttendedContactFilter

sealed class ContactFilterState {

    data class Editing(
        val initialContactFilter: AttendedContactFilter,
        val editingContactFilter: AttendedContactFilter
    ) : ContactFilterState() {

        /**
         * Computed once at construction, from equality of the two filters.
         */
        val isChanged: Boolean = initialContactFilter != editingContactFilter

        fun withEditingFilter(newFilter: AttendedContactFilter): Editing {
            // Keeps the original initial filter, so isChanged always compares against the filter
            // in place when editing began.
            return Editing(initialContactFilter, newFilter)
        }
    }

    data object NonEditing : ContactFilterState()

}
