package app.company.info;

import androidx.compose.ui.f_2;

import ed0.p_2;
import v1.j_2;
import app.companyinfo.state.BusinessStructureElement;

/**
 * Calls InfoItemRow again with the captured item, the enabled flag and the modifier.
 * changedArgument is ignored.
 */
public final class ToggleLambda implements p_2 {
    public final BusinessStructureElement item;
    public final boolean enabled;
    public final f_2 modifier;
    public final int changed;

    public ToggleLambda(BusinessStructureElement item, boolean enabled, f_2 modifier, int changed) {
        this.item = item;
        this.enabled = enabled;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object y(Object composer, Object changedArgument) {
        // Sets the lowest bit of the captured flags before passing them on.
        int changedFlags = c4.c_2.A(this.changed | 1);
        boolean enabled = this.enabled;
        CompanyInfoSections.InfoItemRow(this.item, enabled, this.modifier, (j_2) composer, changedFlags);
        return pc0.b0_2.a;
    }
}
