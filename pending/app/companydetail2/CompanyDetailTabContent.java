/*
 * Replays one CompanyInfoSectionKt.CompanyInfoSection call. Three option.Option values, a
 * Modifier, a two-argument content function and five handlers are captured once, and each invoke
 * forwards them in capture order with the Composer it is given. The second invoke argument plays
 * no part.
 */
package app.companydetail2;

public final class CompanyDetailTabContent implements kotlin.jvm.functions.Function2 {
    /**
     * The three options are kept apart and passed as the callee's first three arguments, ahead of
     * the Modifier.
     */
    public final option.Option leadingOption;
    public final option.Option middleOption;
    public final option.Option trailingOption;
    public final androidx.compose.ui.Modifier modifier;
    /**
     * Passed to CompanyInfoSection fifth, right after the Modifier.
     */
    public final kotlin.jvm.functions.Function2 content;
    /**
     * The first of two Function0 handlers. onRefresh is the other, and it is the last stored value
     * passed.
     */
    public final kotlin.jvm.functions.Function0 onMore;
    public final kotlin.jvm.functions.Function1 onItemClick;
    public final kotlin.jvm.functions.Function1 onLinkClick;
    public final kotlin.jvm.functions.Function1 onEmailClick;
    public final kotlin.jvm.functions.Function0 onRefresh;
    /**
     * Kept as passed. The OR with 1 happens on each invoke, not at construction.
     */
    public final int changedFlags;

    /**
     * The three option.Option options, the two kotlin.jvm.functions.Function0 handlers and the three kotlin.jvm.functions.Function1 handlers are each
     * matched by position only. A swap compiles silently.
     */
    public CompanyDetailTabContent(option.Option option, option.Option option2, option.Option option3, androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function2 twoArgFunction, kotlin.jvm.functions.Function0 zeroArgFunction, kotlin.jvm.functions.Function1 oneArgFunction, kotlin.jvm.functions.Function1 oneArgFunction2, kotlin.jvm.functions.Function1 oneArgFunction3, kotlin.jvm.functions.Function0 zeroArgFunction2, int changed) {
        this.leadingOption = option;
        this.middleOption = option2;
        this.trailingOption = option3;
        this.modifier = modifier;
        this.content = twoArgFunction;
        this.onMore = zeroArgFunction;
        this.onItemClick = oneArgFunction;
        this.onLinkClick = oneArgFunction2;
        this.onEmailClick = oneArgFunction3;
        this.onRefresh = zeroArgFunction2;
        this.changedFlags = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Any first argument that is not a Composer throws ClassCastException here, before
        // CompanyInfoSection runs.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        // Bit 1 is ORed in before updateChangedFlags. For example, 2 becomes 3.
        int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        CompanyInfoSectionKt.CompanyInfoSection(this.leadingOption, this.middleOption, this.trailingOption, this.modifier, this.content, this.onMore, this.onItemClick, this.onLinkClick, this.onEmailClick, this.onRefresh, composer, updateChangedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
