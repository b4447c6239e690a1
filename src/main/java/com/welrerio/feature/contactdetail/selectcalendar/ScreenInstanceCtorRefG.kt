/*
 * Supplies a CheckedCalendarsStore for a given dispatcher and screen instance, usable wherever a
 * two-argument store factory function is expected.
 */
package com.welrerio.feature.contactdetail.selectcalendar

import selectcalendar.flux.CheckedCalendarsStore
import flux.Dispatcher
import flux.ScreenInstanceId

object ScreenInstanceCtorRefG : (Dispatcher, ScreenInstanceId) -> CheckedCalendarsStore {
    override fun invoke(dispatcher: Dispatcher, screenInstanceId: ScreenInstanceId): CheckedCalendarsStore =
        CheckedCalendarsStore(dispatcher, screenInstanceId)
}
