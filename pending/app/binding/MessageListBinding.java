package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.welrerio.viewcomponent.messageview.MessageView;

import app.opportunity.flux.OpportunityStore;

/**
 * Shared views for a list screen. The subclass shows one of these views per view state.
 */
public abstract class MessageListBinding
        extends androidx.databinding.ViewDataBinding
{
    public static final int DEFAULT_FLAG = 0;

    public OpportunityStore viewModel;
    public final MessageView emptyView;
    public final MessageView networkErrorView;
    public final ProgressBar progressBar;
    public final EpoxyRecyclerView recyclerView;
    public final MessageView unknownErrorView;

    public MessageListBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, MessageView emptyView, MessageView networkErrorView, ProgressBar progressBar, EpoxyRecyclerView recyclerView, MessageView unknownErrorView) {
        // The 1 matches the single source index, 0, that the subclass's V accepts.
        super(bindingComponent, view, 1);
        this.emptyView = emptyView;
        this.networkErrorView = networkErrorView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.unknownErrorView = unknownErrorView;
    }

    /**
     * The subclass marks the binding dirty here, so the view visibility is recomputed.
     */
    public abstract void setViewModel(OpportunityStore opportunityStore);
}
