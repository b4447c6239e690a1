/*
 * Restart lambda that reruns PhoneCallDialogKt.PhoneCallDialogBody with two captured strings, two
 * one-argument callbacks and one no-argument callback.
 */
package app.companydetail2;

public final class PhoneCallDialogBodyLambda implements kotlin.jvm.functions.Function2 {
    public final String title;
    public final String subtitle;
    public final kotlin.jvm.functions.Function1 onFirst;
    public final kotlin.jvm.functions.Function1 onSecond;
    public final kotlin.jvm.functions.Function0 action;
    public final int flags;

    public PhoneCallDialogBodyLambda(String title, String subtitle, kotlin.jvm.functions.Function1 onFirst, kotlin.jvm.functions.Function1 onSecond, kotlin.jvm.functions.Function0 action, int flags) {
        this.title = title;
        this.subtitle = subtitle;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.action = action;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object value, Object changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) value;
        ((Integer) changed).intValue();
        int updated = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // The dialog body takes no modifier, and the flags go last, after the Composer.
        PhoneCallDialogKt.PhoneCallDialogBody(title, subtitle, onFirst, onSecond, action, composer, updated);
        return kotlin.Unit.INSTANCE;
    }
}
