package app.binding;

import android.view.View;

/**
 * Groups the latest-news header, loading view and two error views for one section.
 */
public abstract class LatestCompanyNewsBinding extends androidx.databinding.ViewDataBinding {

    public LatestCompanyNewsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, VisibilityItemBinding latestNewsHeader, FcmTokenProvider newsLoadingState, CompanyNewsBaseBinding networkErrorView, ActionItemBinding apiErrorView) {
        // 3 matches local field ids 0 to 2 in V() of LatestCompanyNewsViewBinding.
        super(bindingComponent, root, 3);
        this.latestNewsHeader = latestNewsHeader;
        this.newsLoadingState = newsLoadingState;
        this.networkErrorView = networkErrorView;
        this.apiErrorView = apiErrorView;
    }

    public final VisibilityItemBinding latestNewsHeader;

    public final FcmTokenProvider newsLoadingState;

    public final CompanyNewsBaseBinding networkErrorView;

    public final ActionItemBinding apiErrorView;

}
