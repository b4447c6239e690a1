/*
 * Restart lambda that reruns ExpandableTextSectionKt.ExpandableText with the modifier, four
 * strings, a long value and a no-argument callback captured when the composable first ran.
 */
package app.companydetail2;

public final class ExpandableTextLambda implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final String first;
    public final String second;
    public final String third;
    public final String fourth;
    public final long duration;
    public final kotlin.jvm.functions.Function0 action;
    public final int flags;

    public ExpandableTextLambda(androidx.compose.ui.Modifier modifier, String first, String second, String third, String fourth, long duration, kotlin.jvm.functions.Function0 action, int flags) {
        this.modifier = modifier;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.duration = duration;
        this.action = action;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object value, Object changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) value;
        ((Integer) changed).getClass();
        // Bit 0 of the stored flags is set to force the restart. The changed argument is cast and
        // null-checked, then dropped.
        int updated = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        long duration = this.duration;
        kotlin.jvm.functions.Function0 action = this.action;
        // The four strings are passed in field order, first to fourth, so swapping fields reorders
        // the texts ExpandableText receives.
        ExpandableTextSectionKt.ExpandableText(modifier, first, second, third, fourth, duration, action, composer, updated);
        return kotlin.Unit.INSTANCE;
    }
}
