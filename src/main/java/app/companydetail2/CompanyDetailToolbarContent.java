package app.companydetail2;

public final class CompanyDetailToolbarContent implements ed0.p_2 {
    public final androidx.compose.ui.f_2 modifier;
    public final int changedFlags;

    /**
     * Reissues colonSeparator with the stored modifier.
     */
    public CompanyDetailToolbarContent(androidx.compose.ui.f_2 modifier, int changed) {
        this.modifier = modifier;
        this.changedFlags = changed;
    }

    @Override
    public final Object y(Object composerArg, Object changedArg) {
        v1.j_2 composer = (v1.j_2) composerArg;
        // The flags get bit 1 before c4.c_2.A.
        CompanyInfoComposablesKt.colonSeparator(this.modifier, composer, c4.c_2.A(this.changedFlags | 1));
        return pc0.b0_2.a;
    }
}
