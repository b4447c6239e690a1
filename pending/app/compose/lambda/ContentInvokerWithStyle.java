/*
 * Holds the arguments of one StyledContent.invoke call and repeats that call each time it is
 * invoked with a Composer, returning Unit. Besides the values the stateful variant carries it also
 * keeps a ResolveCardStateContinuation, and here the StateHolder sits in the field named shape and
 * the LatestCompanyContactItemBinding in the field named colors.
 */
package app.compose.lambda;

import cards.ResolveCardStateContinuation;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import appearance.LatestCompanyContactItemBinding;

import kotlin.Unit;

import state.StateHolder;

import androidx.compose.runtime.Composer;

public final class ContentInvokerWithStyle implements Function2 {
    public final Function0 scope;
    public final String text;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;
    public final ResolveCardStateContinuation style;
    public final StateHolder shape;
    public final long elevation;
    public final LatestCompanyContactItemBinding colors;
    public final int flags;
    public final int changed;

    public ContentInvokerWithStyle(Function0 scope, String text, androidx.compose.ui.Modifier modifier, boolean enabled, ResolveCardStateContinuation style, StateHolder shape, long elevation, LatestCompanyContactItemBinding colors, int flags, int changed) {
        this.scope = scope;
        this.text = text;
        this.modifier = modifier;
        this.enabled = enabled;
        this.style = style;
        this.shape = shape;
        this.elevation = elevation;
        this.colors = colors;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // As in the other invokers, flags | 1 goes through updateChangedFlags (6 becomes 7 first),
        // changed is passed as stored and changedArg is never read.
        StyledContent.invoke(scope, text, modifier, enabled, style, shape, elevation, colors, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1), changed);
        return Unit.INSTANCE;
    }
}
