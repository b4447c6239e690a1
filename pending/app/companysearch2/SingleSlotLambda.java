/*
 * Captures one company, a no-argument slot and a one-argument slot, and calls renderCompanyList
 * with them when invoked with a Composer. The Integer argument is unboxed and ignored. The stored
 * flags, with the lowest bit set, are passed through updateChangedFlags.
 */
package app.companysearch2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import search.ui.SolbeRexCompanyResults;
import androidx.compose.runtime.Composer;

public final class SingleSlotLambda implements Function2 {
    public final SolbeRexCompanyResults.Company item;
    public final Function0 slot;
    public final Function1 content;
    public final int flags;

    /**
     * Nothing is checked or copied. The company reference and both slots are kept exactly as
     * given.
     */
    public SingleSlotLambda(SolbeRexCompanyResults.Company company, Function0 zeroArgFunction, Function1 oneArgFunction, int i) {
        this.item = company;
        this.slot = zeroArgFunction;
        this.content = oneArgFunction;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        // Arguments go in constructor order: company, the Function0 slot, then the Function1 slot.
        CompanyResultsKt.renderCompanyList(this.item, this.slot, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return kotlin.Unit.INSTANCE;
    }
}
