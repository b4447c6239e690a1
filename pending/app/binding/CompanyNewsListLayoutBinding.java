package app.binding;

import android.view.View;

import com.airbnb.epoxy.EpoxyRecyclerView;

import companynews.LoadingState;

/**
 * Base for news list screens: the recycler, the included handler binding and a LoadingState view
 * model.
 */
public abstract class CompanyNewsListLayoutBinding extends androidx.databinding.ViewDataBinding {

    public static final int ZERO;

    static {
        ZERO = 0;
    }

    public CompanyNewsListLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, EpoxyRecyclerView recyclerView, MessageBaseBinding handler) {
        // 1 matches local field id 0, the handler, handled in the subclass's V().
        super(bindingComponent, root, 1);
        this.recyclerView = recyclerView;
        this.handler = handler;
    }

    public final EpoxyRecyclerView recyclerView;

    public final MessageBaseBinding handler;

    public abstract void setViewModel(LoadingState viewModel);

    public LoadingState viewModel;

}
