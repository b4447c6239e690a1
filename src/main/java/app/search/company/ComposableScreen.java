package app.search.company;

import androidx.compose.ui.f_2;

import app.analytics.event.ActionDispatcher;
import c4.c_2;
import simplesearch.companyresult.InitialSearchCompanyActionCreator;
import simplesearch.companyresult.PagingSearchCompanyActionCreator;
import simplesearch.companyresult.SearchCompanyResultViewModel;
import content.ContentBar;
import ed0.a_2;
import ed0.l_2;
import ed0.p_2;
import pc0.b0_2;
import v1.j_2;

/**
 * Holds the arguments of one CompanySearchScreen call so the same call can be made again with a
 * new composer.
 */
public final class ComposableScreen implements p_2 {

    public final f_2 modifier;

    public final String query;

    public final SearchCompanyResultViewModel viewModel;

    public final ContentBar contentBar;

    public final ActionDispatcher actionDispatcher;

    public final InitialSearchCompanyActionCreator initialActionCreator;

    public final PagingSearchCompanyActionCreator pagingActionCreator;

    public final a_2 onBack;

    public final l_2 onCompanyClick;

    public final int changed;

    public ComposableScreen(f_2 modifier, String query, SearchCompanyResultViewModel searchCompanyResultViewModel, ContentBar contentBar, ActionDispatcher actionDispatcher, InitialSearchCompanyActionCreator initialSearchCompanyActionCreator, PagingSearchCompanyActionCreator pagingSearchCompanyActionCreator, a_2 onBack, l_2 onCompanyClick, int changed) {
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
    public final Object y(Object composer, Object changedFlags) {
        j_2 composer2 = (j_2) composer;
        ((Integer) changedFlags).intValue();
        // Arguments go in the same order as the constructor. The low bit of changed is always set,
        // and the composer is the one passed to this call.
        CompanySearchScreenKt.CompanySearchScreen(this.modifier, this.query, this.viewModel, this.contentBar, this.actionDispatcher, this.initialActionCreator, this.pagingActionCreator, this.onBack, this.onCompanyClick, composer2, c_2.A(this.changed | 1));
        return b0_2.a;
    }
}
