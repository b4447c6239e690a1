package app.detail.epoxy;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.welrerio.R;

import app.opportunity.flux.OpportunityItemViewProperty;

/**
 * List model for one opportunity row, bound to the company detail opportunity layout.
 */
public final class OpportunityItemModel extends OpportunityListModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {

    /** Sets the row's opportunity. */
    public final OpportunityItemModel viewProperty(OpportunityItemViewProperty viewProperty) {
        onMutation();
        this.viewProperty = viewProperty;
        return this;
    }

    /** Sets the factory of the row's reference link action. */
    public final OpportunityItemModel listener(ItemActionFactory listener) {
        onMutation();
        this.listener = listener;
        return this;
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, DataBindingEpoxyModel.DataBindingHolder bindingHolder) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, bindingHolder);
    }

    @Override
    public final void handlePostBind(DataBindingEpoxyModel.DataBindingHolder bindingHolder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, DataBindingEpoxyModel.DataBindingHolder bindingHolder) {
        super.onVisibilityStateChanged(visibilityState, bindingHolder);
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, DataBindingEpoxyModel.DataBindingHolder bindingHolder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        // The model adds itself to the controller first, and the superclass handling follows.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public final void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
        super.unbind(holder);
    }

    @Override
    protected final int getDefaultLayout() {
        return R.layout.company_detail_item_company_opportunity;
    }

    @Override
    public final OpportunityItemModel id(long id) {
        // Returns this instance instead of the superclass result, so chained calls keep this model
        // type.
        super.id(id);
        return this;
    }

    @Override
    public final OpportunityItemModel id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public final String toString() {
        return "OpportunityItemBindingModel_{viewProperty=" + viewProperty + ", listener=" + listener + "}" + super.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OpportunityItemModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        OpportunityItemModel other = (OpportunityItemModel) obj;
        other.getClass();
        OpportunityItemViewProperty opportunityItemViewProperty = this.viewProperty;
        // Null-safe comparison: two null view properties count as equal.
        if (opportunityItemViewProperty != null ? !opportunityItemViewProperty.equals(other.viewProperty) : other.viewProperty != null) {
            return false;
        }
        // Listeners are compared only by whether they are present. Swapping one non-null listener
        // for another leaves the models equal.
        boolean hasNoListener = this.listener == null;
        return hasNoListener == (other.listener == null);
    }

    @Override
    public final int hashCode() {
        // Same null rule as equals: a null viewProperty contributes 0.
        int hashCode3 = (super.hashCode() * 28629151) + (viewProperty != null ? viewProperty.hashCode() : 0);
        // The listener adds only 1 or 0, matching equals so that equal models always share a hash
        // code.
        return (hashCode3 * 31) + (listener != null ? 1 : 0);
    }
}
