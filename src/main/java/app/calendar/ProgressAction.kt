/*
 * Two singleton actions with a Unit payload that mark delete progress starting and being forced to
 * finish. DeleteContactStore maps them to states.
 */
package app.calendar

import event.PayloadAction

sealed class ProgressAction : PayloadAction<Unit> {
    object ShowProgressAction : ProgressAction()
    object ForceFinishAction : ProgressAction()

    override val payload: Unit = Unit
}
