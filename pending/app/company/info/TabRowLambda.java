/*
 * Captures the modifier, IndustryInfoProperty, both callbacks and the flags of an
 * IndustryInfoContent call and replays that call when Compose restarts its scope, handing over the
 * Composer received by invoke.
 */
package app.company.info;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import app.companyinfo.state.IndustryInfoProperty;

/**
 * Calls IndustryInfoContent again. onSelect and content are both Function1, so swapping them compiles
 * but passes each to the wrong parameter.
 */
public final class TabRowLambda implements Function2 {
    public final Modifier modifier;
    public final IndustryInfoProperty tabs;
    public final Function1 onSelect;
    public final Function1 content;
    public final int changed;

    public TabRowLambda(Modifier modifier, IndustryInfoProperty tabs, Function1 onSelect, Function1 content, int changed) {
        this.modifier = modifier;
        this.tabs = tabs;
        this.onSelect = onSelect;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArgument) {
        // Setting bit 0 forces the replayed IndustryInfoContent to recompose; the second invoke
        // argument plays no part.
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The locals keep the order the constructor stored, so onSelect stays third and content
        // fourth in the call.
        Function1 onSelect = this.onSelect;
        Function1 content = this.content;
        IndustryInfoSection.IndustryInfoContent(this.modifier, this.tabs, onSelect, content, (Composer) composer, changedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
