/*
 * Holds every argument of a TitledSectionContent call (the text, its
 * LinkedTextWithInformationViewProperty and three Function1 slots) and reruns that call with the
 * Composer passed to invoke when Compose restarts the scope.
 */
package app.company.info;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import app.companyinfo.state.LinkedTextWithInformationViewProperty;

/**
 * Calls TitledSectionContent again. The leading, trailing and supporting slots are all Function1, so a
 * wrong order still compiles and puts each in the wrong place.
 */
public final class TextFieldLambda implements Function2 {
    public final Modifier modifier;
    /**
     * Passed as the second argument of TitledSectionContent, directly after the modifier.
     */
    public final String text;
    public final LinkedTextWithInformationViewProperty model;
    public final Function1 leadingContent;
    public final Function1 trailingContent;
    public final Function1 supportingContent;
    public final int changed;

    public TextFieldLambda(Modifier modifier, String text, LinkedTextWithInformationViewProperty model, Function1 leadingContent, Function1 trailingContent, Function1 supportingContent, int changed) {
        this.modifier = modifier;
        this.text = text;
        this.model = model;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.supportingContent = supportingContent;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArgument) {
        // The force bit is added before the flags are updated, so the replayed section recomposes
        // even when its inputs compare equal.
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Function1 trailingContent = this.trailingContent;
        Function1 supportingContent = this.supportingContent;
        // leadingContent is read straight from the field while the other two come from locals; all
        // three still reach the callee in constructor order.
        TitledSection.TitledSectionContent(this.modifier, this.text, this.model, this.leadingContent, trailingContent, supportingContent, (Composer) composer, changedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
