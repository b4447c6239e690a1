/*
 * Shows selectable calendars, lets the user toggle them, and saves the checked set before the
 * screen closes. Loaded calendars reach the Epoxy list through the CalendarListStore state, and
 * row toggles go back out as dispatched ToggleCalendarAction objects. Back and toolbar navigation
 * both start the save. When CheckedCalendarsStore reports completion, the screen tracks the count,
 * may set a result naming calendars with sync problems, and finishes. The list observer and the
 * completion collector are set up before loading starts.
 */
package com.welrerio.feature.contactdetail.selectcalendar

import app.analytics.event.ActionDispatcher
import app.analytics.event.MemoTagEvent
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import base.BaseActivity
import ui.calendar.CalendarsState
import selectcalendar.flux.CalendarActionDispatcher
import selectcalendar.flux.CalendarListStore
import selectcalendar.flux.CheckedCalendarsStore
import selectcalendar.flux.LoadCalendarsActionCreator
import selectcalendar.flux.StoreCheckedCalendarsActionCreator
import selectcalendar.flux.ToggleCalendarAction
import calendarlist.CalendarToggleListener
import com.airbnb.epoxy.stickyheader.StickyHeaderLinearLayoutManager
import com.welrerio.R
import com.welrerio.feature.contactdetail.selectcalendar.list.SelectableCalendarsEpoxyController
import databinding.ContactDetailActivitySelectCalendarBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.toolbar.setNavigationClickAction

class SelectCalendarActivity : BaseActivity(), CalendarToggleListener {

    @Inject
    lateinit var loadCalendarsActionCreator: LoadCalendarsActionCreator

    @Inject
    lateinit var selectCalendarScreenStateStore: CalendarListStore

    @Inject
    lateinit var toggleCalendarSelectionStatusActionCreator: CalendarActionDispatcher

    @Inject
    lateinit var tracker: ActionDispatcher

    @Inject
    lateinit var selectableCalendarsEpoxyController: SelectableCalendarsEpoxyController

    @Inject
    lateinit var storeCheckedCalendarsActionCreator: StoreCheckedCalendarsActionCreator

    @Inject
    lateinit var storeCheckedCalendarsCompletedEventStore: CheckedCalendarsStore

    /**
     * Each row toggle becomes a dispatched action carrying the calendar id; the Epoxy list is not
     * changed here, only through later store state.
     */
    override fun onCalendarToggled(calendarId: Long) {
        toggleCalendarSelectionStatusActionCreator.dispatcher.dispatch(ToggleCalendarAction(calendarId))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ContactDetailActivitySelectCalendarBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Back stores the checked calendars, and finish() runs when the completion event arrives;
        // before the calendars have loaded, back finishes directly.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    storeCheckedCalendars()
                }
            },
        )

        // Toolbar navigation goes through the back dispatcher, so it takes the same
        // save-then-finish path as the system back button.
        binding.toolbar.setNavigationClickAction(R.drawable.ic_arrow_back) {
            onBackPressedDispatcher.onBackPressed()
        }
        selectableCalendarsEpoxyController.also { controller ->
            with(binding.recyclerView) {
                setController(controller)
                // The sticky header layout manager keeps models that the controller marks as
                // sticky headers pinned while the list scrolls.
                layoutManager = StickyHeaderLinearLayoutManager(this@SelectCalendarActivity)
            }
        }
        // Any state other than CalendarsState.Calendars becomes null through the safe cast, so the
        // controller then receives null data.
        selectCalendarScreenStateStore.state.observe(this) { screenState ->
            selectableCalendarsEpoxyController.setData(screenState as? CalendarsState.Calendars)
        }

        val completedEvents = storeCheckedCalendarsCompletedEventStore.events
        // repeatOnLifecycle collects completion events only while the activity is at least STARTED
        // and restarts collection when it returns to that state.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The tracked value is the number of checked calendar ids in the completion event,
                // for example 4 when four calendars are checked.
                completedEvents.collect { checkedCalendars ->
                    tracker.track(MemoTagEvent.MiscContact(checkedCalendars.selectedIds.size))
                    // Checked calendars that currently fail to sync
                    val syncProblemCalendars =
                        (selectCalendarScreenStateStore.state.value as? CalendarsState.Calendars)?.listSections
                            ?.asSequence()
                            ?.flatMap { it.itemViewProperties }
                            ?.filter { calendarItem ->
                                checkedCalendars.selectedIds.contains(calendarItem.id) && calendarItem.hasSyncProblem
                            }
                            ?.toList()

                    // Example: checked calendars A, B and C all have sync problems, so the result
                    // carries A's title and an other-than count of 2. If no checked calendar has a
                    // problem, or the state is not Calendars, no result is set.
                    syncProblemCalendars?.takeIf { it.isNotEmpty() }?.let { calendarItems ->
                        setResult(
                            Activity.RESULT_OK,
                            Intent()
                                .putExtra(KEY_SYNC_PROBLEM_REPRESENTATIVE_NAME, calendarItems.first().title)
                                .putExtra(KEY_SYNC_PROBLEM_OTHER_THAN_COUNT, calendarItems.size - 1),
                        )
                    }
                    // Finishing happens on every completion event, whether or not a result was
                    // set.
                    finish()
                }
            }
        }
        // Loading starts last, so the state observer is already attached when the first loaded
        // state is published.
        loadCalendarsActionCreator.execute()
    }

    /**
     * This stores only once the state is CalendarsState.Calendars. Before that, nothing is stored
     * and the screen finishes directly.
     */
    fun storeCheckedCalendars() {
        // The current state value is read at the time of the call, so the calendars stored are
        // whatever the list holds at that moment.
        val calendars = selectCalendarScreenStateStore.state.value as? CalendarsState.Calendars
        if (calendars != null) {
            storeCheckedCalendarsActionCreator.execute(calendars)
        } else {
            finish()
        }
    }

    companion object {
        /**
         * These are result extra keys: the title of the first checked calendar with a sync
         * problem, and how many more such calendars there are beyond it.
         */
        const val KEY_SYNC_PROBLEM_REPRESENTATIVE_NAME = "KEY_SYNC_PROBLEM_REPRESENTATIVE_NAME"
        const val KEY_SYNC_PROBLEM_OTHER_THAN_COUNT = "KEY_SYNC_PROBLEM_OTHER_THAN_COUNT"
    }
}
