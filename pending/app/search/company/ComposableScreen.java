/*
 * Holds the arguments of one CompanySearchScreen call so Compose can replay that call when its
 * recompose scope is invalidated. The constructor captures the modifier, query, view model,
 * content bar, dispatcher, both action creators and the two callbacks, together with the caller's
 * changed bitmask. When invoke is called with a Composer and a flags Integer, it ignores the flags
 * it receives and re-enters CompanySearchScreen with the stored values.
 */
package app.search.company;

import androidx.compose.ui.Modifier;

import app.analytics.event.ActionDispatcher;
import androidx.compose.runtime.RecomposeScopeImplKt;
import simplesearch.companyresult.InitialSearchCompanyActionCreator;
import simplesearch.companyresult.PagingSearchCompanyActionCreator;
import simplesearch.companyresult.SearchCompanyResultViewModel;
import content.ContentBar;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;

public final class ComposableScreen implements Function2 {

    public final Modifier modifier;

    public final String query;

    public final SearchCompanyResultViewModel viewModel;

    public final ContentBar contentBar;

    public final ActionDispatcher actionDispatcher;

    public final InitialSearchCompanyActionCreator initialActionCreator;

    public final PagingSearchCompanyActionCreator pagingActionCreator;

    public final Function0 onBack;

    public final Function1 onCompanyClick;

    /**
     * Changed bitmask from the original call; invoke sets its low bit before passing it on, so the
     * stored value itself is never altered.
     */
    public final int changed;

    public ComposableScreen(Modifier modifier, String query, SearchCompanyResultViewModel searchCompanyResultViewModel, ContentBar contentBar, ActionDispatcher actionDispatcher, InitialSearchCompanyActionCreator initialSearchCompanyActionCreator, PagingSearchCompanyActionCreator pagingSearchCompanyActionCreator, Function0 onBack, Function1 onCompanyClick, int changed) {
        this.modifier = modifier;
        this.query = query;
        this.viewModel = searchCompanyResultViewModel;
        this.contentBar = contentBar;
        this.actionDispatcher = actionDispatcher;
        this.initialActionCreator = initialSearchCompanyActionCreator;
        this.pagingActionCreator = pagingSearchCompanyActionCreator;
        this.onBack = onBack;
        this.onCompanyClick = onCompanyClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        Composer composer2 = (Composer) composer;
        ((Integer) changedFlags).intValue();
        // ORing in 1 sets the force bit, so the replay recomposes instead of skipping, and
        // updateChangedFlags then adjusts the other bits for the new call. Example: a stored mask
        // of 0b0110 becomes 0b0111 before that adjustment.
        CompanySearchScreenKt.CompanySearchScreen(this.modifier, this.query, this.viewModel, this.contentBar, this.actionDispatcher, this.initialActionCreator, this.pagingActionCreator, this.onBack, this.onCompanyClick, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        // Function2 is a Kotlin function type and must return a value, so Unit.INSTANCE stands for
        // no result.
        return Unit.INSTANCE;
    }
}
