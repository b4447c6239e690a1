/*
 * Holds an empty view, an error view and a result list, together with the SearchResultListState
 * that decides which of them shows; subclasses provide setState.
 */
package app.binding.company;

import android.view.View;

import app.fragment2.SearchResultListState;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.welrerio.viewcomponent.messageview.MessageView;

public abstract class MessageListBinding2 extends androidx.databinding.ViewDataBinding {
    public final MessageView emptyView;
    public final MessageView errorView;
    public final EpoxyRecyclerView resultList;

    public SearchResultListState state;

    public MessageListBinding2(androidx.databinding.DataBindingComponent component, View root,
                                   MessageView emptyView,
                                   MessageView errorView,
                                   EpoxyRecyclerView resultList) {
        // No observed fields: state is a plain value, so a change reaches the views only when
        // setState is called, as the result-list parents do after their LiveData changes.
        super(component, root, 0);
        this.emptyView = emptyView;
        this.errorView = errorView;
        this.resultList = resultList;
    }

    public abstract void setState (SearchResultListState state);
}
