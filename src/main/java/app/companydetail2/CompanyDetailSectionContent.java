package app.companydetail2;

import app.companydetail.ui.CompanySectionState;

/**
 * Stores the arguments of one CompanyInfoSectionKt.CompanyDetailContent call and repeats it from y
 * with the same values.
 */
public final class CompanyDetailSectionContent implements ed0.p_2 {
    public final CompanySectionState.SectionSubState sectionState;
    public final androidx.compose.ui.f_2 modifier;
    public final ed0.p_2 content;
    public final ed0.a_2 onBackClick;
    public final ed0.l_2 onTabSelected;
    public final ed0.l_2 onBannerClick;
    public final ed0.l_2 onLinkClick;
    public final ed0.l_2 onEmailClick;
    public final ed0.a_2 onRefresh;
    public final int changedFlags;

    /**
     * onBackClick and onRefresh are both ed0.a_2, and four ed0.l_2 handlers sit in a row. Their
     * positions must match the callee's.
     */
    public CompanyDetailSectionContent(CompanySectionState.SectionSubState sectionSubState, androidx.compose.ui.f_2 modifier, ed0.p_2 twoArgFunction, ed0.a_2 zeroArgFunction, ed0.l_2 oneArgFunction, ed0.l_2 oneArgFunction2, ed0.l_2 oneArgFunction3, ed0.l_2 oneArgFunction4, ed0.a_2 zeroArgFunction2, int changed) {
        this.sectionState = sectionSubState;
        this.modifier = modifier;
        this.content = twoArgFunction;
        this.onBackClick = zeroArgFunction;
        this.onTabSelected = oneArgFunction;
        this.onBannerClick = oneArgFunction2;
        this.onLinkClick = oneArgFunction3;
        this.onEmailClick = oneArgFunction4;
        this.onRefresh = zeroArgFunction2;
        this.changedFlags = changed;
    }

    @Override
    public final Object y(Object composerArg, Object changedArg) {
        v1.j_2 composer = (v1.j_2) composerArg;
        // Bit 1 is ORed in before c4.c_2.A. For example, 4 becomes 5. changedArg is not used.
        int updateChangedFlags = c4.c_2.A(this.changedFlags | 1);
        CompanyInfoSectionKt.CompanyDetailContent(this.sectionState, this.modifier, this.content, this.onBackClick, this.onTabSelected, this.onBannerClick, this.onLinkClick, this.onEmailClick, this.onRefresh, composer, updateChangedFlags);
        return pc0.b0_2.a;
    }
}
