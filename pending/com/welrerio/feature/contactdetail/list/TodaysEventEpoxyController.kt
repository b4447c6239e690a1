/*
 * Turns a loaded state's event list into one clickable row per event, with a title and a
 * start-date text worked out against today's date. Epoxy calls buildModels with the state given to
 * setData, and a null state or a null event list builds no rows.
 */
package com.welrerio.feature.contactdetail.list

import calendar.TodaysEventState
import com.airbnb.epoxy.TypedEpoxyController
import com.welrerio.R
import contactdetail.TodaysEventListener
import date.CalendarDate
import app.handlers.ContactDetailItemTodaysEventBindingModel
import app.handlers.StringResolver
import java.util.Calendar

class TodaysEventEpoxyController(
    private val listener: TodaysEventListener,
    private val stringResolver: StringResolver,
) : TypedEpoxyController<TodaysEventState.Loaded?>() {

    override fun buildModels(data: TodaysEventState.Loaded?) {
        // Rows are keyed by list position, so an id follows whichever event sits at that index
        // after a reorder.
        data?.events?.forEachIndexed { index, event ->
            ContactDetailItemTodaysEventBindingModel()
                .id(index)
                .title(event.title.ifEmpty { stringResolver.context.getString(R.string.contact_detail_calendar_event_no_time_text) })
                .startDateText(
                    stringResolver.startDateText(
                        event,
                        Calendar.getInstance().let {
                            // Calendar.MONTH is zero-based, so adding one gives 1 to 12; March
                            // reads 2 and becomes 3. Today's date is read again for each event.
                            CalendarDate(it.get(Calendar.YEAR), it.get(Calendar.MONTH) + 1, it.get(Calendar.DAY_OF_MONTH))
                        }
                    )
                )
                .onClickListener { _ -> listener.onEventClick(event) }
                .addTo(this)
        }
    }
}
