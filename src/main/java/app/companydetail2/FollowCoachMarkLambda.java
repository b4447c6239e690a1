/*
 * Restart lambda that reruns CompanyFollowKt.FollowCoachMark with the captured float alpha and
 * modifier.
 */
package app.companydetail2;

public final class FollowCoachMarkLambda implements kotlin.jvm.functions.Function2 {
    public final float alpha;
    public final androidx.compose.ui.Modifier modifier;
    public final int flags;

    public FollowCoachMarkLambda(float alpha, androidx.compose.ui.Modifier modifier, int flags) {
        this.alpha = alpha;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object value, Object changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) value;
        ((Integer) changed).getClass();
        // The stored flags get bit 0 set to force the restart. The changed argument passed to
        // invoke is cast and null-checked without being read.
        int updated = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        CompanyFollowKt.FollowCoachMark(alpha, modifier, composer, updated);
        return kotlin.Unit.INSTANCE;
    }
}
