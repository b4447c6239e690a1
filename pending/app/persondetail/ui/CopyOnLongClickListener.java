/*
 * Handles a long press by first tracking an analytics event and then copying text to the
 * clipboard. The kind given at construction picks the branch. Kind 0 casts the held activity to
 * PersonDetailActivity, tracks a name-copy event and copies the person's name. Any other kind
 * casts it to CompanyInformationActivity, tracks a memo clipboard event and copies the memo text.
 */
package app.persondetail.ui;

import android.view.View;

import app.analytics.event.ActionDispatcher;
import app.analytics.event.ClipboardItemType;
import app.analytics.event.ContactActionEvent;
import app.analytics.event.PersonItemCopyEvent;
import app.analytics.event.PersonItemType;
import app.analytics.event.Tracker;
import com.welrerio.domain.entity.Name;
import com.welrerio.domain.entity.Person;
import com.welrerio.feature.companydetail.CompanyInformationActivity;
import com.welrerio.legacy.presentation.persondetail.PersonDetailActivity;

public final class CopyOnLongClickListener implements View.OnLongClickListener {
    /**
     * Chooses the branch in onLongClick. It must match the real type of activity, or the cast in
     * that branch throws ClassCastException.
     */
    public final int kind;
    public final h.e_2 activity;

    public CopyOnLongClickListener(h.e_2 activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (this.kind) {
            case 0:
                Tracker tracker = ((PersonDetailActivity) this.activity).getTracker();
                ((ActionDispatcher) tracker).track(new PersonItemCopyEvent(PersonItemType.NAME));
                PersonDetailActivity personDetailActivity = (PersonDetailActivity) this.activity;
                Person person = personDetailActivity.getViewModel().getPerson();
                // With no loaded person, or a person without a name, the copy event is still
                // tracked but nothing reaches the clipboard.
                if (person != null) {
                    Name name = person.getName();
                    if (name != null) {
                        personDetailActivity.copyToClipboard(name.toString());
                    }
                }
                // Returning true marks the long press as consumed in both branches.
                return true;
            default:
                Tracker tracker2 = ((CompanyInformationActivity) this.activity).getTracker();
                ((ActionDispatcher) tracker2).track(new ContactActionEvent(ClipboardItemType.MEMO));
                CompanyInformationActivity companyInformationActivity = (CompanyInformationActivity) this.activity;
                companyInformationActivity.copyToClipboard(companyInformationActivity.getViewModel().memo.text);
                return true;
        }
    }
}
