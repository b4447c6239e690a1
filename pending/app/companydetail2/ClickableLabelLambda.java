/*
 * Restart lambda that Compose calls with a Composer and a changed mask to run
 * CompanyInfoComposablesKt.clickableLabel again, using the modifier, title, action and flags
 * captured at construction.
 */
package app.companydetail2;

public final class ClickableLabelLambda implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final String title;
    public final kotlin.jvm.functions.Function1 action;
    public final int flags;

    public ClickableLabelLambda(androidx.compose.ui.Modifier modifier, String title, kotlin.jvm.functions.Function1 action, int flags) {
        this.modifier = modifier;
        this.title = title;
        this.action = action;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object value, Object changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) value;
        ((Integer) changed).getClass();
        // Setting bit 0 marks the call as forced. The changed argument passed to invoke is only
        // cast and null-checked, so every restart reuses the stored flags.
        int updated = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        String title = this.title;
        kotlin.jvm.functions.Function1 action = this.action;
        CompanyInfoComposablesKt.clickableLabel(modifier, title, action, composer, updated);
        return kotlin.Unit.INSTANCE;
    }
}
