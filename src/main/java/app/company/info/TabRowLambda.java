package app.company.info;

import androidx.compose.ui.f_2;

import ed0.l_2;
import ed0.p_2;
import v1.j_2;
import app.companyinfo.state.IndustryInfoProperty;

/**
 * Calls IndustryInfoContent again. onSelect and content are both l_2, so swapping them compiles
 * but passes each to the wrong parameter.
 */
public final class TabRowLambda implements p_2 {
    public final f_2 modifier;
    public final IndustryInfoProperty tabs;
    public final l_2 onSelect;
    public final l_2 content;
    public final int changed;

    public TabRowLambda(f_2 modifier, IndustryInfoProperty tabs, l_2 onSelect, l_2 content, int changed) {
        this.modifier = modifier;
        this.tabs = tabs;
        this.onSelect = onSelect;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object y(Object composer, Object changedArgument) {
        // Sets the lowest bit of the captured flags.
        int changedFlags = c4.c_2.A(this.changed | 1);
        l_2 onSelect = this.onSelect;
        l_2 content = this.content;
        IndustryInfoSection.IndustryInfoContent(this.modifier, this.tabs, onSelect, content, (j_2) composer, changedFlags);
        return pc0.b0_2.a;
    }
}
