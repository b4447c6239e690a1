/*
 * Holds the arguments of an ExecutiveContent call so Compose can rerun it with a new Composer. The
 * state, action callback and enter and exit callbacks are passed unchanged on each run, and invoke
 * returns Unit.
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

public final class ContentBinder implements Function2 {

    public final Modifier modifier;

    public final DalnoLorState state;

    public final Function1 onAction;

    public final Function0 onEnter;

    public final Function0 onExit;

    /**
     * Changed flags from the first call; invoke sets the lowest bit before updateChangedFlags
     * processes them.
     */
    public final int flags;

    public ContentBinder(Modifier modifier, DalnoLorState dalnoLorState, Function1 onAction, Function0 onEnter, Function0 onExit, int i) {
        this.modifier = modifier;
        this.state = dalnoLorState;
        this.onAction = onAction;
        this.onEnter = onEnter;
        this.onExit = onExit;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Fails with ClassCastException unless the first argument is a Composer. The second must be a
        // non-null Integer, and its value is ignored.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Stored flags 4 become 5 here, while an odd value such as 5 stays unchanged.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        CompanyExecutivesKt.ExecutiveContent(this.modifier, this.state, this.onAction, this.onEnter, this.onExit, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
