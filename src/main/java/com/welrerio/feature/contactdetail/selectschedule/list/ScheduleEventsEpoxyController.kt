package com.welrerio.feature.contactdetail.selectschedule.list

import android.view.View
import com.airbnb.epoxy.TypedEpoxyController
import com.welrerio.R
import app.contact.calendar.ScheduleEventListener
import model.ScheduleEvents as SelectScheduleUiState
import app.handlers.ScheduleEventModel
import app.handlers.StringResolver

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
                it.title(event.title.ifEmpty { stringResolver.context.getString(R.string.contact_detail_calendar_event_no_time_text) })
                it.subtitle(stringResolver.describe(event, data.date))
                // No divider below the last event.
                it.showDivider(index != events.lastIndex)
                it.onClick(View.OnClickListener { scheduleEventListener.onEvent(event) })
                add(it)
            }
        }
    }
}
