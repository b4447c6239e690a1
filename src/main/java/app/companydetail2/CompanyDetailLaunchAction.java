package app.companydetail2;

public final class CompanyDetailLaunchAction implements kotlin.jvm.functions.Function0 {
    public final dg0.c_2 scope;
    public final i1.b_2 pagerState;
    public final int pageIndex;

    public CompanyDetailLaunchAction(dg0.c_2 coroutineScope, i1.b_2 pagerState, int pageIndex) {
        this.scope = coroutineScope;
        this.pagerState = pagerState;
        this.pageIndex = pageIndex;
    }

    /**
     * Each call builds a new TabPagerScrollContinuation for the stored pageIndex and hands it,
     * with scope, to yf0.h_2.c.
     */
    @Override
    public final Object invoke() {
        yf0.h_2.c(this.scope, null, null, new TabPagerScrollContinuation(this.pagerState, this.pageIndex, null), 3);
        return kotlin.Unit.INSTANCE;
    }
}
