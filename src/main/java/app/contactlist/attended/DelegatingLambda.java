package app.contactlist.attended;

import contactitem.ContactId2;
import contactitem.ContactItemViewProperty;
import app.contacts.presentation.FollowingTabViewProperty;

/**
 * Kind 0 expects the screen listener and a ContactItemViewProperty. Any other kind expects an
 * ed0.l_2 and a ContactEntry.
 */
public final class DelegatingLambda implements ed0.a_2 {
    public final int kind;
    public final Object target;
    public final Object argument;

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
                ContactItemViewProperty contactViewProp = (ContactItemViewProperty) wrapper;
                ((DorveFenScreenListener) targetRef).onContactClicked.l(contactViewProp.id);
                return pc0.b0_2.a;
            default:
                FollowingTabViewProperty.ContentState.ColleagueContactListShown.Item.ContactEntry contactListEntry =
                    (FollowingTabViewProperty.ContentState.ColleagueContactListShown.Item.ContactEntry) wrapper;
                // Only the entry's contact id reaches the action.
                ContactId2 contactId = contactListEntry.contact.id;
                ed0.l_2 enterAction = (ed0.l_2) targetRef;
                enterAction.l(contactId);
                return pc0.b0_2.a;
        }
    }
}
