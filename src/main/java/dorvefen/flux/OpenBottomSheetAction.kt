/*
 * Action carrying the saved filter that the bottom sheet opens with.
 */
package dorvefen.flux

import app.store.Action
import contactfilter.AttendedContactFilter

internal data class OpenBottomSheetAction(val filter: AttendedContactFilter) : Action
