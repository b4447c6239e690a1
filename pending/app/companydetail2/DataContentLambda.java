/*
 * Restart lambda shared by two composables. Kind 0 reruns FollowScreensKt.homeButtonBar, and any
 * other kind reruns ErrorContentKt.UnknownErrorContent, each with the captured data, action and
 * flags.
 */
package app.companydetail2;

public final class DataContentLambda implements kotlin.jvm.functions.Function2 {
    // Selects which composable this restart lambda calls again.
    public final int kind;
    /**
     * Untyped slot whose real type depends on kind: a ScrollState for kind 0 and a Modifier
     * otherwise. A mismatch fails with ClassCastException when invoke runs.
     */
    public final Object data;
    public final kotlin.jvm.functions.Function0 action;
    public final int flags;

    public DataContentLambda(Object data, kotlin.jvm.functions.Function0 action, int flags, int kind) {
        this.kind = kind;
        this.data = data;
        this.action = action;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object value, Object changed) {
        int kind = this.kind;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) value;
        ((Integer) changed).getClass();
        switch (kind) {
            case 0: {
                int updated = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                FollowScreensKt.homeButtonBar((app.ui.compose.ScrollState) data, action, composer, updated);
                return kotlin.Unit.INSTANCE;
            }
            default:
                // Here the flags come first in the argument list, unlike homeButtonBar, where they
                // come last.
                app.feed.ui.ErrorContentKt.UnknownErrorContent(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), (androidx.compose.ui.Modifier) data, action, composer);
                return kotlin.Unit.INSTANCE;
        }
    }
}
