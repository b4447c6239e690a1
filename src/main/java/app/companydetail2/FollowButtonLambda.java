/*
 * Restart lambda that reruns CompanyFollowKt.FollowButton with the captured modifier, Followable
 * state and two no-argument callbacks, so Compose can redraw the button on its own.
 */
package app.companydetail2;

public final class FollowButtonLambda implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final app.companydetail.ui.FollowState.Followable style;
    public final kotlin.jvm.functions.Function0 onLeft;
    public final kotlin.jvm.functions.Function0 onRight;
    public final int flags;

    public FollowButtonLambda(androidx.compose.ui.Modifier modifier, app.companydetail.ui.FollowState.Followable style, kotlin.jvm.functions.Function0 onLeft, kotlin.jvm.functions.Function0 onRight, int flags) {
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
        // Bit 0 forces the restart; the incoming changed argument is only null-checked.
        int updated = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        app.companydetail.ui.FollowState.Followable style = this.style;
        kotlin.jvm.functions.Function0 onLeft = this.onLeft;
        kotlin.jvm.functions.Function0 onRight = this.onRight;
        // onLeft and onRight are both Function0 and are passed by position, so swapping them
        // compiles but swaps the two handlers.
        CompanyFollowKt.FollowButton(modifier, style, onLeft, onRight, composer, updated);
        return kotlin.Unit.INSTANCE;
    }
}
