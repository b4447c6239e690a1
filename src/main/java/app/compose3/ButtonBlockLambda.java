/*
 * Re-invokes the password-reset content composable with a supplied composer, forwarding a captured
 * modifier, view state, four callbacks and two flag words. Captured values are read into locals
 * and passed in the constructor's own order.
 */
package app.compose3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.password.reset.PasswordResetViewProperty;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ButtonBlockLambda implements Function2 {
    public final int changedFlags;
    public final PasswordResetViewProperty state;
    public final Modifier modifier;
    public final Function0 onDismiss;
    public final Function1 onSubmit;
    public final int secondaryFlags;
    public final Function1 onValueChange;
    public final Function0 onClick;

    /**
     * Arguments map one to one onto fields; the two int flags come last.
     */
    public ButtonBlockLambda(Modifier modifier, PasswordResetViewProperty state, Function0 onClick, Function1 onValueChange, Function1 onSubmit, Function0 onDismiss, int changedFlags, int secondaryFlags) {
        this.modifier = modifier;
        this.state = state;
        this.onClick = onClick;
        this.onValueChange = onValueChange;
        this.onSubmit = onSubmit;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
        this.secondaryFlags = secondaryFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The invoke arguments are a composer and a boxed Integer; the Integer must be non-null
        // but its value is never read.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        Modifier modifier = this.modifier;
        PasswordResetViewProperty state = this.state;
        Function0 onClick = this.onClick;
        Function1 onValueChange = this.onValueChange;
        Function1 onSubmit = this.onSubmit;
        // Only changedFlags gets bit 0 set and goes through updateChangedFlags. secondaryFlags is passed on
        // unchanged.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int secondaryFlags = this.secondaryFlags;
        // Both flag words follow the composer, the adjusted one first.
        PasswordResetScreenKt.PasswordResetContent(modifier, state, onClick, onValueChange, onSubmit, this.onDismiss, composer, changed, secondaryFlags);
        return Unit.INSTANCE;
    }
}
