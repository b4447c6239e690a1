package app.companydetail2;

import app.telvavia.item.TelvaViaItemTopLabelState;
import app.beldatra.ui.GaldaRiaScreenKt;

public final class CompanyDetailSwitchContent implements ed0.p_2 {
    /**
     * state, extra, function and spec are untyped here. Which concrete types they must have
     * depends on kind.
     */
    public final Object state;
    public final Object extra;
    public final pc0.f_2 function;
    public final pc0.f_2 spec;
    public final int kind;
    public final androidx.compose.ui.f_2 modifier;
    public final int changedFlags;

    /**
     * kind must agree with the objects passed in. A mismatch only fails with ClassCastException
     * when y runs, not at construction.
     */
    public CompanyDetailSwitchContent(androidx.compose.ui.f_2 modifier, Object state, Object extra, pc0.f_2 function, pc0.f_2 spec, int changed, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.state = state;
        this.extra = extra;
        this.function = function;
        this.spec = spec;
        this.changedFlags = changed;
    }

    // Kind 0 renders the tab pager, any other kind the business card list.
    @Override
    public final Object y(Object composerArg, Object changedArg) {
        // Both branches set bit 1 on changedFlags before c4.c_2.A.
        switch (this.kind) {
            case 0:
                v1.j_2 composer = (v1.j_2) composerArg;
                TabPagerKt.TabPager(this.modifier, (a1.b2_2) this.state, (TabLabels) this.extra, (ed0.l_2) this.function, (d2.a_2) this.spec, composer, c4.c_2.A(1 | this.changedFlags));
                return pc0.b0_2.a;
            default:
                v1.j_2 composer2 = (v1.j_2) composerArg;
                GaldaRiaScreenKt.GaldaRiaContent(this.modifier, (TelvaViaItemTopLabelState) this.state, (ed0.a_2) this.extra, (ed0.p_2) this.function, (ed0.a_2) this.spec, composer2, c4.c_2.A(1 | this.changedFlags));
                return pc0.b0_2.a;
        }
    }
}
