/*
 * Stores the arguments of one EditContactField call and replays that call on each invoke with the
 * given Composer. The arguments are three strings, an int count, a one-argument callback and a
 * modifier.
 */
package app.compose.wrapper;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LabeledComposableWrapper implements Function2 {
    public final String text;
    public final String subtext;
    public final int count;
    public final String label;
    public final Function1 action;
    public final Modifier modifier;
    public final int changedFlags;

    public LabeledComposableWrapper(String text, String subtext, int count, String label, Function1 action, Modifier modifier, int changedFlags) {
        this.text = text;
        this.subtext = subtext;
        this.count = count;
        this.label = label;
        this.action = action;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The changed argument only has to be non-null. The flags passed on are the stored
        // changedFlags with bit 0 set, run through updateChangedFlags.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ContactEditField.EditContactField(text, subtext, this.count, label, action, modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
