/*
 * Restart lambda that reruns CompanyFollowKt.FollowIconButton with the captured modifier,
 * Followable state and two no-argument callbacks; it mirrors FollowButtonLambda field for field.
 */
package app.companydetail2;

public final class FollowIconButtonLambda implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final app.companydetail.ui.FollowState.Followable style;
    public final kotlin.jvm.functions.Function0 onLeft;
    public final kotlin.jvm.functions.Function0 onRight;
    public final int flags;

    public FollowIconButtonLambda(androidx.compose.ui.Modifier modifier, app.companydetail.ui.FollowState.Followable style, kotlin.jvm.functions.Function0 onLeft, kotlin.jvm.functions.Function0 onRight, int flags) {
        this.modifier = modifier;
        this.style = style;
        this.onLeft = onLeft;
        this.onRight = onRight;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object value, Object changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) value;
        ((Integer) changed).getClass();
        // Bit 0 forces the restart, and the changed value handed to invoke is null-checked but
        // never read.
        int updated = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        app.companydetail.ui.FollowState.Followable style = this.style;
        kotlin.jvm.functions.Function0 onLeft = this.onLeft;
        kotlin.jvm.functions.Function0 onRight = this.onRight;
        // Both callbacks are Function0 and passed by position, so exchanging onLeft and onRight
        // compiles yet swaps the handlers.
        CompanyFollowKt.FollowIconButton(modifier, style, onLeft, onRight, composer, updated);
        return kotlin.Unit.INSTANCE;
    }
}
