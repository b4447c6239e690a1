/*
 * Holds the views of a company detail screen: a main scroll view with a content container and a
 * list, an error scroll view, and an included network error binding.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CompanyDetailViewBaseBinding extends androidx.databinding.ViewDataBinding {
    public final NestedScrollView apiErrorScroll;
    public final LinearLayout contentContainer;
    public final NestedScrollView mainScroll;
    public final ActionItemBinding networkErrorView;
    public final RecyclerView recyclerView;

    public CompanyDetailViewBaseBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, NestedScrollView nestedScrollView, ActionItemBinding actionItemBinding, LinearLayout linearLayout, NestedScrollView nestedScrollView2, RecyclerView recyclerView) {
        // One local field is reserved; CompanyDetailGaldaRiaFragmentBinding watches it at index 0
        // for networkErrorView.
        super(dataBindingComponent, view, 1);
        this.mainScroll = nestedScrollView;
        this.networkErrorView = actionItemBinding;
        this.contentContainer = linearLayout;
        this.apiErrorScroll = nestedScrollView2;
        this.recyclerView = recyclerView;
    }
}
