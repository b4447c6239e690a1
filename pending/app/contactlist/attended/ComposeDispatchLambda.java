/*
 * Defers one of three composable calls until it receives a composer and an Integer: a contact list
 * bottom navigation bar, a nested scroll content block, or a company detail top bar. The three
 * generic params are cast to the types each call needs, so their meaning changes with kind. Before
 * each call the stored flags are ORed with 1 and passed through c4.c_2.A. The incoming Integer is
 * only checked, never used.
 */
package app.contactlist.attended;

import app.ui.compose.b2_2;

import bottombar.BottomBarState;
import app.companydetail2.CompanyDetailTopBarKt;
import app.companydetail2.FollowScreensKt;

public final class ComposeDispatchLambda implements ed0.p_2 {
    public final int kind;
    public final androidx.compose.ui.Modifier modifier;
    public final int flags;
    public final Object param1;
    public final Object param2;
    public final Object param3;

    public ComposeDispatchLambda(androidx.compose.ui.Modifier modifier, Object param1, Object param2, Object param3, int flags, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.param1 = param1;
        this.param2 = param2;
        this.param3 = param3;
        this.flags = flags;
    }

    @Override // ed0.p_2
    public final Object y(Object obj, Object obj2) {
        // Kinds 0 and 1 pick the first two calls; any other value picks the top bar.
        switch (this.kind) {
            case 0:
                // The composer cast and the getClass call on the cast Integer both run before
                // drawing. They throw if either argument has the wrong type or the Integer is
                // null.
                v1.j_2 composer = (v1.j_2) obj;
                ((Integer) obj2).getClass();
                // Bit 0 is set on the stored flags each time; for example, flags 6 becomes 7
                // before c4.c_2.A sees it.
                int changed = c4.c_2.A(this.flags | 1);
                bg0.l0_2 param3Value = (bg0.l0_2) this.param3;
                ContactListComponents.BottomNavigationBar(this.modifier, (BottomBarState) this.param1, (DorveFenScreenListener) this.param2, param3Value, composer, changed);
                return pc0.b0_2.a;
            case 1:
                v1.j_2 composer2 = (v1.j_2) obj;
                ((Integer) obj2).getClass();
                int changed2 = c4.c_2.A(this.flags | 1);
                o2.j0_2 param2Value = (o2.j0_2) this.param2;
                d2.a_2 param3Value2 = (d2.a_2) this.param3;
                FollowScreensKt.nestedScrollContent(this.modifier, (b2_2) this.param1, param2Value, param3Value2, composer2, changed2);
                return pc0.b0_2.a;
            default:
                v1.j_2 composer3 = (v1.j_2) obj;
                ((Integer) obj2).intValue();
                int changed3 = c4.c_2.A(this.flags | 1);
                // Here param3 must be an ed0.a_2, while the other branches store different types
                // in it.
                CompanyDetailTopBarKt.CompanyDetailTopBar(this.modifier, (String) this.param1, (String) this.param2, (ed0.a_2) this.param3, composer3, changed3);
                return pc0.b0_2.a;
        }
    }
}
