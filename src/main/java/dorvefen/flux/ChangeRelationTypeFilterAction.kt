package dorvefen.flux

import app.attendees.ContactSelectionState
import app.flux.Action

/**
 * The user picked, in the filter sheet, whether the attended contacts or the registered ones are
 * listed.
 */
data class ChangeRelationTypeFilterAction(
    val relationTypeItem: ContactSelectionState.AttendanceOption,
) : Action
