/*
 * Restart lambda that reruns FollowScreensKt.skeletonItem with the captured enabled switch,
 * CompanyListItem and modifier.
 */
package app.companydetail2;

public final class SkeletonItemLambda implements kotlin.jvm.functions.Function2 {
    public final boolean enabled;
    public final app.graphics.color.CompanyListItem state;
    public final androidx.compose.ui.Modifier modifier;
    public final int flags;

    public SkeletonItemLambda(boolean enabled, app.graphics.color.CompanyListItem state, androidx.compose.ui.Modifier modifier, int flags) {
        this.enabled = enabled;
        this.state = state;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object value, Object changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) value;
        ((Integer) changed).getClass();
        // Bit 0 forces the restart; the incoming changed value is cast and null-checked only.
        int updated = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        app.graphics.color.CompanyListItem state = this.state;
        androidx.compose.ui.Modifier modifier = this.modifier;
        // skeletonItem takes the Composer and flags last, while skeletonRow takes the flags first,
        // so argument order differs between the two skeleton lambdas.
        FollowScreensKt.skeletonItem(enabled, state, modifier, composer, updated);
        return kotlin.Unit.INSTANCE;
    }
}
