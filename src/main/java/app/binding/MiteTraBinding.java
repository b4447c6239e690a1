/*
 * Abstract holder for the analysis report screen: a scroll view, a progress bar, the header and
 * empty-layout includes, and the AnalysisReportStore. FinancePerformanceBinding reads the report
 * state from that store.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.core.widget.NestedScrollView;

import app.detail.AnalysisReportStore;
import app.databinding.news.NewsDetailBinding;

public abstract class MiteTraBinding extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_FLAGS = 0;

    public final NestedScrollView scrollView;
    public final NewsDetailBinding headerView;
    public final EmptyLayoutBinding contentView;
    public final ProgressBar progressBar;
    public AnalysisReportStore viewModel;

    public MiteTraBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, NestedScrollView scrollView,
                                    NewsDetailBinding headerView, EmptyLayoutBinding contentView,
                                    ProgressBar progressBar) {
        // The 3 reserves the observed slots FinancePerformanceBinding uses: 0 for the empty
        // layout, 1 for the store's LiveData and 2 for the header.
        super(bindingComponent, root, 3);
        this.scrollView = scrollView;
        this.headerView = headerView;
        this.contentView = contentView;
        this.progressBar = progressBar;
    }

    public abstract void setViewModel(AnalysisReportStore viewModel);

    /** The binding of a view inflated from the analysis report layout. */
    public static MiteTraBinding bind(View view) {
        // Returns the binding already attached to the view, or creates one for it. The generic
        // return type takes this method's declared type.
        return androidx.databinding.DataBindingUtil.bind(view);
    }
}
