/*
 * Acts as a two-argument function that repeats one CompanyInfoSectionKt.CompanyDetailContent call
 * with the nine values captured at construction and the Composer handed to invoke. Nothing is
 * computed here beyond the flag word, so the same state and handlers are reused on every call.
 */
package app.companydetail2;

import app.companydetail.ui.CompanySectionState;

public final class CompanyDetailSectionContent implements kotlin.jvm.functions.Function2 {
    /**
     * The only state value stored, and the callee's first argument. The field is final, so showing
     * another section means building a new instance.
     */
    public final CompanySectionState.SectionSubState sectionState;
    public final androidx.compose.ui.Modifier modifier;
    /**
     * A two-argument function passed to CompanyDetailContent third, after the state and the
     * Modifier.
     */
    public final kotlin.jvm.functions.Function2 content;
    public final kotlin.jvm.functions.Function0 onBackClick;
    public final kotlin.jvm.functions.Function1 onTabSelected;
    public final kotlin.jvm.functions.Function1 onBannerClick;
    public final kotlin.jvm.functions.Function1 onLinkClick;
    public final kotlin.jvm.functions.Function1 onEmailClick;
    public final kotlin.jvm.functions.Function0 onRefresh;
    public final int changedFlags;

    /**
     * onBackClick and onRefresh are both kotlin.jvm.functions.Function0, and four kotlin.jvm.functions.Function1 handlers sit in a row. Their
     * positions must match the callee's.
     */
    public CompanyDetailSectionContent(CompanySectionState.SectionSubState sectionSubState, androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function2 twoArgFunction, kotlin.jvm.functions.Function0 zeroArgFunction, kotlin.jvm.functions.Function1 oneArgFunction, kotlin.jvm.functions.Function1 oneArgFunction2, kotlin.jvm.functions.Function1 oneArgFunction3, kotlin.jvm.functions.Function1 oneArgFunction4, kotlin.jvm.functions.Function0 zeroArgFunction2, int changed) {
        this.sectionState = sectionSubState;
        this.modifier = modifier;
        this.content = twoArgFunction;
        this.onBackClick = zeroArgFunction;
        this.onTabSelected = oneArgFunction;
        this.onBannerClick = oneArgFunction2;
        this.onLinkClick = oneArgFunction3;
        this.onEmailClick = oneArgFunction4;
        this.onRefresh = zeroArgFunction2;
        // Stored as given. Bit 1 is added only when invoke runs, so the field keeps the caller's
        // value.
        this.changedFlags = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        // Bit 1 is ORed in before updateChangedFlags. For example, 4 becomes 5. changedArg is not used.
        int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The Composer and the updated flag word are appended after the nine stored values.
        CompanyInfoSectionKt.CompanyDetailContent(this.sectionState, this.modifier, this.content, this.onBackClick, this.onTabSelected, this.onBannerClick, this.onLinkClick, this.onEmailClick, this.onRefresh, composer, updateChangedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
