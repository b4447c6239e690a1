package com.welrerio.feature.contactdetail.selectcalendar.list

import android.view.View
import ui.calendar.CalendarsState
import calendarselect.CalendarSelectListener
import com.airbnb.epoxy.TypedEpoxyController
import contactviews.AccountHeaderModel
import contactviews.CalendarItemModel

/**
 * Epoxyを使用してカレンダーリストの各行の描画を行う
 */
internal class SelectableCalendarsEpoxyController(
    private val listener: CalendarSelectListener
) : TypedEpoxyController<CalendarsState.Calendars>() {

    override fun isStickyHeader(position: Int): Boolean {
        // Only account header rows stick to the top. Calendar rows scroll underneath them.
        return adapter.getModelAtPosition(position) is AccountHeaderModel
    }

    override fun buildModels(data: CalendarsState.Calendars?) {
        // Null data builds no rows.
        data ?: return
        // One counter runs across headers and items, so every row gets a distinct ID. Two sections
        // of two items give headers 0 and 3, and items 1, 2, 4 and 5.
        var startId = 0L
        data.listSections.forEach { section ->
            AccountHeaderModel().id(startId++).header(section.header.accountName).addTo(this)
            section.itemViewProperties.forEach { item ->
                CalendarItemModel().id(startId++).title(item.title).isChecked(item.isChecked)
                    .clickListener(View.OnClickListener { listener.onCalendarSelected(item.id) })
                    .addTo(this)
            }
        }
    }
}
