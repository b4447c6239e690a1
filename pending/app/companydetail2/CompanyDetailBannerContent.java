/*
 * Holds the arguments of one EmptySearchResult call so that invoke can repeat it with whatever
 * Composer it receives. The Modifier and the zero-argument click handler are stored at
 * construction and forwarded unchanged.
 */
package app.companydetail2;

public final class CompanyDetailBannerContent implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final kotlin.jvm.functions.Function0 onBannerClick;
    public final int changedFlags;

    /**
     * Unlike the other classes here, the flag word is the first constructor parameter. It is kept
     * as given and only gains bit 1 in invoke, so a stored 8 reaches updateChangedFlags as 9.
     */
    public CompanyDetailBannerContent(int changed, androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function0 zeroArgFunction) {
        this.modifier = modifier;
        this.onBannerClick = zeroArgFunction;
        this.changedFlags = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        // Bit 1 is set before updateChangedFlags and passed as the first argument.
        EmptySearchViewKt.EmptySearchResult(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1 | this.changedFlags), this.modifier, this.onBannerClick, composer);
        return kotlin.Unit.INSTANCE;
    }
}
