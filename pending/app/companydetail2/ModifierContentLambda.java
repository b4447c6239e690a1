/*
 * Restart lambda that needs only a modifier. Kind 0 reruns CompanyDetailSectionsKt.ErrorContent,
 * and any other kind reruns DividerKt.Divider, both with the captured modifier and flags.
 */
package app.companydetail2;

public final class ModifierContentLambda implements kotlin.jvm.functions.Function2 {
    // Selects which composable this restart lambda calls again.
    public final int kind;
    public final androidx.compose.ui.Modifier modifier;
    public final int flags;

    public ModifierContentLambda(int flags, int kind, androidx.compose.ui.Modifier modifier) {
        this.kind = kind;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object value, Object changed) {
        int kind = this.kind;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) value;
        ((Integer) changed).getClass();
        // Any kind other than 0 falls to the Divider branch, so an unexpected value draws a
        // divider rather than failing.
        switch (kind) {
            case 0: {
                // Bit 0 forces the restart; the incoming changed value is null-checked only.
                int updated = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                CompanyDetailSectionsKt.ErrorContent(modifier, composer, updated);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                int updated = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                app.feed.ui.DividerKt.Divider(modifier, composer, updated);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
