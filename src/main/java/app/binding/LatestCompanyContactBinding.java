/*
 * Declares a latest-contact section's parts as final fields: a header binding, a loading view, and
 * two included bindings for the network and API error views. The network error slot is typed as
 * the contact section binding.
 */
package app.binding;

import android.view.View;

public abstract class LatestCompanyContactBinding extends androidx.databinding.ViewDataBinding {

    public LatestCompanyContactBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, VisibilityItemBinding latestContactHeader, View contactLoadingState, LatestContactSectionBinding networkErrorView, ActionItemBinding apiErrorView) {
        // 3 matches the local field ids 0 to 2 handled in onFieldChange() of LatestCompanyContactViewBinding.
        super(bindingComponent, root, 3);
        this.latestContactHeader = latestContactHeader;
        this.contactLoadingState = contactLoadingState;
        this.networkErrorView = networkErrorView;
        this.apiErrorView = apiErrorView;
    }

    public final VisibilityItemBinding latestContactHeader;

    /**
     * A plain view rather than a binding, so it is not one of the three observed fields.
     */
    public final View contactLoadingState;

    public final LatestContactSectionBinding networkErrorView;

    public final ActionItemBinding apiErrorView;

}
