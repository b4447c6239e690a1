package app.compose.lambda;

import recompose.ComposeChangedFlags;

import lambdas.TwoArgFunction;
import lambdas.ZeroArgFunction;

import appearance.LatestCompanyContactItemBinding;

import lang.Unit;

import state.StateHolder;

import runtime.Composer;

/**
 * Captures every argument of one StatefulContent call, including state and shape, so the call can
 * be replayed with a fresh composer.
 */
public final class ContentInvokerWithState implements TwoArgFunction {
    public final ZeroArgFunction scope;
    public final String text;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;
    public final StateHolder state;
    public final long elevation;
    public final LatestCompanyContactItemBinding shape;
    public final int flags;
    public final int changed;

    public ContentInvokerWithState(ZeroArgFunction scope, String text, androidx.compose.ui.Modifier modifier, boolean enabled, StateHolder state, long elevation, LatestCompanyContactItemBinding shape, int flags, int changed) {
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
        // Arguments must follow StatefulContent's parameter order. Bit 0 is always set on flags
        // before changedFlags, and changedArg is ignored in favor of the captured changed.
        StatefulContent.invoke(scope, text, modifier, enabled, state, elevation, shape, composer, ComposeChangedFlags.changedFlags(flags | 1), changed);
        return Unit.INSTANCE;
    }
}
