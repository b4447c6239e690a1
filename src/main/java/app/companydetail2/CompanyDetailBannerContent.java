package app.companydetail2;

public final class CompanyDetailBannerContent implements ed0.p_2 {
    public final androidx.compose.ui.f_2 modifier;
    public final ed0.a_2 onBannerClick;
    public final int changedFlags;

    /**
     * Unlike the other classes in this package, the flags come first here, matching the order
     * EmptySearchResult takes them.
     */
    public CompanyDetailBannerContent(int changed, androidx.compose.ui.f_2 modifier, ed0.a_2 zeroArgFunction) {
        this.modifier = modifier;
        this.onBannerClick = zeroArgFunction;
        this.changedFlags = changed;
    }

    @Override
    public final Object y(Object composerArg, Object changedArg) {
        v1.j_2 composer = (v1.j_2) composerArg;
        // Bit 1 is set before c4.c_2.A and passed as the first argument.
        EmptySearchViewKt.EmptySearchResult(c4.c_2.A(1 | this.changedFlags), this.modifier, this.onBannerClick, composer);
        return pc0.b0_2.a;
    }
}
