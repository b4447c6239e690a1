/*
 * Replays InfoItemRow with a captured BusinessStructureElement, enabled flag and modifier whenever
 * Compose reruns the scope that created it, using the Composer passed to invoke.
 */
package app.company.info;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import app.companyinfo.state.BusinessStructureElement;

public final class ToggleLambda implements Function2 {
    public final BusinessStructureElement item;
    public final boolean enabled;
    public final Modifier modifier;
    public final int changed;

    public ToggleLambda(BusinessStructureElement item, boolean enabled, Modifier modifier, int changed) {
        this.item = item;
        this.enabled = enabled;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArgument) {
        // Bit 0 forces the replayed row to recompose; changedArgument is ignored and the stored
        // flags carry the rest.
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        boolean enabled = this.enabled;
        CompanyInfoSections.InfoItemRow(this.item, enabled, this.modifier, (Composer) composer, changedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
