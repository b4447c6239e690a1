/*
 * Restart lambda that reruns CompanyFollowKt.FollowContent with two boolean switches, a float
 * alpha, the Followable state and four no-argument callbacks captured at construction.
 */
package app.companydetail2;

public final class FollowContentLambda implements kotlin.jvm.functions.Function2 {
    public final boolean enabled;
    public final float alpha;
    public final app.companydetail.ui.FollowState.Followable style;
    public final boolean checked;
    public final kotlin.jvm.functions.Function0 onFirst;
    public final kotlin.jvm.functions.Function0 onSecond;
    public final kotlin.jvm.functions.Function0 onThird;
    public final kotlin.jvm.functions.Function0 onFourth;
    public final int flags;

    public FollowContentLambda(boolean enabled, float alpha, app.companydetail.ui.FollowState.Followable style, boolean checked, kotlin.jvm.functions.Function0 onFirst, kotlin.jvm.functions.Function0 onSecond, kotlin.jvm.functions.Function0 onThird, kotlin.jvm.functions.Function0 onFourth, int flags) {
        this.enabled = enabled;
        this.alpha = alpha;
        this.style = style;
        this.checked = checked;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.onThird = onThird;
        this.onFourth = onFourth;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object value, Object changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) value;
        ((Integer) changed).getClass();
        // Bit 0 forces the restart. The changed argument is cast, null-checked and then ignored,
        // so the mask always derives from the stored flags.
        int updated = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        app.companydetail.ui.FollowState.Followable style = this.style;
        kotlin.jvm.functions.Function0 onThird = this.onThird;
        kotlin.jvm.functions.Function0 onFourth = this.onFourth;
        // Argument order matches the constructor: enabled, alpha, style, checked, then the
        // callbacks first to fourth. All four callbacks share the Function0 type, so a reordering
        // here would compile and route each handler to the wrong slot.
        CompanyFollowKt.FollowContent(enabled, alpha, style, checked, onFirst, onSecond, onThird, onFourth, composer, updated);
        return kotlin.Unit.INSTANCE;
    }
}
