/*
 * Defers one of three composable rows until y receives a composer and an Integer: a registered
 * sub-header, a followed company row, or a viewed-state block. The general constructor takes kind
 * explicitly, while the second constructor fixes kind to 1 for a company item. In every branch the
 * stored flags get bit 0 set and pass through c4.c_2.A, and the Integer is only checked for null.
 */
package app.contactlist.attended;

import androidx.compose.ui.Modifier;

import solberex.ViewedTelvaViaState;
import app.screen.FollowingComponents;
import app.contacts.presentation.FollowingTabViewProperty;
import app.companysearch2.ViewedTelvaViaKt;

/**
 * content depends on kind: 0 needs an ed0.a_2, 1 needs a Company item, and any other value needs a
 * ViewedTelvaViaState. A mismatch throws ClassCastException only when y runs.
 */
public final class IconComposeLambda implements ed0.p_2 {
    public final int kind;
    public final Modifier modifier;
    public final Object content;
    public final int flags;

    /**
     * This constructor takes flags first and kind second, unlike the company constructor below.
     * Swapping the two ints selects the wrong branch.
     */
    public IconComposeLambda(int flags, int kind, Modifier modifier, Object content) {
        this.kind = kind;
        this.modifier = modifier;
        this.content = content;
        this.flags = flags;
    }

    @Override // ed0.p_2
    public final Object y(Object obj, Object obj2) {
        int index = this.kind;
        v1.j_2 composer = (v1.j_2) obj;
        Integer num = (Integer) obj2;
        switch (index) {
            case 0:
                num.getClass();
                // RegisteredSubHeader takes the flags before the modifier and the composer last,
                // an order that differs from the other two branches.
                ContactListComponents.RegisteredSubHeader(c4.c_2.A(this.flags | 1), this.modifier, (ed0.a_2) this.content, composer);
                return pc0.b0_2.a;
            case 1:
                num.intValue();
                int changed = c4.c_2.A(this.flags | 1);
                FollowingComponents.CompanyItemRow((FollowingTabViewProperty.ContentState.ColleagueContactListShown.Item.Company) this.content, this.modifier, composer, changed);
                return pc0.b0_2.a;
            default:
                num.getClass();
                int changed2 = c4.c_2.A(this.flags | 1);
                ViewedTelvaViaKt.viewedTelvaVia(this.modifier, (ViewedTelvaViaState) this.content, composer, changed2);
                return pc0.b0_2.a;
        }
    }

    /**
     * Kind is fixed at 1, so y always draws a company row from this item.
     */
    public IconComposeLambda(FollowingTabViewProperty.ContentState.ColleagueContactListShown.Item.Company company, Modifier modifier, int flags) {
        this.kind = 1;
        this.content = company;
        this.modifier = modifier;
        this.flags = flags;
    }
}
