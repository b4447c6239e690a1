package app.companysearch2;

import c4.c_2;
import ed0.a_2;
import ed0.l_2;
import ed0.p_2;
import search.ui.SolbeRexCompanyResults;
import v1.j_2;

/**
 * Replays renderCompanyList for one captured company with its zero-arg and one-arg functions. Each
 * call sets the lowest flag bit, so 0 becomes 1.
 */
public final class SingleSlotLambda implements p_2 {
    public final SolbeRexCompanyResults.Company item;
    public final a_2 slot;
    public final l_2 content;
    public final int flags;

    public SingleSlotLambda(SolbeRexCompanyResults.Company company, a_2 zeroArgFunction, l_2 oneArgFunction, int i) {
        this.item = company;
        this.slot = zeroArgFunction;
        this.content = oneArgFunction;
        this.flags = i;
    }

    @Override
    public final Object y(Object p0, Object p1) {
        j_2 composer = (j_2) p0;
        ((Integer) p1).intValue();
        CompanyResultsKt.renderCompanyList(this.item, this.slot, this.content, composer, c_2.A(this.flags | 1));
        return pc0.b0_2.a;
    }
}
