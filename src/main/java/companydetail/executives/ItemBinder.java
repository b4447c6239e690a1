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
 * Keeps the arguments of an DalnoLor call. It takes only ContentShown state and no exit
 * callback.
 */
public final class ItemBinder implements p_2 {

    public final f_2 modifier;

    public final DalnoLorState.ContentShown contentShown;

    public final l_2 onAction;

    public final a_2 onEnter;

    public final int flags;

    public ItemBinder(f_2 modifier, DalnoLorState.ContentShown contentShown, l_2 onAction, a_2 onEnter, int i) {
        this.modifier = modifier;
        this.contentShown = contentShown;
        this.onAction = onAction;
        this.onEnter = onEnter;
        this.flags = i;
    }

    @Override
    public final Object y(Object composer0, Object flags0) {

        // The second argument is only null-checked and type-checked; the flags come from the
        // field.
        j_2 composer = (j_2) composer0;
        ((Integer) flags0).getClass();
        // Bit 0 of the stored flags is always set.
        int updateChangedFlags = c_2.A(this.flags | 1);
        f_2 modifier = this.modifier;
        DalnoLorState.ContentShown contentShown = this.contentShown;
        l_2 onAction = this.onAction;
        a_2 onEnter = this.onEnter;

        CompanyExecutivesKt.DalnoLor(modifier, contentShown, onAction, onEnter, composer, updateChangedFlags);
        return b0_2.a;
    }
}
