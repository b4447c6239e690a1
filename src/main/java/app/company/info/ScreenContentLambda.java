package app.company.info;

import androidx.compose.ui.f_2;

import ed0.l_2;
import ed0.p_2;
import v1.j_2;
import app.companyinfo.state.CompanyInfoState;

/**
 * Calls Content again with the captured arguments. The three l_2 callbacks share a type, so their
 * order must match the constructor.
 */
public final class ScreenContentLambda implements p_2 {
    public final f_2 modifier;
    public final CompanyInfoState.CompanyInfoShown state;
    public final l_2 onClick;
    public final l_2 onLongClick;
    public final l_2 onDismiss;
    public final p_2 companyInfoShown;
    public final int changed;

    public ScreenContentLambda(f_2 modifier, CompanyInfoState.CompanyInfoShown state, l_2 onClick, l_2 onLongClick, l_2 onDismiss, p_2 companyInfoShown, int changed) {
        this.modifier = modifier;
        this.state = state;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onDismiss = onDismiss;
        this.companyInfoShown = companyInfoShown;
        this.changed = changed;
    }

    @Override
    public final Object y(Object composer, Object changedArgument) {
        // Sets the lowest bit of the captured flags before converting them.
        int changedFlags = c4.c_2.A(this.changed | 1);
        CompanyInformationSection.Content(this.modifier, this.state, this.onClick, this.onLongClick, this.onDismiss, this.companyInfoShown, (j_2) composer, changedFlags);
        return pc0.b0_2.a;
    }
}
