/*
 * Wraps today's event state as the payload of a dispatched action.
 */
package app.calendar

import action.PayloadAction
import js.TodaysEventState

class LoadTodaysScheduleEventsAction(
    override val payload: TodaysEventState
) : PayloadAction<TodaysEventState>
