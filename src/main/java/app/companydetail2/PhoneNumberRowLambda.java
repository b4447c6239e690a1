/*
 * Restart lambda that reruns PhoneCallDialogKt.PhoneNumberRow with the captured modifier, two
 * strings and a no-argument callback.
 */
package app.companydetail2;

public final class PhoneNumberRowLambda implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final String title;
    public final String subtitle;
    public final kotlin.jvm.functions.Function0 action;
    public final int flags;

    public PhoneNumberRowLambda(androidx.compose.ui.Modifier modifier, String title, String subtitle, kotlin.jvm.functions.Function0 action, int flags) {
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.action = action;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object value, Object changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) value;
        ((Integer) changed).getClass();
        // Bit 0 forces the restart; the incoming changed value is null-checked and ignored.
        int updated = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        String subtitle = this.subtitle;
        kotlin.jvm.functions.Function0 action = this.action;
        // title and subtitle are both Strings passed by position, so swapping them compiles but
        // changes which text goes where in the row.
        PhoneCallDialogKt.PhoneNumberRow(modifier, title, subtitle, action, composer, updated);
        return kotlin.Unit.INSTANCE;
    }
}
