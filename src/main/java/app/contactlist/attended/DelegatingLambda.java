/*
 * Forwards a contact click by reading the contact id from argument and passing it to a callback
 * taken from target. Kind 0 goes through the screen listener's onContactClicked function. Every
 * other kind calls target itself as the one-argument function. Both paths pass only the id, never
 * the whole item, and return Unit.
 */
package app.contactlist.attended;

import com.welrerio.domain.entity.ContactId;
import contactitem.ContactItemViewProperty;
import app.contacts.presentation.FollowingTabViewProperty;

/**
 * Kind 0 expects the screen listener and a ContactItemViewProperty. Any other kind expects a
 * one-argument function and a contact item entry of the colleague list.
 */
public final class DelegatingLambda implements kotlin.jvm.functions.Function0<Object> {
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * Parameters arrive as handler, kind, item and are stored as target, kind, argument.
     */
    public DelegatingLambda(Object handler, int delegateType, Object dataItem) {
        this.kind = delegateType;
        this.target = handler;
        this.argument = dataItem;
    }

    @Override
    public final Object invoke() {
        int index = this.kind;
        Object wrapper = this.argument;
        Object targetRef = this.target;

        switch (index) {
            case 0:
                // getOnContactClicked is called each time invoke runs, so whatever function the
                // listener returns at that moment receives the id.
                ContactItemViewProperty contactViewProp = (ContactItemViewProperty) wrapper;
                ((DorveFenScreenListener) targetRef).getOnContactClicked().invoke(contactViewProp.getId());
                return kotlin.Unit.INSTANCE;
            default:
                FollowingTabViewProperty.ContentState.ColleagueContactListShown.ContactListEntry.ContactItem contactListEntry =
                    (FollowingTabViewProperty.ContentState.ColleagueContactListShown.ContactListEntry.ContactItem) wrapper;
                // The id comes from the entry's wrapped value, one level deeper than in kind 0.
                ContactId contactId = contactListEntry.getValue().getId();
                kotlin.jvm.functions.Function1 enterAction = (kotlin.jvm.functions.Function1) targetRef;
                enterAction.invoke(contactId);
                return kotlin.Unit.INSTANCE;
        }
    }
}
