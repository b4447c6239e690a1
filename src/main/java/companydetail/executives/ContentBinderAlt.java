/*
 * Keeps an ExecutiveContent call's modifier, state, callbacks and flags so Compose can repeat the
 * call with the Composer it supplies, returning Unit each time.
 */
package companydetail.executives;

import androidx.compose.ui.Modifier;

import domain.state.DalnoLorState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

public final class ContentBinderAlt implements Function2 {

    public final Modifier modif;
    public final DalnoLorState state;
    public final Function1 onAction;
    public final Function0 onEnter;
    public final Function0 onExit;
    public final int flags;

    public ContentBinderAlt(Modifier modifier, DalnoLorState state, Function1 action, Function0 enter, Function0 exit, int i) {
        this.modif = modifier;
        this.state = state;
        onAction = action;
        onEnter = enter;
        onExit = exit;
        flags = i;
    }

    @Override
    public final Object invoke(Object composer0, Object flags0) {
        // A non-Composer first argument throws ClassCastException; the second must be a non-null
        // Integer, whose value is not read.
        Composer composer = (Composer) composer0;
        ((Integer) flags0).getClass();
        // The lowest flag bit is forced on, so flags 2 become 3 before updateChangedFlags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        CompanyExecutivesKt.ExecutiveContent(this.modif, this.state, this.onAction, this.onEnter, this.onExit, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
