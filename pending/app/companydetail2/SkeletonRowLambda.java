/*
 * Restart lambda that reruns FollowScreensKt.skeletonRow with the captured CompanyListItem,
 * modifier and flags.
 */
package app.companydetail2;

public final class SkeletonRowLambda implements kotlin.jvm.functions.Function2 {
    public final app.graphics.color.CompanyListItem state;
    public final androidx.compose.ui.Modifier modifier;
    public final int flags;

    public SkeletonRowLambda(app.graphics.color.CompanyListItem state, androidx.compose.ui.Modifier modifier, int flags) {
        this.state = state;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object value, Object changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) value;
        ((Integer) changed).getClass();
        int updated = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        app.graphics.color.CompanyListItem state = this.state;
        // skeletonRow takes the adjusted flags first and the modifier before the item, the reverse
        // of the constructor order. The changed argument is only null-checked.
        FollowScreensKt.skeletonRow(updated, modifier, state, composer);
        return kotlin.Unit.INSTANCE;
    }
}
