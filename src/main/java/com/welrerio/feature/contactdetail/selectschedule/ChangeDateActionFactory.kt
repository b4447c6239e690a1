/*
 * Function object that builds a ScheduleSelectStore from a dispatcher and a screen instance id.
 */
package com.welrerio.feature.contactdetail.selectschedule

import flux.Dispatcher
import flux.ScreenInstanceId
import schedule.flux.ScheduleSelectStore

internal object ChangeDateActionFactory : (Dispatcher, ScreenInstanceId) -> ScheduleSelectStore {
    override fun invoke(
        dispatcher: Dispatcher,
        screenInstanceId: ScreenInstanceId
    ): ScheduleSelectStore = ScheduleSelectStore(dispatcher, screenInstanceId)
}
