/*
 * Restart lambda that reruns InformationCardKt.InformationCard with the captured modifier, title,
 * subtitle, optional icon and one-argument action.
 */
package app.companydetail2;

public final class InformationCardLambda implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final String title;
    public final String subtitle;
    public final option.Option icon;
    public final kotlin.jvm.functions.Function1 action;
    public final int flags;

    public InformationCardLambda(androidx.compose.ui.Modifier modifier, String title, String subtitle, option.Option icon, kotlin.jvm.functions.Function1 action, int flags) {
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
        this.action = action;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object value, Object changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) value;
        ((Integer) changed).getClass();
        // Bit 0 forces the restart; the changed argument is cast and null-checked only.
        int updated = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        option.Option icon = this.icon;
        kotlin.jvm.functions.Function1 action = this.action;
        // title and subtitle are both Strings passed by position, so swapping them compiles but
        // exchanges the two texts on the card.
        InformationCardKt.InformationCard(modifier, title, this.subtitle, icon, action, composer, updated);
        return kotlin.Unit.INSTANCE;
    }
}
