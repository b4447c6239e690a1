package app.companydetail2;

/**
 * Reissues ContentPlaceholder with the stored modifier and brush.
 */
public final class CompanyDetailFooterContent implements ed0.p_2 {
    public final androidx.compose.ui.f_2 modifier;
    public final o2.r_2 brush;
    public final int changedFlags;
    public final int defaults;

    public CompanyDetailFooterContent(androidx.compose.ui.f_2 modifier, o2.r_2 brush, int changedFlags, int defaults) {
        this.modifier = modifier;
        this.brush = brush;
        this.changedFlags = changedFlags;
        this.defaults = defaults;
    }

    @Override
    public final Object y(Object composerArg, Object changedArg) {
        v1.j_2 composer = (v1.j_2) composerArg;
        // Only changedFlags gets bit 1. defaults is forwarded unchanged.
        CompanyInfoSectionKt.ContentPlaceholder(this.modifier, this.brush, composer, c4.c_2.A(this.changedFlags | 1), this.defaults);
        return pc0.b0_2.a;
    }
}
