package app.search.state;

import androidx.lifecycle.j0_2;

import app.fragment2.SearchResultListState;

import app.search.telvavia.SearchResult;

import com.welrerio.feature.solberex.SearchAction;

import ed0.l_2;

import kotlin.NoWhenBranchMatchedException;

import pc0.b0_2;

import searchmode.ViewedItemState;

/**
 * Pushes a UI state into target for each input. kind is fixed at construction and decides whether
 * inputs are SearchAction or SearchResult.
 */
public final class SearchStateMapper implements l_2 {
    // 0 maps search actions, any other value maps search results
    public final int kind;
    public final j0_2 target;

    public SearchStateMapper(j0_2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object l(Object obj) {
        ViewedItemState viewedItemState;
        // Both branches return b0_2.a. The mapped state goes into target, not into the return
        // value.
        switch (this.kind) {
            case 0:
                SearchAction searchAction = (SearchAction) obj;
                if (searchAction instanceof SearchAction.Idle) {
                    viewedItemState = ViewedItemState.RECENTLY_VIEWED;
                } else if (searchAction instanceof SearchAction.Inputting) {
                    viewedItemState = ViewedItemState.SUGGEST;
                } else {
                    // A null or unknown action falls through to the throw, so a new SearchAction
                    // subtype needs its own branch here.
                    if (!(searchAction instanceof SearchAction.Submitted)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    viewedItemState = ViewedItemState.SEARCH_RESULT;
                }
                this.target.l(viewedItemState);
                return b0_2.a;
            default:
                SearchResult searchResult = (SearchResult) obj;
                // Loading.Started and Cancelled push nothing, so target keeps its previous list
                // state.
                if (!(searchResult instanceof SearchResult.Loading.Started)) {
                    if (searchResult instanceof SearchResult.Error) {
                        this.target.l(SearchResultListState.ERROR);
                    } else if (!(searchResult instanceof SearchResult.Cancelled)) {
                        if (searchResult instanceof SearchResult.Result.NoResultsFound) {
                            this.target.l(SearchResultListState.EMPTY);
                        } else {
                            // A null or unlisted SearchResult throws here. New subtypes must be
                            // mapped above.
                            if (!(searchResult instanceof SearchResult.Result.Found)) {
                                throw new NoWhenBranchMatchedException();
                            }
                            this.target.l(SearchResultListState.SHOW_RESULT_LIST);
                        }
                    }
                }
                return b0_2.a;
        }
    }
}
