/*
 * Single callback for a tap on a schedule event.
 */
package contactdetail

import com.welrerio.domain.entity.ScheduleEvent

interface ScheduleEventListener {
    fun onScheduleEventClick(event: ScheduleEvent)
}
