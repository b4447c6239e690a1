/*
 * Restart lambda that reruns CompanyInfoComposablesKt.companyInfoContent when Compose recomposes
 * its scope. It passes the shown content state, formatter, locale setting, three one-argument
 * callbacks, a no-argument callback and a two-argument content slot exactly as captured. Nothing
 * is recomputed here: every field is final and set once by the constructor, so a restart renders
 * from the values of the original call.
 */
package app.companydetail2;

public final class CompanyInfoContentLambda implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final app.companydetail.ui.ContentState.ContentShown state;
    public final app.companydetail.ui.CompanyInfoFormatter section;
    public final app.location.LocaleSetting item;
    public final kotlin.jvm.functions.Function1 onFirst;
    public final kotlin.jvm.functions.Function1 onSecond;
    public final kotlin.jvm.functions.Function1 onThird;
    public final kotlin.jvm.functions.Function0 onAction;
    public final kotlin.jvm.functions.Function2 content;
    public final int flags;

    public CompanyInfoContentLambda(androidx.compose.ui.Modifier modifier, app.companydetail.ui.ContentState.ContentShown state, app.companydetail.ui.CompanyInfoFormatter section, app.location.LocaleSetting item, kotlin.jvm.functions.Function1 onFirst, kotlin.jvm.functions.Function1 onSecond, kotlin.jvm.functions.Function1 onThird, kotlin.jvm.functions.Function0 onAction, kotlin.jvm.functions.Function2 content, int flags) {
        this.modifier = modifier;
        this.state = state;
        this.section = section;
        this.item = item;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.onThird = onThird;
        this.onAction = onAction;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object value, Object changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) value;
        ((Integer) changed).getClass();
        // Bit 0 forces the restart. The changed value handed to invoke is cast and null-checked
        // but not used.
        int updated = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        app.companydetail.ui.ContentState.ContentShown state = this.state;
        app.location.LocaleSetting item = this.item;
        kotlin.jvm.functions.Function0 onAction = this.onAction;
        kotlin.jvm.functions.Function2 content = this.content;
        // Argument order must match companyInfoContent's parameter list, with the Composer and the
        // derived flags last.
        CompanyInfoComposablesKt.companyInfoContent(modifier, state, this.section, item, onFirst, onSecond, onThird, onAction, content, composer, updated);
        return kotlin.Unit.INSTANCE;
    }
}
