package app.companydetail2;

/**
 * Reissues CompanyDetailHeader with the stored modifier, dataSourceInfo and onClick.
 */
public final class CompanyDetailHeaderContent implements ed0.p_2 {
    public final androidx.compose.ui.f_2 modifier;
    public final DataSourceInfo dataSourceInfo;
    public final ed0.l_2 onClick;
    public final int changedFlags;
    public final int defaults;

    public CompanyDetailHeaderContent(androidx.compose.ui.f_2 modifier, DataSourceInfo dataSourceInfo, ed0.l_2 onClick, int changedFlags, int defaults) {
        this.modifier = modifier;
        this.dataSourceInfo = dataSourceInfo;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.defaults = defaults;
    }

    @Override
    public final Object y(Object composerArg, Object changedArg) {
        v1.j_2 composer = (v1.j_2) composerArg;
        // Only changedFlags gets bit 1. defaults is passed unchanged as the last argument.
        CompanyDetailScreenContentKt.CompanyDetailHeader(this.modifier, this.dataSourceInfo, this.onClick, composer, c4.c_2.A(this.changedFlags | 1), this.defaults);
        return pc0.b0_2.a;
    }
}
