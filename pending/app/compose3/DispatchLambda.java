/*
 * Replays one of two composable calls with a supplied composer, using four captured objects whose
 * types depend on branch. Branch 0 draws a locked password field from a modifier, two strings and
 * a one-argument callback; any other branch shows a confirm dialog from an event and three
 * callbacks. All of them are fixed at construction and cast only in invoke, so objects that do not
 * fit the chosen branch fail with ClassCastException when it runs.
 */
package app.compose3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.dialog2.ResignedEvent;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.support2.AppUtils;

public final class DispatchLambda implements Function2 {
    public final int branch;
    public final int changedFlags;
    public final Object target;
    public final Object argument1;
    public final Object argument2;
    /**
     * Typed as kotlin.Function so it can hold the Function1 of branch 0 or the Function0 of the
     * default branch.
     */
    public final Function callback;

    public DispatchLambda(Object target, Object argument1, Object argument2, Function callback, int changedFlags, int branch) {
        this.branch = branch;
        this.target = target;
        this.argument1 = argument1;
        this.argument2 = argument2;
        this.callback = callback;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer;
        switch (this.branch) {
            case 0: {
                composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Only the captured flags, with bit 0 set, reach the callee; the unboxed second
                // argument is discarded.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                PasswordResetScreenKt.LockedPasswordField((Modifier) target, (String) argument1, (String) argument2, (Function1) callback, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                AppUtils.showConfirmDialog((ResignedEvent) target, (Function0) this.argument1, (Function2) argument2
                        , (Function0) callback, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
