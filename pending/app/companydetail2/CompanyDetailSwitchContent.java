/*
 * One class serves two composable calls, TabPagerKt.TabPager and GaldaRiaScreenKt.GaldaRiaContent,
 * chosen by kind. The four generic fields carry that call's arguments, and each branch casts them
 * to the types its callee expects. A non-null value of the wrong type for the chosen kind fails
 * with ClassCastException only when invoke runs.
 */
package app.companydetail2;

import app.telvavia.item.TelvaViaItemTopLabelState;
import app.beldatra.ui.GaldaRiaScreenKt;

public final class CompanyDetailSwitchContent implements kotlin.jvm.functions.Function2 {
    /**
     * Typed Object because kind 0 casts it to a1.b2_2 and other kinds cast it to
     * TelvaViaItemTopLabelState.
     */
    public final Object state;
    /**
     * Kind 0 reads this as TabLabels, other kinds read it as a Function0.
     */
    public final Object extra;
    /**
     * Declared as pc0.f_2 but recast per branch: function becomes a Function1 or a Function2, and
     * spec becomes a d2.a_2 or a Function0.
     */
    public final pc0.f_2 function;
    public final pc0.f_2 spec;
    public final int kind;
    public final androidx.compose.ui.Modifier modifier;
    public final int changedFlags;

    public CompanyDetailSwitchContent(androidx.compose.ui.Modifier modifier, Object state, Object extra, pc0.f_2 function, pc0.f_2 spec, int changed, int kind) {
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
    public final Object invoke(Object composerArg, Object changedArg) {
        // Both branches set bit 1 on changedFlags before updateChangedFlags.
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                TabPagerKt.TabPager(this.modifier, (a1.b2_2) this.state, (TabLabels) this.extra, (kotlin.jvm.functions.Function1) this.function, (d2.a_2) this.spec, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1 | this.changedFlags));
                return kotlin.Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composerArg;
                GaldaRiaScreenKt.GaldaRiaContent(this.modifier, (TelvaViaItemTopLabelState) this.state, (kotlin.jvm.functions.Function0) this.extra, (kotlin.jvm.functions.Function2) this.function, (kotlin.jvm.functions.Function0) this.spec, composer2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1 | this.changedFlags));
                return kotlin.Unit.INSTANCE;
        }
    }
}
