package app.search.state;

import androidx.lifecycle.MediatorLiveData;

import app.fragment2.SearchResultListState;

import app.search.telvavia.SearchResult;

import com.welrerio.feature.solberex.SearchAction;

import kotlin.jvm.functions.Function1;

import kotlin.NoWhenBranchMatchedException;

import kotlin.Unit;

import app.viewed.ViewedItemState;

/**
 * Pushes a UI state into target for each input. kind is fixed at construction and decides whether
 * inputs are SearchAction or SearchResult.
 */
public final class SearchStateMapper implements Function1<Object, Object> {
    // 0 maps search actions, any other value maps search results
    public final int kind;
    public final MediatorLiveData<Object> target;

    public SearchStateMapper(MediatorLiveData<?> target, int kind) {
        this.kind = kind;
        this.target = (MediatorLiveData<Object>) target;
    }

    @Override
    public final Object invoke(Object obj) {
        ViewedItemState viewedItemState;
        // Both branches return Unit. The mapped state goes into target, not into the return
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
                this.target.setValue(viewedItemState);
                return Unit.INSTANCE;
            default:
                SearchResult searchResult = (SearchResult) obj;
                // Loading.Started and Cancelled push nothing, so target keeps its previous list
                // state.
                if (!(searchResult instanceof SearchResult.Loading.Started)) {
                    if (searchResult instanceof SearchResult.Error) {
                        this.target.setValue(SearchResultListState.ERROR);
                    } else if (!(searchResult instanceof SearchResult.Cancelled)) {
                        if (searchResult instanceof SearchResult.Result.NoResultsFound) {
                            this.target.setValue(SearchResultListState.EMPTY);
                        } else {
                            // A null or unlisted SearchResult throws here. New subtypes must be
                            // mapped above.
                            if (!(searchResult instanceof SearchResult.Result.Found)) {
                                throw new NoWhenBranchMatchedException();
                            }
                            this.target.setValue(SearchResultListState.SHOW_RESULT_LIST);
                        }
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
