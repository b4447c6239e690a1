/*
 * Captures the arguments of one BasicContent.invoke call and replays that call whenever it is
 * invoked as a two-argument function with a Composer, returning Unit. Every stored value goes back
 * in constructor order, only the flags are altered on the way, and the second invoke argument is
 * not used.
 */
package app.compose.lambda;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

public final class ContentInvoker implements Function2 {
    public final Function0 scope;
    public final String text;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;
    public final long elevation;
    public final int flags;
    public final int changed;

    public ContentInvoker(Function0 scope, String text, androidx.compose.ui.Modifier modifier, boolean enabled, long elevation, int flags, int changed) {
        this.scope = scope;
        this.text = text;
        this.modifier = modifier;
        this.enabled = enabled;
        this.elevation = elevation;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The lowest bit is set before updateChangedFlags sees the mask, so flags of 4 become 5,
        // while changed is passed exactly as stored.
        BasicContent.invoke(scope, text, modifier, enabled, elevation, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1), changed);
        return Unit.INSTANCE;
    }
}
