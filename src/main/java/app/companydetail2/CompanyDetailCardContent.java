package app.companydetail2;

import app.companydetail.ui.GaldaRiaState;

/**
 * Stores the arguments of one TelvaViaSectionContent call for a shown list and repeats it from y.
 */
public final class CompanyDetailCardContent implements ed0.p_2 {
    public final androidx.compose.ui.f_2 modifier;
    public final GaldaRiaState.ListShown listShown;
    public final ed0.l_2 onTelvaViaClick;
    public final ed0.l_2 onNextPage;
    public final ed0.l_2 onRetryClick;
    public final int changedFlags;

    /**
     * The three ed0.l_2 handlers are assigned by position. onNextPage sits between the click and
     * retry handlers.
     */
    public CompanyDetailCardContent(androidx.compose.ui.f_2 modifier, GaldaRiaState.ListShown listShown, ed0.l_2 oneArgFunction, ed0.l_2 oneArgFunction2, ed0.l_2 oneArgFunction3, int changed) {
        this.modifier = modifier;
        this.listShown = listShown;
        this.onTelvaViaClick = oneArgFunction;
        this.onNextPage = oneArgFunction2;
        this.onRetryClick = oneArgFunction3;
        this.changedFlags = changed;
    }

    @Override
    public final Object y(Object composerArg, Object changedArg) {
        v1.j_2 composer = (v1.j_2) composerArg;
        // Bit 1 is always set. For example, 8 becomes 9.
        int updateChangedFlags = c4.c_2.A(this.changedFlags | 1);
        CompanyTelvaViaSectionKt.TelvaViaSectionContent(this.modifier, this.listShown, this.onTelvaViaClick, this.onNextPage, this.onRetryClick, composer, updateChangedFlags);
        return pc0.b0_2.a;
    }
}
