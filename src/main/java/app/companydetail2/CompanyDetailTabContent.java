package app.companydetail2;

/**
 * Stores the arguments of one CompanyInfoSectionKt.CompanyInfoSection call and repeats it from y.
 */
public final class CompanyDetailTabContent implements ed0.p_2 {
    public final u80.b_2 leadingOption;
    public final u80.b_2 middleOption;
    public final u80.b_2 trailingOption;
    public final androidx.compose.ui.f_2 modifier;
    public final ed0.p_2 content;
    public final ed0.a_2 onMore;
    public final ed0.l_2 onItemClick;
    public final ed0.l_2 onLinkClick;
    public final ed0.l_2 onEmailClick;
    public final ed0.a_2 onRefresh;
    public final int changedFlags;

    /**
     * The three u80.b_2 options, the two ed0.a_2 handlers and the three ed0.l_2 handlers are each
     * matched by position only. A swap compiles silently.
     */
    public CompanyDetailTabContent(u80.b_2 option, u80.b_2 option2, u80.b_2 option3, androidx.compose.ui.f_2 modifier, ed0.p_2 twoArgFunction, ed0.a_2 zeroArgFunction, ed0.l_2 oneArgFunction, ed0.l_2 oneArgFunction2, ed0.l_2 oneArgFunction3, ed0.a_2 zeroArgFunction2, int changed) {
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
    public final Object y(Object composerArg, Object changedArg) {
        v1.j_2 composer = (v1.j_2) composerArg;
        // Bit 1 is ORed in before c4.c_2.A. For example, 2 becomes 3.
        int updateChangedFlags = c4.c_2.A(this.changedFlags | 1);
        CompanyInfoSectionKt.CompanyInfoSection(this.leadingOption, this.middleOption, this.trailingOption, this.modifier, this.content, this.onMore, this.onItemClick, this.onLinkClick, this.onEmailClick, this.onRefresh, composer, updateChangedFlags);
        return pc0.b0_2.a;
    }
}
