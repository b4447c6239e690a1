package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyRecyclerView;

import companynews.LoadingState;

/**
 * Base for paged news lists: a recycler, the included handler binding and a LoadingState view
 * model.
 */
public abstract class CompanyNewsListBaseBinding extends androidx.databinding.ViewDataBinding {

    public static final int ZERO;

    static {
        ZERO = 0;
    }

    public CompanyNewsListBaseBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, EpoxyRecyclerView recyclerView, MessageBaseBinding handler) {
        // 1 matches the single local field id 0 (the handler) handled in the subclass's V().
        super(bindingComponent, root, 1);
        this.recyclerView = recyclerView;
        this.handler = handler;
    }

    public final EpoxyRecyclerView recyclerView;

    public final MessageBaseBinding handler;

    /** The included error/empty views, under the name the list's observer reads them by. */
    public MessageBaseBinding getErrorLayout() {
        return handler;
    }

    public abstract void setViewModel(LoadingState viewModel);

    public LoadingState viewModel;

    public static CompanyNewsListBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.welrerio.R.layout.company_detail_company_latest_news_company_news_paging_list_fragment, root, attachToRoot);
    }

}
