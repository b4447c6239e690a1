/*
 * On a long press, logs an INDUSTRY ContactActionEvent. It then builds an IndustryLabel from the
 * activity and the view model's industryMain and industrySub values, and copies that label's text
 * with the activity's copyToClipboard.
 */
package app.companydetail4;

import android.view.View;

import com.welrerio.feature.companydetail.CompanyInformationActivity;

import app.analytics.event.ActionDispatcher;
import app.analytics.event.ClipboardItemType;
import app.analytics.event.ContactActionEvent;
import app.analytics.event.Tracker;
import companyinfo.LongClickField;
import app.navigation2.IndustryLabel;

public final class IndustryLongClickListener implements View.OnLongClickListener {
    public final CompanyInformationActivity this$0;

    public IndustryLongClickListener(CompanyInformationActivity companyInformationActivity) {
        this.this$0 = companyInformationActivity;
    }

    @Override
    public final boolean onLongClick(View view) {
        int defaultCount = CompanyInformationActivity.defaultCount;
        CompanyInformationActivity companyInformationActivity = this.this$0;
        Tracker tracker = companyInformationActivity.getTracker();
        ClipboardItemType itemType = ClipboardItemType.INDUSTRY;
        // Tracking precedes the copy; the cast to ActionDispatcher throws ClassCastException for
        // any other Tracker type.
        ContactActionEvent event = new ContactActionEvent(itemType);
        ((ActionDispatcher) tracker).track(event);
        LongClickField longClickField = companyInformationActivity.getViewModel().industryMain;
        LongClickField item = companyInformationActivity.getViewModel().industrySub;
        String mainValue = longClickField.value;
        String subValue = item.value;
        // Both parts are read when the press happens and combined by IndustryLabel. The copied
        // text is its label field, not either raw value.
        companyInformationActivity.copyToClipboard(new IndustryLabel(companyInformationActivity, mainValue, subValue).label);
        // True consumes the long click.
        return true;
    }
}
