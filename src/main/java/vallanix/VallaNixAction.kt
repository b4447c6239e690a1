/*
 * Screen actions: close clears every format error flag, invalid format flags one field, and reset
 * finishes editing.
 */
package vallanix

import action.Action
import app.ui.callbacks2.FormElement

sealed interface VallaNixAction : Action {
  object CloseAction : VallaNixAction
  data class InvalidFormat(val formElement: FormElement) : VallaNixAction
  object ResetAction : VallaNixAction
}
