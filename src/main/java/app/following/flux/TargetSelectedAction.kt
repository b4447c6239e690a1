/*
 * Action recording which contact target, colleague or company, was selected.
 */
package app.following.flux

import app.store.Action

internal data class TargetSelectedAction(
  val selected: TargetSelection
) : Action {
  sealed class TargetSelection {
    data object Colleague : TargetSelection()
    data object Company : TargetSelection()
  }
}
