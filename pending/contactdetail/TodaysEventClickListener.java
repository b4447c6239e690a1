/*
 * Click listener that ties one schedule event to its Epoxy controller and, on click, hands both,
 * plus the clicked view, to the controller's static onEventClick.
 */
package contactdetail;

import android.view.View;

import com.welrerio.domain.entity.ScheduleEvent;
import com.welrerio.feature.contactdetail.list.TodaysEventEpoxyController;

public final class TodaysEventClickListener implements View.OnClickListener {

    public final TodaysEventEpoxyController controller;

    public final ScheduleEvent scheduleEvent;

    public TodaysEventClickListener(TodaysEventEpoxyController todaysEventEpoxyController, ScheduleEvent scheduleEvent) {
        this.controller = todaysEventEpoxyController;
        this.scheduleEvent = scheduleEvent;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TodaysEventEpoxyController todaysEventEpoxyController = this.controller;
        ScheduleEvent scheduleEvent = this.scheduleEvent;
        // onEventClick is static and takes the controller as an argument, so the listener must
        // keep its own reference to that controller.
        TodaysEventEpoxyController.onEventClick(todaysEventEpoxyController, scheduleEvent, view);
    }
}
