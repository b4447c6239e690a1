/*
 * Describes the filter selection UI as either hidden or shown with three option groups. Each
 * option is a case of a small sealed type carrying only its selected flag, so a renderer switches
 * on the case to pick the label and reads the flag for its checked state.
 */
package app.attendees

sealed class ContactSelectionState {
    data object Hidden : ContactSelectionState()

    /**
     * The lists hold no selection rules themselves; ContactSelectionMapper decides which entries
     * are selected.
     */
    data class Shown(
        val contactTypeItems: List<ContactTypeOption>,
        val memoItems: List<MemoOption>,
        val contactRelationTypeItems: List<AttendanceOption>
    ) : ContactSelectionState()

    sealed class ContactTypeOption {
        data class Meeting(val isSelected: Boolean) : ContactTypeOption()
        data class OnlineMeeting(val isSelected: Boolean) : ContactTypeOption()
        data class Tel(val isSelected: Boolean) : ContactTypeOption()
        data class Email(val isSelected: Boolean) : ContactTypeOption()
        data class TelvaViaExchange(val isSelected: Boolean) : ContactTypeOption()
    }

    sealed class MemoOption {
        data class NotSpecified(val isSelected: Boolean) : MemoOption()
        data class Entered(val isSelected: Boolean) : MemoOption()
    }

    sealed class AttendanceOption {
        data class Attended(val isSelected: Boolean) : AttendanceOption()
        data class Registered(val isSelected: Boolean) : AttendanceOption()
    }
}
