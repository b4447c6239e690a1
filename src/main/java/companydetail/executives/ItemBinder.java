/*
 * Captures a DalnoLor call so Compose can rerun it with the Composer passed to invoke, returning
 * Unit. Each run reuses the stored modifier, content state, action and enter callbacks, with the
 * stored flags' lowest bit set.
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

/**
 * Keeps the arguments of an DalnoLor call. It takes only ContentShown state and no exit
 * callback.
 */
public final class ItemBinder implements Function2 {

    public final Modifier modifier;

    public final DalnoLorState.ContentShown contentShown;

    public final Function1 onAction;

    public final Function0 onEnter;

    public final int flags;

    public ItemBinder(Modifier modifier, DalnoLorState.ContentShown contentShown, Function1 onAction, Function0 onEnter, int i) {
        this.modifier = modifier;
        this.contentShown = contentShown;
        this.onAction = onAction;
        this.onEnter = onEnter;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object composer0, Object flags0) {

        // Casting fails with ClassCastException on a non-Composer; a null second argument throws
        // NullPointerException, and its integer value is never read.
        Composer composer = (Composer) composer0;
        ((Integer) flags0).getClass();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // Fields are copied to locals and passed in DalnoLor's parameter order: modifier, state,
        // action, enter.
        Modifier modifier = this.modifier;
        DalnoLorState.ContentShown contentShown = this.contentShown;
        Function1 onAction = this.onAction;
        Function0 onEnter = this.onEnter;

        CompanyExecutivesKt.DalnoLor(modifier, contentShown, onAction, onEnter, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
