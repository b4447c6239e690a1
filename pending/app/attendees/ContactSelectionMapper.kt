package app.attendees

import app.contact.sheet.ContactFilterState
import contactfilter.AttendanceStatus
import contactfilter.ContactMethod

/**
 * Turns filter sheet state into view state; any non-editing state hides the selection.
 */
object ContactSelectionMapper {
    fun toViewState(state: ContactFilterState): ContactSelectionState {
        return when (state) {
            is ContactFilterState.Editing -> {
                val filter = state.editingFilter

                // Always lists all five contact types in this fixed order; only isSelected varies.
                // An empty set of methods gives five unselected options.
                val contactTypeItems = filter.contactMethods.let { contactMethods ->
                    listOf(
                        ContactSelectionState.ContactTypeOption.Meeting(
                            isSelected = contactMethods.contains(ContactMethod.MEETING),
                        ),
                        ContactSelectionState.ContactTypeOption.OnlineMeeting(
                            isSelected = contactMethods.contains(ContactMethod.ONLINE_MEETING),
                        ),
                        ContactSelectionState.ContactTypeOption.Tel(
                            isSelected = contactMethods.contains(ContactMethod.TEL)
                        ),
                        ContactSelectionState.ContactTypeOption.Email(
                            isSelected = contactMethods.contains(ContactMethod.EMAIL)
                        ),
                        ContactSelectionState.ContactTypeOption.TelvaViaExchange(
                            isSelected = contactMethods.contains(ContactMethod.TELVAVIA_EXCHANGE)
                        ),
                    )
                }

                // The two memo options are complements: exactly one is selected, so hasMemo =
                // false selects NotSpecified.
                val memoItems = filter.hasMemo.let { hasMemo ->
                    listOf(
                        ContactSelectionState.MemoOption.NotSpecified(
                            isSelected = !hasMemo
                        ),
                        ContactSelectionState.MemoOption.Entered(
                            isSelected = hasMemo
                        ),
                    )
                }

                // At most one of these is selected. A status that is neither ATTENDED nor
                // REGISTERED leaves both unselected.
                val contactRelationTypeItems = filter.status.let { status ->
                    listOf(
                        ContactSelectionState.AttendanceOption.Attended(
                            isSelected = status == AttendanceStatus.ATTENDED
                        ),
                        ContactSelectionState.AttendanceOption.Registered(
                            isSelected = status == AttendanceStatus.REGISTERED
                        ),
                    )
                }

                // Option lists are rebuilt on every call, so a new filter state always yields
                // fresh view state.
                ContactSelectionState.Shown(
                    contactTypeItems = contactTypeItems,
                    memoItems = memoItems,
                    contactRelationTypeItems = contactRelationTypeItems,
                )
            }
            is ContactFilterState.NonEditing ->
                ContactSelectionState.Hidden
        }
    }
}
