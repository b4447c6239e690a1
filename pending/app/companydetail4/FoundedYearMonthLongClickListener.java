/*
 * On a long press, records a FOUNDED_YEAR_MONTH ContactActionEvent through the activity's tracker,
 * then copies the view model's foundedYearMonth value with the activity's copyToClipboard.
 */
package app.companydetail4;

import android.view.View;

import com.welrerio.feature.companydetail.CompanyInformationActivity;

import app.analytics.event.ActionDispatcher;
import app.analytics.event.ClipboardItemType;
import app.analytics.event.ContactActionEvent;
import app.analytics.event.Tracker;

public final class FoundedYearMonthLongClickListener implements View.OnLongClickListener {
    public final CompanyInformationActivity this$0;

    public FoundedYearMonthLongClickListener(CompanyInformationActivity companyInformationActivity) {
        this.this$0 = companyInformationActivity;
    }

    @Override
    public final boolean onLongClick(View view) {
        int defaultCount = CompanyInformationActivity.defaultCount;
        CompanyInformationActivity companyInformationActivity = this.this$0;
        Tracker tracker = companyInformationActivity.getTracker();
        // Tracking comes first and casts the tracker to ActionDispatcher; any other Tracker type
        // throws ClassCastException before the copy.
        ContactActionEvent event = new ContactActionEvent(ClipboardItemType.FOUNDED_YEAR_MONTH);
        ((ActionDispatcher) tracker).track(event);
        companyInformationActivity.copyToClipboard(companyInformationActivity.getViewModel().foundedYearMonth.value);
        // True consumes the long click, so no ordinary click follows.
        return true;
    }
}
