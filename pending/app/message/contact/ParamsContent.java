package app.message.contact;

import app.chat.history.ThreadTitle;
import app.companysearch2.ViewedCompanyItemKt;
import androidx.compose.ui.Modifier;
import search.ui.ViewedCompanyViewProperty;

/**
 * Chooses between two composables by kind. Kind 0 draws ThreadComposablesKt.ThreadRow from a
 * ThreadTitle and an action. Any other kind draws ViewedCompanyItemKt.ViewedCompanyItem from a
 * Modifier and a ViewedCompanyViewProperty. There is no modifier field, so for that branch the
 * modifier travels in first.
 */
public final class ParamsContent implements ed0.p_2 {
    public final int changedFlags;
    public final int kind;
    public final Object first;
    public final Object second;

    public ParamsContent(int changedFlags, int kind, Object obj, Object obj2) {
        this.changedFlags = changedFlags;
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object y(Object composer, Object changed) {
        Integer changed2 = (Integer) changed;
        Object second = this.second;
        Object first = this.first;
        int kind = this.kind;
        switch (kind) {
            case 0:
                // Kind 0 unboxes changed with intValue and the other branch calls getClass. Both
                // throw NullPointerException on null, and neither uses the value.
                changed2.intValue();
                ThreadComposablesKt.ThreadRow((ThreadTitle) first, (ed0.a_2) second, (v1.j_2) composer, c4.c_2.A(this.changedFlags | 1));
                return pc0.b0_2.a;
            default:
                changed2.getClass();
                ViewedCompanyItemKt.ViewedCompanyItem((Modifier) first, (ViewedCompanyViewProperty) second, (v1.j_2) composer, c4.c_2.A(this.changedFlags | 1));
                return pc0.b0_2.a;
        }
    }
}
