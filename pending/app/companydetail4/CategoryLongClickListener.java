/*
 * On a long press, logs a CATEGORY ContactActionEvent through the activity's tracker, then copies
 * the text of the category item this listener was built with.
 */
package app.companydetail4;

import android.view.View;

import com.welrerio.feature.companydetail.CompanyInformationActivity;

import app.analytics.event.ActionDispatcher;
import app.analytics.event.ClipboardItemType;
import app.analytics.event.ContactActionEvent;
import app.analytics.event.Tracker;
import app.companyinfo2.CompanyInformationViewProperty;

public final class CategoryLongClickListener implements View.OnLongClickListener {
    /**
     * Captured at construction, so each category view needs its own listener. Its value.value is
     * what gets copied, not a view-model field read at press time.
     */
    public final CompanyInformationViewProperty.Category $item;
    public final CompanyInformationActivity this$0;

    public CategoryLongClickListener(CompanyInformationActivity companyInformationActivity, CompanyInformationViewProperty.Category category) {
        this.this$0 = companyInformationActivity;
        this.$item = category;
    }

    @Override
    public final boolean onLongClick(View view) {
        int defaultCount = CompanyInformationActivity.defaultCount;
        CompanyInformationActivity companyInformationActivity = this.this$0;
        Tracker tracker = companyInformationActivity.getTracker();
        // Tracking precedes the copy; the cast to ActionDispatcher throws ClassCastException for
        // any other Tracker type.
        ContactActionEvent event = new ContactActionEvent(ClipboardItemType.CATEGORY);
        ((ActionDispatcher) tracker).track(event);
        companyInformationActivity.copyToClipboard(this.$item.value.value);
        // True consumes the long click.
        return true;
    }
}
