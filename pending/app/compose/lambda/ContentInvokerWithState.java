/*
 * Stores the arguments of one StatefulContent.invoke call, including a StateHolder and a
 * LatestCompanyContactItemBinding, and replays them each time it is invoked with a Composer. The
 * Composer is the only thing taken from the call; the second argument is ignored and Unit is
 * returned.
 */
package app.compose.lambda;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import appearance.LatestCompanyContactItemBinding;

import kotlin.Unit;

import state.StateHolder;

import androidx.compose.runtime.Composer;

public final class ContentInvokerWithState implements Function2 {
    public final Function0 scope;
    public final String text;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;
    public final StateHolder state;
    public final long elevation;
    public final LatestCompanyContactItemBinding shape;
    public final int flags;
    public final int changed;

    public ContentInvokerWithState(Function0 scope, String text, androidx.compose.ui.Modifier modifier, boolean enabled, StateHolder state, long elevation, LatestCompanyContactItemBinding shape, int flags, int changed) {
        this.scope = scope;
        this.text = text;
        this.modifier = modifier;
        this.enabled = enabled;
        this.state = state;
        this.elevation = elevation;
        this.shape = shape;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Arguments keep StatefulContent's order with the composer placed after shape; flags get
        // their lowest bit set before updateChangedFlags, so 0 becomes 1, while changed goes
        // through untouched.
        StatefulContent.invoke(scope, text, modifier, enabled, state, elevation, shape, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1), changed);
        return Unit.INSTANCE;
    }
}
