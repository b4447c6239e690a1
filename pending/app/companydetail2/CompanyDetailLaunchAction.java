/*
 * Acts as a zero-argument callback that launches a coroutine in the stored CoroutineScope with the
 * stored PagerState and page index. invoke returns Unit straight away, without waiting for that
 * coroutine.
 */
package app.companydetail2;

public final class CompanyDetailLaunchAction implements kotlin.jvm.functions.Function0 {
    public final kotlinx.coroutines.CoroutineScope scope;
    public final androidx.compose.foundation.pager.PagerState pagerState;
    public final int pageIndex;

    public CompanyDetailLaunchAction(kotlinx.coroutines.CoroutineScope coroutineScope, androidx.compose.foundation.pager.PagerState pagerState, int pageIndex) {
        this.scope = coroutineScope;
        this.pagerState = pagerState;
        this.pageIndex = pageIndex;
    }

    /**
     * Each call builds a new TabPagerScrollContinuation for the stored pageIndex and hands it,
     * with scope, to BuildersKt.launch.
     */
    @Override
    public final Object invoke() {
        // EmptyCoroutineContext adds nothing to the scope's own context, and
        // CoroutineStart.DEFAULT schedules the body at once.
        kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new TabPagerScrollContinuation(this.pagerState, this.pageIndex, null));
        return kotlin.Unit.INSTANCE;
    }
}
