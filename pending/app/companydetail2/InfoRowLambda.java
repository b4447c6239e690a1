/*
 * Restart lambda that reruns CompanyInfoComposablesKt.infoRow with the captured modifier, int
 * size, optional icon and one-argument action.
 */
package app.companydetail2;

public final class InfoRowLambda implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final int size;
    public final option.Option icon;
    public final kotlin.jvm.functions.Function1 action;
    public final int flags;

    public InfoRowLambda(androidx.compose.ui.Modifier modifier, int size, option.Option icon, kotlin.jvm.functions.Function1 action, int flags) {
        this.modifier = modifier;
        this.size = size;
        this.icon = icon;
        this.action = action;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object value, Object changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) value;
        ((Integer) changed).getClass();
        // OR-ing 1 sets the force bit before updateChangedFlags adjusts the mask. The incoming
        // changed value is only null-checked.
        int updated = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        option.Option icon = this.icon;
        kotlin.jvm.functions.Function1 action = this.action;
        // size is handed over unchanged, and no range is checked here.
        CompanyInfoComposablesKt.infoRow(modifier, size, icon, action, composer, updated);
        return kotlin.Unit.INSTANCE;
    }
}
