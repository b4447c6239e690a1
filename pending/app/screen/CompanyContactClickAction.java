package app.screen;

import functions.TwoArgFunction;
import functions.ZeroArgFunction;
import app.contacts.presentation.FollowingTabViewProperty;
import com.welrerio.domain.entity.ContactId;
import core.Unit;

/**
 * Click handler for one company contact row, sending its ContactId together with the current
 * target selection.
 */
public final class CompanyContactClickAction implements ZeroArgFunction {
    public final TwoArgFunction action;
    public final FollowingTabViewProperty.ContentState.CompanyContactListShown.CompanyContactListEntry.ContactItem item;
    public final FollowingTabViewProperty property;

    public CompanyContactClickAction(TwoArgFunction action,
            FollowingTabViewProperty.ContentState.CompanyContactListShown.CompanyContactListEntry.ContactItem item,
            FollowingTabViewProperty property) {
        this.action = action;
        this.item = item;
        this.property = property;
    }

    @Override
    public final Object invoke() {
        ContactId id = item.value.value;
        // Read at click time, so the action receives whatever target the property holds when the
        // row is tapped.
        FollowingTabViewProperty.TargetControl targetControl = property.targetControl;
        action.invoke(id, targetControl.currentTarget);
        return Unit.INSTANCE;
    }
}
