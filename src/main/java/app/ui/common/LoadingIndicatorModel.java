/*
 * Epoxy data-binding model for a list row inflated from item_progress_epoxy that binds no
 * variables. Equality and hashing rest entirely on the Epoxy base, so two instances match when
 * their base state, such as the id, matches. The bind hooks run Epoxy's check that the model was
 * not changed after it was added to a controller. addTo adds the model and then registers that
 * debug check.
 */
package app.ui.common;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.welrerio.R;

import androidx.databinding.ViewDataBinding;

public final class LoadingIndicatorModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder object) {
        super.unbind(object);
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding _binding) {
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding _binding, EpoxyModel _prevModel) {
    }

    @Override
    public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder obj, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, DataBindingEpoxyModel.DataBindingHolder obj, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        boolean z = obj instanceof LoadingIndicatorModel;
        if (!z) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        return true;
    }

    @Override
    public void addTo(EpoxyController object) {
        super.addTo(object);
        addWithDebugValidation(object);
    }

    @Override
    public final int hashCode() {
        // With no fields of its own, the constant multiplier only rescales the base hash.
        return (super.hashCode() * 923521);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_progress_epoxy;
    }

    @Override
    public EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public final String toString() {
        return "ItemProgressEpoxyBindingModel_{}" + super.toString();
    }

    @Override
    public void onVisibilityChanged(float f, float f2, int i, int i2, DataBindingEpoxyModel.DataBindingHolder obj) {
    }

    @Override
    public void onVisibilityStateChanged(int i, DataBindingEpoxyModel.DataBindingHolder _epoxyHolder) {
    }

    public final LoadingIndicatorModel setId(long id) {
        super.id(id);
        return this;
    }

    /**
     * resetId and useProgressId change the id without returning this, so they cannot be chained.
     * Calling either after the model is added alters the base hash and trips the bind-time
     * validation.
     */
    public final void resetId() {
        super.id(-1);
    }

    public final LoadingIndicatorModel setIdString(String str) {
        super.id(str);
        return this;
    }
    public final void useProgressId() {
        // Fixed string id, so only one model using it should be in a controller at a time, since
        // Epoxy expects unique ids.
        super.id("progress");
    }

}
