/*
 * Routes a click to one of two unrelated handlers chosen by the integer type fixed at
 * construction. Type 0 toggles a reaction on the contact detail screen, and every other value
 * hands the click to the selectable-calendar list controller. Target and payload are untyped, so a
 * mismatch with the type only shows up as a ClassCastException when the view is clicked.
 */
package app.handlers

import android.view.View
import app.contactdetail.reaction.ReactionItem
import app.contactdetail.reaction.ReactionsState
import app.selectcalendar.SelectableCalendarItem
import com.welrerio.domain.entity.ContactId
import com.welrerio.feature.contactdetail.ContactDetailActivity
import com.welrerio.feature.contactdetail.selectcalendar.list.SelectableCalendarsEpoxyController

class CompositeClickListener(
    val target: Any,
    val type: Int,
    val payload: Any
): View.OnClickListener {
    override fun onClick(
        v: View
    ) {
        when (type) {
            0 -> {
                val activity = target as ContactDetailActivity
                val state = activity.viewModel.reactionsState.value
                // Clicks are ignored until reactions are Loaded, and in that case the payload is
                // never cast.
                if (state is ReactionsState.Loaded) {
                    val actionCreator = activity.toggleReactionActionCreator
                    actionCreator.execute(
                        ContactId(activity.getContactId()),
                        (payload as ReactionItem).reaction
                    )
                }
            }
            else -> {
                val listener = payload as SelectableCalendarItem
                 val view = v
                 SelectableCalendarsEpoxyController.onCalendarClicked(
                    target as SelectableCalendarsEpoxyController,
                    listener,
                    view,
                )
            }
        }
    }
}
