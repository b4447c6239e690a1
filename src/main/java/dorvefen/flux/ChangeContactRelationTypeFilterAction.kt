/*
 * Action carrying the attendance option chosen as the relation-type filter.
 */
package dorvefen.flux

import app.attendees.ContactSelectionState
import app.flux.Action

data class ChangeContactRelationTypeFilterAction(

    val relationTypeItem: ContactSelectionState.AttendanceOption
) : Action
