package app.companydetail2;

import com.welrerio.domain.entity.WelrerioOrganizationCode;
import app.companydetail.ui.CompanyDetailHeader;

/**
 * Stores the arguments of one CompanyOrganizationContentKt.CompanyOrganizationContent call and
 * repeats it from y.
 */
public final class CompanyOrganizationContent implements ed0.p_2 {
    public final WelrerioOrganizationCode organizationCode;
    public final String organizationName;
    public final CompanyDetailHeader header;
    public final ed0.l_2 onUrlClick;
    public final ed0.l_2 onAddressClick;
    public final ed0.a_2 onRetry;
    public final ed0.p_2 content;
    public final androidx.compose.ui.f_2 modifier;
    public final int changedFlags;

    /**
     * onUrlClick and onAddressClick are both ed0.l_2 and differ only by position. organizationName
     * is forwarded as given.
     */
    public CompanyOrganizationContent(WelrerioOrganizationCode welrerioOrganizationCode, String organizationName, CompanyDetailHeader companyDetailHeader, ed0.l_2 oneArgFunction, ed0.l_2 oneArgFunction2, ed0.a_2 zeroArgFunction, ed0.p_2 twoArgFunction, androidx.compose.ui.f_2 modifier, int changed) {
        this.organizationCode = welrerioOrganizationCode;
        this.organizationName = organizationName;
        this.header = companyDetailHeader;
        this.onUrlClick = oneArgFunction;
        this.onAddressClick = oneArgFunction2;
        this.onRetry = zeroArgFunction;
        this.content = twoArgFunction;
        this.modifier = modifier;
        this.changedFlags = changed;
    }

    @Override
    public final Object y(Object composerArg, Object changedArg) {
        v1.j_2 composer = (v1.j_2) composerArg;
        // The modifier is passed after the content function here, unlike most callees in this
        // package. Bit 1 is set on the flags.
        CompanyOrganizationContentKt.CompanyOrganizationContent(this.organizationCode, this.organizationName, this.header, this.onUrlClick, this.onAddressClick, this.onRetry, this.content, this.modifier, composer, c4.c_2.A(this.changedFlags | 1));
        return pc0.b0_2.a;
    }
}
