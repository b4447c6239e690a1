/*
 * Re-invokes the password-reset screen composable with a supplied composer, forwarding the
 * captured modifier, store, four callbacks and flags. The composer must be the first invoke
 * argument and the second must be an Integer, which is unboxed and discarded.
 */
package app.compose3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.passwordreset.PasswordResetStore;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentBlockLambda implements Function2 {
    public final int changedFlags;
    public final PasswordResetStore item;
    public final Modifier modifier;
    public final Function0 onDismiss;
    public final Function1 onAction;
    public final Function1 onChange;
    public final Function0 onRetry;

    /**
     * The two Function0 and two Function1 callbacks are stored as given; invoke passes them on in
     * this same order.
     */
    public ContentBlockLambda(Modifier modifier, PasswordResetStore item, Function0 onDismiss, Function1 onAction, Function1 onChange, Function0 onRetry, int changedFlags) {
        this.modifier = modifier;
        this.item = item;
        this.onDismiss = onDismiss;
        this.onAction = onAction;
        this.onChange = onChange;
        this.onRetry = onRetry;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        PasswordResetStore item = this.item;
        Function1 onAction = this.onAction;
        Function1 onChange = this.onChange;
        Function0 onRetry = this.onRetry;
        // Bit 0 is always set before the flags go through updateChangedFlags, whatever value was captured.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // Only the adjusted flags are passed; unlike the content composable, this screen takes no
        // second flag word.
        PasswordResetScreenKt.PasswordResetScreen(this.modifier, item, this.onDismiss, onAction, onChange, onRetry, composer, changed);
        return Unit.INSTANCE;
    }
}
