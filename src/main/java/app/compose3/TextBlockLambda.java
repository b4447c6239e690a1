/*
 * Re-invokes the password field composable with a supplied composer, forwarding a captured
 * modifier, text, label and one-argument callback, plus the flags with bit 0 set through
 * updateChangedFlags.
 */
package app.compose3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextBlockLambda implements Function2 {
    public final int changedFlags;
    public final String text;
    public final Modifier modifier;
    public final String label;
    public final Function1 onSelect;

    /**
     * Arguments are stored as given; invoke passes them to the field in this same order, with the
     * flags last.
     */
    public TextBlockLambda(Modifier modifier, String text, String label, Function1 onSelect, int changedFlags) {
        this.modifier = modifier;
        this.text = text;
        this.label = label;
        this.onSelect = onSelect;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The second invoke argument must be a non-null Integer; it is unboxed and its value left
        // unused.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        Modifier modifier = this.modifier;
        String text = this.text;
        String label = this.label;
        Function1 onSelect = this.onSelect;
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        PasswordResetScreenKt.PasswordField(modifier, text, label, onSelect, composer, changed);
        return Unit.INSTANCE;
    }
}
