package app.company.info;

import androidx.compose.ui.f_2;

import ed0.l_2;
import ed0.p_2;
import v1.j_2;
import app.companyinfo.state.LinkedTextWithInformationViewProperty;

/**
 * Calls TitledSectionContent again. The leading, trailing and supporting slots are all l_2, so a
 * wrong order still compiles and puts each in the wrong place.
 */
public final class TextFieldLambda implements p_2 {
    public final f_2 modifier;
    public final String text;
    public final LinkedTextWithInformationViewProperty model;
    public final l_2 leadingContent;
    public final l_2 trailingContent;
    public final l_2 supportingContent;
    public final int changed;

    public TextFieldLambda(f_2 modifier, String text, LinkedTextWithInformationViewProperty model, l_2 leadingContent, l_2 trailingContent, l_2 supportingContent, int changed) {
        this.modifier = modifier;
        this.text = text;
        this.model = model;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.supportingContent = supportingContent;
        this.changed = changed;
    }

    @Override
    public final Object y(Object composer, Object changedArgument) {
        // Sets the lowest bit of the captured flags before passing them on.
        int changedFlags = c4.c_2.A(this.changed | 1);
        l_2 trailingContent = this.trailingContent;
        l_2 supportingContent = this.supportingContent;
        TitledSection.TitledSectionContent(this.modifier, this.text, this.model, this.leadingContent, trailingContent, supportingContent, (j_2) composer, changedFlags);
        return pc0.b0_2.a;
    }
}
