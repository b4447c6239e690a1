/*
 * Shows a week-paged date strip with the events of the selected day, and returns a tapped event to
 * the caller as the activity result. onCreate wires the views and observes two stores. The date
 * store's state updates the month label and week strip and starts loading events for the selected
 * date. The event store's state drives the loading, empty and list views. Date changes come from a
 * day tap through onSelect or from the week strip settling on a new snapped page, and both go
 * through changeSelectedDateActionCreator.
 */
package com.welrerio.feature.contactdetail.selectschedule

import app.analytics.event.ActionDispatcher
import app.analytics.event.PersonDetailEvent
import app.analytics.event.VariantTapEvent
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.format.DateFormat
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import baseui.BaseActivity
import bindings.ContactDetailActivitySelectScheduleBinding
import calendarday.CalendarDate
import com.welrerio.R
import com.welrerio.domain.entity.ScheduleEvent
import com.welrerio.feature.contactdetail.selectschedule.list.ScheduleEventsEpoxyController
import java.util.Calendar
import javax.inject.Inject
import schedule.flux.LoadCalendarActionCreator
import schedule.flux.LoadScheduleEventActionCreator
import schedule.flux.ScheduleEventStore
import schedulestore.ScheduleEventViewItem
import schedule.flux.ScheduleSelectStore
import schedulestore.ScheduleSelectViewItem
import selecteddate.ChangeSelectedDateActionCreator
import app.toolbar.setNavigationClickAction
import app.contact.calendar.ScheduleEventListener
import app.contact.calendar.ScheduleSelectListener
import app.contact.calendar.WeekAdapter

internal class SelectScheduleActivity : BaseActivity(), ScheduleSelectListener, ScheduleEventListener {
    @Inject
    lateinit var loadCalendarDatesActionCreator: LoadCalendarActionCreator

    @Inject
    lateinit var changeSelectedDateActionCreator: ChangeSelectedDateActionCreator

    @Inject
    lateinit var calendarDatesStore: ScheduleSelectStore

    /**
     * Called with the selected date in onDatedChanged to load that day's events.
     */
    @Inject
    lateinit var scheduleEventsStore: LoadScheduleEventActionCreator

    @Inject
    lateinit var scheduleListStateStore: ScheduleEventStore

    @Inject
    lateinit var weeksListAdapter: WeekAdapter

    @Inject
    lateinit var scheduleEventsEpoxyController: ScheduleEventsEpoxyController

    @Inject
    lateinit var tracker: ActionDispatcher

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is the receiver inside run, so the binding extensions onDatedChanged and
        // onScheduleListChanged can be called directly from the observers.
        ContactDetailActivitySelectScheduleBinding.inflate(layoutInflater).run {
            setContentView(root)

            with(toolbar) {
                setNavigationClickAction(R.drawable.ic_arrow_back) { finish() }
            }

            // Labels are computed at runtime, so they follow the device locale.
            textSunday.text = formatWeekdayName(Calendar.SUNDAY)
            textMonday.text = formatWeekdayName(Calendar.MONDAY)
            textTuesday.text = formatWeekdayName(Calendar.TUESDAY)
            textWednesday.text = formatWeekdayName(Calendar.WEDNESDAY)
            textThursday.text = formatWeekdayName(Calendar.THURSDAY)
            textFriday.text = formatWeekdayName(Calendar.FRIDAY)
            textSaturday.text = formatWeekdayName(Calendar.SATURDAY)

            cancel.setOnClickListener { finish() }

            weeksRecyclerView.adapter = weeksListAdapter
            weeksRecyclerView.layoutManager =
                LinearLayoutManager(this@SelectScheduleActivity, RecyclerView.HORIZONTAL, false)
            scheduleEventsRecyclerView.setController(scheduleEventsEpoxyController)
            // Makes the week strip settle one page at a time and installs the scroll listener that
            // turns a settled page into a date selection.
            WeeksSnapHelper(this, this@SelectScheduleActivity).attachToRecyclerView(weeksRecyclerView)
            // With no item animator, event rows are swapped without animation when setData
            // replaces them.
            scheduleEventsRecyclerView.itemAnimator = null

            calendarDatesStore.liveData.observe(this@SelectScheduleActivity) { onDatedChanged(ScheduleSelectViewItem.from(it)) }
            scheduleListStateStore.liveData.observe(this@SelectScheduleActivity) { onScheduleListChanged(ScheduleEventViewItem.from(it)) }

            // Started after both observers are registered, so the resulting date state reaches
            // onDatedChanged and from there triggers the event load.
            loadCalendarDatesActionCreator.execute()
        }
    }

    /**
     * Records the tap on another day, then changes the selection; the new selection reaches the UI
     * through the date store's observer.
     */
    override fun onSelect(calendarDate: CalendarDate) {
        tracker.dispatch(PersonDetailEvent.PersonDetailEvent3(PersonDetailEvent.PersonDetailEvent3Type.OTHER_DAY))
        changeSelectedDateActionCreator.onChangeSelectedDate(calendarDate)
    }

    /**
     * スケジュールリストの項目を選択した時の処理
     */
    override fun onEvent(scheduleEvent: ScheduleEvent) {
        tracker.dispatch(VariantTapEvent(2))
        // The caller opts into a confirmation with this extra; when it is absent the event is
        // returned at once.
        if (intent.getBooleanExtra("KEY_SHOULD_WARNING_OVERWRITING", false)) {
            AlertDialog.Builder(this).run {
                setMessage(R.string.contact_detail_confirm_overwrite_editing_contact_text)
                setPositiveButton(R.string.common_ok_text) { dialog: DialogInterface, _: Int ->
                    dialog.dismiss()
                    val result = Intent().apply { putExtra("KEY_SCHEDULE_EVENT_SELECTED", scheduleEvent) }
                    setResult(RESULT_OK, result)
                    finish()
                }
                setNegativeButton(R.string.common_cancel_text) { _: DialogInterface, _: Int ->
                }
                // Back press and outside taps do not close the dialog, so only OK or Cancel ends
                // it; Cancel leaves the screen open with no result set.
                setCancelable(false)
                show()
            }
        } else {
            // Same result as the dialog's OK path: the chosen event under
            // KEY_SCHEDULE_EVENT_SELECTED with RESULT_OK.
            val result = Intent().apply { putExtra("KEY_SCHEDULE_EVENT_SELECTED", scheduleEvent) }
            setResult(RESULT_OK, result)
            finish()
        }
    }

    /**
     * Runs for every date store state: refreshes the month label and week list; with no selected
     * date the event list is left as it is.
     */
    private fun ContactDetailActivitySelectScheduleBinding.onDatedChanged(
        viewItem: ScheduleSelectViewItem
    ) {
        yearAndMonth.text = viewItem.yearAndMonth
        weeksListAdapter.submitList(viewItem.calendarDates)
        // The selected day's events are loaded each time the selection changes.
        viewItem.selectedDate?.let { scheduleEventsStore.execute(it) }
    }

    private fun ContactDetailActivitySelectScheduleBinding.onScheduleListChanged(
        viewItem: ScheduleEventViewItem
    ) {
        // Each state sets both the loading view and the empty text, so any transition leaves one
        // consistent display. Normal replaces the event rows and NoScheduleEvents clears them.
        // Loading keeps the previous rows.
        when (viewItem) {
            is ScheduleEventViewItem.Loading -> {
                loadingLayout.root.visibility = View.VISIBLE
                loadingLayout.progressBar.show()
                txtNoScheduleEvent.visibility = View.GONE
            }
            is ScheduleEventViewItem.NoScheduleEvents -> {
                loadingLayout.root.visibility = View.GONE
                loadingLayout.progressBar.hide()
                scheduleEventsEpoxyController.setData(null)
                txtNoScheduleEvent.visibility = View.VISIBLE
            }
            is ScheduleEventViewItem.Normal -> {
                loadingLayout.root.visibility = View.GONE
                loadingLayout.progressBar.hide()
                scheduleEventsEpoxyController.setData(viewItem.scheduleItems)
                txtNoScheduleEvent.visibility = View.GONE
            }
        }
    }

    /**
     * Pager-style snapping for the week strip; it keeps the binding and activity so its scroll
     * listener can read the adapter list and dispatch date changes.
     */
    private class WeeksSnapHelper(
        private val binding: ContactDetailActivitySelectScheduleBinding,
        private val activity: SelectScheduleActivity
    ) : PagerSnapHelper() {

        override fun attachToRecyclerView(recyclerView: RecyclerView?) {
            super.attachToRecyclerView(recyclerView)
            // The listener goes on the binding's week list, which is the same view onCreate passes
            // in.
            binding.weeksRecyclerView.addOnScrollListener(SelectedDateScrollListener(activity, this))
        }

        private class SelectedDateScrollListener(
            private val activity: SelectScheduleActivity,
            private val snapHelper: WeeksSnapHelper
        ) : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(
                recyclerView: RecyclerView,
                newState: Int
            ) {
                // Index of the currently selected item in the adapter list, or -1 when none is
                // selected.
                val currentPosition = activity.weeksListAdapter.currentList.indexOfFirst { it.isSelected }
                // Zero velocity asks for the position the layout would snap to from where it
                // currently rests.
                val snapPosition = snapHelper.findTargetSnapPosition(
                    recyclerView.layoutManager as LinearLayoutManager,
                    0, 0
                )
                // Nothing to do when the snap target already holds the selection, for example
                // after a tap moved the selection there.
                if (currentPosition == snapPosition) return
                when (newState) {
                    // Only a settled scroll changes the date; dragging and settling states fall
                    // through.
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        // A null item at the snap position ends the handler without a change.
                        val date = (activity.weeksListAdapter.currentList[snapPosition]
                            ?: return).date
                        activity.changeSelectedDateActionCreator.onChangeSelectedDate(date)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Sets the weekday on the current date's calendar and formats it with "EEE", giving the
         * abbreviated name in the default locale, such as "Mon" for Calendar.MONDAY in English.
         */
        private fun formatWeekdayName(weekday: Int): CharSequence = Calendar.getInstance().let { calendar ->
            calendar.set(Calendar.DAY_OF_WEEK, weekday)
            DateFormat.format("EEE", calendar)
        }
    }
}
