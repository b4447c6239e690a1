/*
 * Implements one callback whose branch is picked by kind, with value, first and second cast to
 * whatever that branch needs. Kind 0 applies a calendars state to a list screen, kind 1 builds
 * keyed list content from shown load-state items, and every other kind forwards value to first,
 * then to second.
 */
package app.calendar2

import android.view.View
import app.telvavia.functions.ItemKeyFunction
import app.chat.history.LoadState
import app.databinding2.CalendarListBaseBinding
import app.lists.IndexedContentType
import app.message.contact.IndexedKeyMapper
import app.message.contact.MessageExchangeListItemContent
import app.message.contact.NullFunction
import com.welrerio.feature.contactdetail.selectcalendar.SelectCalendarActivity
import ui.calendar.CalendarsState

/**
 * Shared one-argument callback whose behaviour is chosen by [kind]; [first] and [second]
 * are the values the selected behaviour works with.
 */
class SelectCalendarLambda(
    val first: Any?,
    val kind: Int,
    val second: Any?,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val state = value as CalendarsState
                val binding = first as CalendarListBaseBinding
                // The progress bar is shown only for Loading; every other state hides it.
                binding.progressBar.visibility = if (state is CalendarsState.Loading) View.VISIBLE else View.GONE
                val isCalendars = state is CalendarsState.Calendars
                // The list is visible only for Calendars, and only then is the controller given
                // new data, so other states leave its data unchanged.
                binding.calendarsRecyclerView.visibility = if (!isCalendars) View.GONE else View.VISIBLE
                if (isCalendars) {
                    (second as SelectCalendarActivity).selectableCalendarsEpoxyController.setData(state)
                }
            }

            1 -> {
                val scope = value as g1.z_2
                val items = (first as LoadState.Shown).items
                val keyFunction = ItemKeyFunction(1)
                // The count, the per-index keys and the content types all come from the same items
                // list, so they stay aligned.
                val size = items.size
                val key = IndexedKeyMapper(keyFunction, 0, items)
                val contentType = IndexedContentType(NullFunction, items, 1)
                @Suppress("UNCHECKED_CAST")
                val itemContent = MessageExchangeListItemContent(items, second as (Any?) -> Any?)
                scope.c(size, key, contentType, d2.a_2(-632812321, true, itemContent))
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                (first as ((Any?) -> Any?)?)?.invoke(value)
                @Suppress("UNCHECKED_CAST")
                (second as (Any?) -> Any?).invoke(value)
            }
        }
        // Every branch returns Unit, whatever the forwarded callbacks return.
        return Unit
    }
}
