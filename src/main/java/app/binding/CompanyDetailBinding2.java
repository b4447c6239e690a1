/*
 * Abstract binding for the company detail screen that exposes a list, its container and three
 * included sub-bindings for the loading, error and action states. It passes 2 as the observable
 * field count; the subclass uses field 0 for the loading child and field 1 for the action child.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public abstract class CompanyDetailBinding2 extends androidx.databinding.ViewDataBinding {
    public final ActionItemBinding actionBinding;
    public final LinearLayout container;
    public final CompanyDetailApiErrorItemBinding errorState;
    public final VisibilityItemBinding loadingState;
    public final RecyclerView recyclerView;

    public CompanyDetailBinding2(androidx.databinding.DataBindingComponent dataBindingComponent, View view, VisibilityItemBinding visibilityItemBinding, LinearLayout linearLayout, CompanyDetailApiErrorItemBinding apiErrorBinding, ActionItemBinding actionItemBinding, RecyclerView recyclerView) {
        super(dataBindingComponent, view, 2);
        this.loadingState = visibilityItemBinding;
        this.container = linearLayout;
        this.errorState = apiErrorBinding;
        this.actionBinding = actionItemBinding;
        this.recyclerView = recyclerView;
    }
}
