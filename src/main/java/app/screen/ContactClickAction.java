/*
 * On invoke, reads the id from a colleague contact item and the current target from the view
 * property's target control, then passes both to a two-argument action. Both values are read when
 * invoke runs.
 */
package app.screen;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import app.contacts.presentation.FollowingTabViewProperty;
import com.welrerio.domain.entity.ContactId;
import kotlin.Unit;

public final class ContactClickAction implements Function0 {
    public final Function2 action;
    public final FollowingTabViewProperty.ContentState.ColleagueContactListShown.ContactListEntry.ContactItem contactItem;
    public final FollowingTabViewProperty property;

    public ContactClickAction(Function2 action,
            FollowingTabViewProperty.ContentState.ColleagueContactListShown.ContactListEntry.ContactItem contactItem,
            FollowingTabViewProperty property) {
        this.action = action;
        this.contactItem = contactItem;
        this.property = property;
    }

    @Override
    public final Object invoke() {
        ContactId id = contactItem.getValue().getId();
        FollowingTabViewProperty.TargetControl targetControl = property.getTargetControl();
        // The id goes first and the target second, so action must take its parameters in that
        // order.
        action.invoke(id, targetControl.getCurrentTarget());
        return Unit.INSTANCE;
    }
}
