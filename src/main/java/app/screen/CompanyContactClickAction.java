/*
 * On invoke, reads the contact id from a company contact item and the current target from the view
 * property's target control, then passes both to a two-argument action. Both values are read when
 * invoke runs, not when the action is built.
 */
package app.screen;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import app.contacts.presentation.FollowingTabViewProperty;
import com.welrerio.domain.entity.ContactId;
import kotlin.Unit;

public final class CompanyContactClickAction implements Function0 {
    public final Function2 action;
    public final FollowingTabViewProperty.ContentState.CompanyContactListShown.CompanyContactListEntry.CompanyContactItem item;
    public final FollowingTabViewProperty property;

    public CompanyContactClickAction(Function2 action,
            FollowingTabViewProperty.ContentState.CompanyContactListShown.CompanyContactListEntry.CompanyContactItem item,
            FollowingTabViewProperty property) {
        this.action = action;
        this.item = item;
        this.property = property;
    }

    @Override
    public final Object invoke() {
        ContactId id = item.getValue().getId();
        FollowingTabViewProperty.TargetControl targetControl = property.getTargetControl();
        // The id goes first and the target second, so action must take its parameters in that
        // order.
        action.invoke(id, targetControl.getCurrentTarget());
        return Unit.INSTANCE;
    }
}
