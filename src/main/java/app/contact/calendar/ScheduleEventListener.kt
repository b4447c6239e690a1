/*
 * Callback interface that receives one ScheduleEvent per call.
 */
package app.contact.calendar

import com.welrerio.domain.entity.ScheduleEvent

interface ScheduleEventListener {
    fun onEvent(event: ScheduleEvent)
}
