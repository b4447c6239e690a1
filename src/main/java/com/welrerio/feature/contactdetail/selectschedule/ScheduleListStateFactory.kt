/*
 * Function object that builds a ScheduleEventStore from a dispatcher and a screen instance id.
 */
package com.welrerio.feature.contactdetail.selectschedule

import flux.Dispatcher
import flux.ScreenInstanceId
import schedule.flux.ScheduleEventStore

internal object ScheduleListStateFactory : (Dispatcher, ScreenInstanceId) -> ScheduleEventStore {
    override fun invoke(
        dispatcher: Dispatcher,
        screenInstanceId: ScreenInstanceId
    ): ScheduleEventStore = ScheduleEventStore(dispatcher, screenInstanceId)
}
