/*
 * On a long press, records a LATEST_SALES ContactActionEvent through the activity's tracker, then
 * copies the view model's latestSales value with the activity's copyToClipboard.
 */
package app.companydetail4;

import android.view.View;

import com.welrerio.feature.companydetail.CompanyInformationActivity;

import app.analytics.event.ActionDispatcher;
import app.analytics.event.ClipboardItemType;
import app.analytics.event.ContactActionEvent;
import app.analytics.event.Tracker;

public final class LatestSalesLongClickListener implements View.OnLongClickListener {
    public final CompanyInformationActivity this$0;

    public LatestSalesLongClickListener(CompanyInformationActivity companyInformationActivity) {
        this.this$0 = companyInformationActivity;
    }

    @Override
    public final boolean onLongClick(View view) {
        int defaultCount = CompanyInformationActivity.defaultCount;
        CompanyInformationActivity companyInformationActivity = this.this$0;
        Tracker tracker = companyInformationActivity.getTracker();
        // Tracking comes first and casts the tracker to ActionDispatcher; any other Tracker type
        // throws ClassCastException before the copy.
        ContactActionEvent event = new ContactActionEvent(ClipboardItemType.LATEST_SALES);
        ((ActionDispatcher) tracker).track(event);
        // Read from the view model at press time, so the current value is copied.
        companyInformationActivity.copyToClipboard(companyInformationActivity.getViewModel().latestSales.value);
        return true;
    }
}
