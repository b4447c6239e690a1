/*
 * Holds a Modifier, a DataSourceInfo and a one-argument click handler so that invoke can issue the
 * same CompanyDetailScreenContentKt.CompanyDetailHeader call again with the Composer it receives.
 */
package app.companydetail2;

public final class CompanyDetailHeaderContent implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final DataSourceInfo dataSourceInfo;
    public final kotlin.jvm.functions.Function1 onClick;
    public final int changedFlags;
    /**
     * Passed through untouched as the last callee argument. changedFlags, by contrast, is ORed
     * with 1 and run through updateChangedFlags first, so a stored defaults of 0 stays 0.
     */
    public final int defaults;

    public CompanyDetailHeaderContent(androidx.compose.ui.Modifier modifier, DataSourceInfo dataSourceInfo, kotlin.jvm.functions.Function1 onClick, int changedFlags, int defaults) {
        this.modifier = modifier;
        this.dataSourceInfo = dataSourceInfo;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        CompanyDetailScreenContentKt.CompanyDetailHeader(this.modifier, this.dataSourceInfo, this.onClick, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaults);
        return kotlin.Unit.INSTANCE;
    }
}
