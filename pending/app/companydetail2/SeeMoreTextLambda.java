/*
 * Restart lambda that reruns SeeMoreTextKt.SeeMoreText with the captured modifier, text, long
 * value, enabled switch and click callback.
 */
package app.companydetail2;

public final class SeeMoreTextLambda implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final String text;
    public final long duration;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function0 onClick;
    public final int flags;

    public SeeMoreTextLambda(androidx.compose.ui.Modifier modifier, String text, long duration, boolean enabled, kotlin.jvm.functions.Function0 onClick, int flags) {
        this.modifier = modifier;
        this.text = text;
        this.duration = duration;
        this.enabled = enabled;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object value, Object changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) value;
        ((Integer) changed).getClass();
        // Bit 0 set on the stored flags forces the restart. The changed argument passed to invoke
        // is cast and null-checked but otherwise ignored.
        int updated = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        boolean enabled = this.enabled;
        kotlin.jvm.functions.Function0 onClick = this.onClick;
        // Fields are final, so the enabled value and callback used here are always the ones
        // captured at construction.
        SeeMoreTextKt.SeeMoreText(modifier, text, duration, enabled, onClick, composer, updated);
        return kotlin.Unit.INSTANCE;
    }
}
