/*
 * Redraws the password-reset back button with a supplied composer, passing the captured flags with
 * bit 0 set through updateChangedFlags; the second invoke argument only has to be an Integer.
 */
package app.compose3;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SingleFlagLambda implements Function2 {
    public final int changedFlags;

    public SingleFlagLambda(int changedFlags) {
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // This callee takes the flags before the composer.
        PasswordResetScreenKt.BackButton(changed, composer);
        return Unit.INSTANCE;
    }
}
