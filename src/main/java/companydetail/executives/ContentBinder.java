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
 * Keeps the arguments of one ExecutiveContent call, so y can repeat it with the same values.
 */
public final class ContentBinder implements p_2 {

    public final f_2 modifier;

    public final DalnoLorState state;

    public final l_2 onAction;

    public final a_2 onEnter;

    public final a_2 onExit;

    public final int flags;

    public ContentBinder(f_2 modifier, DalnoLorState dalnoLorState, l_2 onAction, a_2 onEnter, a_2 onExit, int i) {
        this.modifier = modifier;
        this.state = dalnoLorState;
        this.onAction = onAction;
        this.onEnter = onEnter;
        this.onExit = onExit;
        this.flags = i;
    }

    @Override
    public final Object y(Object obj, Object obj2) {
        // Fails with ClassCastException unless the first argument is a j_2. The second must be a
        // non-null Integer, and its value is ignored.
        j_2 composer = (j_2) obj;
        ((Integer) obj2).getClass();
        // The lowest bit of flags is always set before c_2.A.
        int updateChangedFlags = c_2.A(this.flags | 1);
        CompanyExecutivesKt.ExecutiveContent(this.modifier, this.state, this.onAction, this.onEnter, this.onExit, composer, updateChangedFlags);
        return b0_2.a;
    }
}
