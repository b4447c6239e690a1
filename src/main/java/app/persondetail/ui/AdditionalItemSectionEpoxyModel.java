/*
 * Epoxy model that inflates the additional-item section layout for the person-detail list. The
 * debug hooks check that the model is not changed between being added to a controller and being
 * bound. Equality and the hash use the superclass state plus only whether a listener is set, so
 * replacing one non-null listener with another does not count as a change.
 */
package app.persondetail.ui;

import com.welrerio.R;

public final class AdditionalItemSectionEpoxyModel extends PersonDetailEpoxyModel implements com.airbnb.epoxy.GeneratedModel<com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> {
    @Override
    public final void handlePostBind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof AdditionalItemSectionEpoxyModel)) {
            return false;
        }
        if (super.equals(other)) {
            AdditionalItemSectionEpoxyModel otherModel = (AdditionalItemSectionEpoxyModel) other;
            otherModel.getClass();
            // Compares only whether each listener is null: two models with different non-null
            // listeners are still equal.
            return (this.listener == null) == (otherModel.listener == null);
        }
        return false;
    }

    @Override
    public final void addTo(com.airbnb.epoxy.EpoxyController allModelsBuilderParams) {
        super.addTo(allModelsBuilderParams);
        // This records the state that handlePreBind and handlePostBind later compare the model
        // against.
        addWithDebugValidation(allModelsBuilderParams);
    }

    @Override
    public final int hashCode() {
        // 28629151 is 31 to the fifth power. For example, a super hash of 1 with a listener set
        // gives 28629151 + 1 = 28629152, and without one gives 28629151.
        return super.hashCode() * 28629151 + (this.listener == null ? 0 : 1);
    }

    @Override
    protected final int getDefaultLayout() {
        return R.layout.item_person_detail_additional_item_section;
    }

    @Override
    public final com.airbnb.epoxy.EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final com.airbnb.epoxy.EpoxyModel id(CharSequence viewTypeString) {
        super.id(viewTypeString);
        return this;
    }

    @Override
    public final String toString() {
        return "AdditionalItemSectionEpoxyModel_{listener=" + this.listener + "}" + super.toString();
    }

    public final void applyFixedId() {
        // A fixed id of 4 keeps this section's identity the same across rebuilds. The other
        // section models use 0 and 3, so they stay distinct in one controller.
        super.id(4L);
    }

    public AdditionalItemSectionEpoxyModel(LoadingStateViewModel source, androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super(source, lifecycleOwner);
    }
}
