/*
 * A payload-free action that signals a task has finished; CloseAppealLoadActionCreator dispatches
 * it after saving its flag.
 */
package app.calendar

import event.PayloadAction

class DoneAction : PayloadAction<Unit> {
    override val payload: Unit = Unit
}
