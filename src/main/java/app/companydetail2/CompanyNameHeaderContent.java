package app.companydetail2;

import com.welrerio.domain.entity.CompanyId;
import app.companydetail.ui.GaldaRiaState;

/**
 * Stores the arguments of one CompanyTelvaViaSectionKt.TelvaViaSectionHeader call and repeats it
 * from y.
 */
public final class CompanyNameHeaderContent implements ed0.p_2 {
    public final androidx.compose.ui.f_2 modifier;
    public final CompanyId companyId;
    public final GaldaRiaState galdaRiaState;
    public final ed0.l_2 onSearchClick;
    public final ed0.l_2 onTelvaViaClick;
    public final ed0.l_2 onItemClick;
    public final ed0.l_2 onRetryClick;
    public final int changedFlags;

    /**
     * The four ed0.l_2 handlers are assigned by position, so their order must match
     * TelvaViaSectionHeader's parameter order.
     */
    public CompanyNameHeaderContent(androidx.compose.ui.f_2 modifier, CompanyId companyId, GaldaRiaState galdaRiaState, ed0.l_2 oneArgFunction, ed0.l_2 oneArgFunction2, ed0.l_2 oneArgFunction3, ed0.l_2 oneArgFunction4, int changed) {
        this.modifier = modifier;
        this.companyId = companyId;
        this.galdaRiaState = galdaRiaState;
        this.onSearchClick = oneArgFunction;
        this.onTelvaViaClick = oneArgFunction2;
        this.onItemClick = oneArgFunction3;
        this.onRetryClick = oneArgFunction4;
        this.changedFlags = changed;
    }

    @Override
    public final Object y(Object composerArg, Object changedArg) {
        v1.j_2 composer = (v1.j_2) composerArg;
        // Bit 1 is always set on the stored flags before c4.c_2.A. For example, 0 becomes 1.
        int updateChangedFlags = c4.c_2.A(1 | this.changedFlags);
        CompanyTelvaViaSectionKt.TelvaViaSectionHeader(this.modifier, this.companyId, this.galdaRiaState, this.onSearchClick, this.onTelvaViaClick, this.onItemClick, this.onRetryClick, composer, updateChangedFlags);
        return pc0.b0_2.a;
    }
}
