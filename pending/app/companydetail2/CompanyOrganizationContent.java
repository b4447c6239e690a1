/*
 * Captures the inputs of one CompanyOrganizationContentKt.CompanyOrganizationContent call so that
 * invoke can repeat it with a supplied Composer. The organization code, the name and the
 * CompanyDetailHeader come first. They are followed by two one-argument handlers, a zero-argument
 * retry, a two-argument content function and the Modifier. Several other classes here put the
 * Modifier first instead.
 */
package app.companydetail2;

import com.welrerio.domain.entity.WelrerioOrganizationCode;
import app.companydetail.ui.CompanyDetailHeader;

public final class CompanyOrganizationContent implements kotlin.jvm.functions.Function2 {
    public final WelrerioOrganizationCode organizationCode;
    public final String organizationName;
    /**
     * Passed to the callee third, between organizationName and onUrlClick.
     */
    public final CompanyDetailHeader header;
    public final kotlin.jvm.functions.Function1 onUrlClick;
    public final kotlin.jvm.functions.Function1 onAddressClick;
    public final kotlin.jvm.functions.Function0 onRetry;
    public final kotlin.jvm.functions.Function2 content;
    /**
     * The last stored value, passed just before the Composer in the callee's argument list.
     */
    public final androidx.compose.ui.Modifier modifier;
    public final int changedFlags;

    /**
     * onUrlClick and onAddressClick are both kotlin.jvm.functions.Function1 and differ only by position. organizationName
     * is forwarded as given.
     */
    public CompanyOrganizationContent(WelrerioOrganizationCode welrerioOrganizationCode, String organizationName, CompanyDetailHeader companyDetailHeader, kotlin.jvm.functions.Function1 oneArgFunction, kotlin.jvm.functions.Function1 oneArgFunction2, kotlin.jvm.functions.Function0 zeroArgFunction, kotlin.jvm.functions.Function2 twoArgFunction, androidx.compose.ui.Modifier modifier, int changed) {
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
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        // Only the flag word is recomputed, so a stored 8 is sent as updateChangedFlags(9).
        CompanyOrganizationContentKt.CompanyOrganizationContent(this.organizationCode, this.organizationName, this.header, this.onUrlClick, this.onAddressClick, this.onRetry, this.content, this.modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return kotlin.Unit.INSTANCE;
    }
}
