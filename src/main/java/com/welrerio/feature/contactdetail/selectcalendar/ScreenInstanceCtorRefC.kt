/*
 * Supplies a CalendarListStore for a given dispatcher and screen instance, usable wherever a
 * two-argument store factory function is expected.
 */
package com.welrerio.feature.contactdetail.selectcalendar

import selectcalendar.flux.CalendarListStore
import flux.Dispatcher
import flux.ScreenInstanceId

object ScreenInstanceCtorRefC : (Dispatcher, ScreenInstanceId) -> CalendarListStore {
    override fun invoke(dispatcher: Dispatcher, screenInstanceId: ScreenInstanceId): CalendarListStore =
        CalendarListStore(dispatcher, screenInstanceId)
}
