/*
 * Captures every argument of CompanyInformationSection.Content, including three callbacks and a
 * Function2 slot, so Compose can call Content again when the scope restarts; invoke forwards them
 * with the new Composer and refreshed flags.
 */
package app.company.info;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import app.companyinfo.state.CompanyInfoState;

/**
 * Calls Content again with the captured arguments. The three Function1 callbacks share a type, so their
 * order must match the constructor.
 */
public final class ScreenContentLambda implements Function2 {
    public final Modifier modifier;
    public final CompanyInfoState.CompanyInfoShown state;
    public final Function1 onClick;
    public final Function1 onLongClick;
    public final Function1 onDismiss;
    /**
     * Passed unchanged as Content's last argument before the Composer.
     */
    public final Function2 companyInfoShown;
    public final int changed;

    public ScreenContentLambda(Modifier modifier, CompanyInfoState.CompanyInfoShown state, Function1 onClick, Function1 onLongClick, Function1 onDismiss, Function2 companyInfoShown, int changed) {
        this.modifier = modifier;
        this.state = state;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onDismiss = onDismiss;
        this.companyInfoShown = companyInfoShown;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArgument) {
        // Bit 0 is the force flag; setting it makes the replayed Content recompose even if its
        // inputs look unchanged, and updateChangedFlags then prepares the remaining stored bits
        // for the fresh call.
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        CompanyInformationSection.Content(this.modifier, this.state, this.onClick, this.onLongClick, this.onDismiss, this.companyInfoShown, (Composer) composer, changedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
