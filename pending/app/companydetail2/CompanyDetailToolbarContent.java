/*
 * Repeats a single CompanyInfoComposablesKt.colonSeparator call, which needs only a Modifier, a
 * Composer and a flag word.
 */
package app.companydetail2;

public final class CompanyDetailToolbarContent implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;
    /**
     * Stored as given. With a stored 6, the callee receives updateChangedFlags(7).
     */
    public final int changedFlags;

    public CompanyDetailToolbarContent(androidx.compose.ui.Modifier modifier, int changed) {
        this.modifier = modifier;
        this.changedFlags = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The cast throws ClassCastException if the first argument is not a Composer.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        // The flags get bit 1 before updateChangedFlags.
        CompanyInfoComposablesKt.colonSeparator(this.modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return kotlin.Unit.INSTANCE;
    }
}
