package companydetail.executives;

import androidx.compose.ui.f_2;

import domain.state.DalnoLorState;

import ed0.a_2;
import ed0.l_2;
import ed0.p_2;

import c4.c_2;

import pc0.b0_2;

import v1.j_2;

/**
 * Makes the same ExecutiveContent call as ContentBinder. Arguments go through unchanged and in the
 * same order.
 */
public final class ContentBinderAlt implements p_2 {

    public final f_2 modif;
    public final DalnoLorState state;
    public final l_2 onAction;
    public final a_2 onEnter;
    public final a_2 onExit;
    public final int flags;

    public ContentBinderAlt(f_2 modifier, DalnoLorState state, l_2 action, a_2 enter, a_2 exit, int i) {
        this.modif = modifier;
        this.state = state;
        onAction = action;
        onEnter = enter;
        onExit = exit;
        flags = i;
    }

    @Override
    public final Object y(Object composer0, Object flags0) {
        // A null second argument throws NullPointerException; otherwise only its type is checked.
        j_2 composer = (j_2) composer0;
        ((Integer) flags0).getClass();
        // The stored flags with bit 0 forced on.
        int updateChangedFlags = c_2.A(this.flags | 1);
        CompanyExecutivesKt.ExecutiveContent(this.modif, this.state, this.onAction, this.onEnter, this.onExit, composer, updateChangedFlags);
        return b0_2.a;
    }
}
