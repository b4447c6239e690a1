/*
 * Captures the arguments of one DalnoLorItemsKt.executiveTable call: a modifier, an rc0.b_2 value,
 * an l_2 callback and two a_2 callbacks. y casts its first argument to j_2, sets the low bit of
 * changedFlags, makes the call and returns b0_2.a.
 */
package contact.detail.compose;

import androidx.compose.ui.Modifier;
import c4.c_2;
import ed0.a_2;
import ed0.l_2;
import ed0.p_2;
import pc0.b0_2;
import rc0.b_2;
import v1.j_2;

public final class ToggleComposable implements p_2 {
    public final Modifier modifier;
    public final b_2 toggleState;
    public final l_2 onToggle;
    public final a_2 onPrimary;
    public final a_2 onSecondary;
    /**
     * Only the lowest bit is altered before use; every other bit goes to c_2.A as given.
     */
    public final int changedFlags;

    public ToggleComposable(Modifier modifier, b_2 toggleState, l_2 onToggle, a_2 onPrimary, a_2 onSecondary, int changedFlags) {
        this.modifier = modifier;
        this.toggleState = toggleState;
        this.onToggle = onToggle;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object y(Object obj, Object arg) {
        j_2 composer = (j_2) obj;
        int changed = c_2.A(changedFlags | 1);
        a_2 onPrimary = this.onPrimary;
        a_2 onSecondary = this.onSecondary;
        // onPrimary and onSecondary keep their constructor order here, so swapping them at
        // construction swaps them in the call.
        DalnoLorItemsKt.executiveTable(modifier, toggleState, onToggle, onPrimary, onSecondary, composer, changed);
        return b0_2.a;
    }
}
