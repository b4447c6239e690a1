package app.persondetail.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.persondetail.ui.PersonRelatedUserViewModel;

public abstract class ListSectionBinding
extends ViewDataBinding implements app.databinding.ShimmerBinding {
    public final ErrorWithRetryButtonBindingBase errorRetryBinding;
    public final RecyclerView recyclerView;
    public final View sectionDivider;
    public final TextView sectionTitle;
    /** The section's "see all" footer, looked up in its root (null when the layout has none). */
    public final View footer;
    public PersonRelatedUserViewModel viewModel;

    /** The section's loading shimmer, looked up in its root (null when the layout has none). */
    @Override
    public View getShimmerView() {
        return getRoot().findViewById(com.welrerio.R.id.shimmerView);
    }

    public abstract void setViewModel(PersonRelatedUserViewModel viewModel);

    public ListSectionBinding(DataBindingComponent dataBindingComponent, View view, ErrorWithRetryButtonBindingBase errorRetryBinding, RecyclerView recyclerView, View view2, TextView textView) {
        // Four observable field slots, 0 to 3, are reserved, unlike the sibling bindings that pass
        // zero, so the implementation can watch up to four objects.
        super(dataBindingComponent, view, 4);
        this.errorRetryBinding = errorRetryBinding;
        this.recyclerView = recyclerView;
        this.sectionDivider = view2;
        this.sectionTitle = textView;
        this.footer = view.findViewById(com.welrerio.R.id.footer);
    }
}
