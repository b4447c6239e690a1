/*
 * Retries a search at a stored position: if the presenter's cached query is still valid it
 * searches from the cache at that position, otherwise it posts a dispatcher built from the
 * fragment onto the fragment's adapter.
 */
package app.solberex;

import app.handlers.ActivityLambdaDispatcher;

import com.welrerio.legacy.presentation.solberex.legacy.SolbeRexFragment;

import functions.ZeroArgFunction;

import stdlib.Unit;

public final class SearchRetryAction implements ZeroArgFunction {
    public final SolbeRexFragmentPresenter controller;
    public final int position;

    public SearchRetryAction(SolbeRexFragmentPresenter controller, int position) {
        this.controller = controller;
        this.position = position;
    }

    @Override
    public final Object invoke() {
        SolbeRexFragmentPresenter presenter = this.controller;
        int pos = this.position;

        boolean cacheValid = presenter.isCachedQueryValid();

        if (cacheValid) {
            presenter.searchFromCache(pos);
        } else {
            // The stored position is not used on this path.
            SolbeRexFragment view = presenter.view;
            ActivityLambdaDispatcher dispatcher = new ActivityLambdaDispatcher(15, view);
            view.getAdapter().post(dispatcher);
        }

        return Unit.INSTANCE;
    }
}
