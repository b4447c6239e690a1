/*
 * Describes the fixed description-criteria row of an Epoxy list, drawn through Android data
 * binding with one store object as its only binding variable. The store is compared only by
 * whether it is null. As a result, equals, hashCode and the partial rebind treat any two non-null
 * stores as the same, and a different non-null store reaches the layout only through a full bind.
 * setDescriptionCriteria gives the row a constant string id, so at most one such row is expected
 * per model list. The pre-bind and post-bind hooks check that the state hash has not changed since
 * the model was added to a controller.
 */
package app.ui2;

import virtualcard.candidate.SolbeRexStateStore;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.welrerio.R;
import androidx.databinding.ViewDataBinding;

public final class VirtualCardSelectItemDescriptionCriteriaModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {

    /**
     * The state store handed to the layout; only whether it is null affects equality and rebinds.
     */
    public SolbeRexStateStore store;

    // Gives this model a fixed id.
    public final void setDescriptionCriteria() {
        // Calls the base id method directly, so the value returned by the overridden id is not
        // used; the id stays the same across rebuilds, which lets the diff match this row each
        // time.
        super.id("description_criteria_item");
    }

    // No extra work is needed for this model's holder callbacks.
    @Override
    public final void onVisibilityStateChanged(int i2, DataBindingEpoxyModel.DataBindingHolder holder) {
    }

    @Override
    public final void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
        super.unbind(holder);
    }

    @Override
    protected final void setDataBindingVariables(ViewDataBinding viewDataBinding) {
        // Throws when the layout has no variable with binding id 116, which the message names
        // store, so a mismatched layout fails at bind time.
        if (!viewDataBinding.setVariable(116, this.store)) {
            throw new IllegalStateException("The attribute store was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    protected final void setDataBindingVariables(ViewDataBinding viewDataBinding, EpoxyModel<?> epoxyModel) {
        if (!(epoxyModel instanceof VirtualCardSelectItemDescriptionCriteriaModel)) {
            setDataBindingVariables(viewDataBinding);
            return;
        }
        VirtualCardSelectItemDescriptionCriteriaModel itemDescriptionCriteriaModel_ = (VirtualCardSelectItemDescriptionCriteriaModel) epoxyModel;
        // Rebinds only when exactly one of the two stores is null. When a new non-null store
        // replaces an old one, the old store stays bound on this path.
        if ((this.store == null) != (itemDescriptionCriteriaModel_.store == null)) {
            viewDataBinding.setVariable(116, this.store);
        }
    }

    @Override
    public final void handlePostBind(DataBindingEpoxyModel.DataBindingHolder obj, int i2) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i2);
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, DataBindingEpoxyModel.DataBindingHolder obj, int i2) {
        // Throws if the hash moved between add and bind. Because only the store's nullness is
        // hashed, replacing one non-null store with another does not trigger it.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i2);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof VirtualCardSelectItemDescriptionCriteriaModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        VirtualCardSelectItemDescriptionCriteriaModel itemDescriptionCriteriaModel_ = (VirtualCardSelectItemDescriptionCriteriaModel) obj;
        // Two models with non-null stores are equal here no matter which stores they hold, which
        // matches the hashCode below.
        if ((this.store == null) == (itemDescriptionCriteriaModel_.store == null)) {
            return true;
        }
        return false;
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public final int hashCode() {
        // With a base hash of 2 and a store set, this gives 2 × 28629151 + 1 = 57258303; larger
        // base hashes wrap in int arithmetic.
        return (super.hashCode() * 28629151) + (this.store != null ? 1 : 0);
    }

    @Override
    protected final int getDefaultLayout() {
        return R.layout.virtual_card_select_item_description_criteria;
    }

    @Override
    public final VirtualCardSelectItemDescriptionCriteriaModel id(long j2) {
        super.id(j2);
        return this;
    }

    @Override
    public final VirtualCardSelectItemDescriptionCriteriaModel id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public final String toString() {
        // Prints the store's own toString, even though only its nullness takes part in equality.
        return "VirtualCardSelectItemDescriptionCriteriaBindingModel_{store=" + this.store + "}" + super.toString();
    }

    @Override
    public final void onVisibilityChanged(float f2, float f3, int i2, int i3, DataBindingEpoxyModel.DataBindingHolder obj) {
    }
}
