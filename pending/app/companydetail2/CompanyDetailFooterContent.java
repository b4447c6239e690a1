/*
 * Replays one CompanyInfoSectionKt.ContentPlaceholder call from a stored Modifier and Brush,
 * casting the first invoke argument to a Composer and ignoring the second.
 */
package app.companydetail2;

public final class CompanyDetailFooterContent implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final androidx.compose.ui.graphics.Brush brush;
    public final int changedFlags;
    /**
     * Forwarded as stored and never passed through updateChangedFlags. Only changedFlags gains bit
     * 1, so a pair of 2 and 3 reaches the callee as updateChangedFlags(3) and defaults 3.
     */
    public final int defaults;

    public CompanyDetailFooterContent(androidx.compose.ui.Modifier modifier, androidx.compose.ui.graphics.Brush brush, int changedFlags, int defaults) {
        this.modifier = modifier;
        this.brush = brush;
        this.changedFlags = changedFlags;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        CompanyInfoSectionKt.ContentPlaceholder(this.modifier, this.brush, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaults);
        return kotlin.Unit.INSTANCE;
    }
}
