package com.welrerio.feature.contactdetail.selectschedule.list

import android.view.View
import com.airbnb.epoxy.TypedEpoxyController
import com.welrerio.R
import app.contact.calendar.ScheduleEventListener
import model.ScheduleEvents as SelectScheduleUiState
import app.handlers.ScheduleEventModel
import app.handlers.StringResolver
import app.personhistory.DisabledUrlItemClickListener
import com.welrerio.domain.entity.ScheduleEvent

class ScheduleEventsEpoxyController(
        private val scheduleEventListener: ScheduleEventListener,
        private val stringResolver: StringResolver,
) : TypedEpoxyController<SelectScheduleUiState.ScheduleEventsState>() {

    override fun buildModels(data: SelectScheduleUiState.ScheduleEventsState?) {
        data ?: return
        // Null state or null events builds no models, so the list is left empty.
        val events = data.events ?: return
        events.forEachIndexed { index, event ->
            ScheduleEventModel().also {
                // Ids are list positions, so they stay unique within one build even when two
                // events are equal.
                it.id(index)
                // An event with an empty title is shown with a fallback string instead.
                it.title = event.title.ifEmpty { stringResolver.context.getString(R.string.contact_detail_calendar_event_no_time_text) }
                it.startDateText = stringResolver.formatEventTime(event, data.date)
                // No divider below the last event.
                it.showDividerOnBottom = index != events.lastIndex
                it.onClickListener = DisabledUrlItemClickListener(this, 2, event)
                add(it)
            }
        }
    }

    companion object {
        /** A tapped event row hands its event to the screen. */
        fun handleEventClick(controller: ScheduleEventsEpoxyController, event: ScheduleEvent, view: View) {
            controller.scheduleEventListener.onEvent(event)
        }
    }
}
