package app.binding;

import android.view.View;

import app.opportunity.flux.OpportunityItemViewProperty;

/**
 * Base of the opportunity list row's binding: the row shows one opportunity and opens its reference
 * URL on tap. Both variables are set through the setters.
 */
public abstract class OpportunityListItemBinding extends androidx.databinding.ViewDataBinding {

    public OpportunityItemViewProperty item;

    public View.OnClickListener referenceClickListener;

    public OpportunityListItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setItem(OpportunityItemViewProperty item);

    public abstract void setReferenceClickListener(View.OnClickListener referenceClickListener);
}
