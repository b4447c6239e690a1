/*
 * Inflates call_history_item_space_for_fab as a list row. It shares the add, bind-validation, id
 * and toString plumbing of the other call-history models and adds a helper for a fixed id.
 * Visibility events are ignored.
 */
package app.calllog;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.welrerio.R;

import androidx.databinding.ViewDataBinding;

/**
 * Epoxy model for a spacer row with no fields. setDataBindingVariables binds nothing, and two instances are equal
 * whenever their superclass state matches.
 */
public final class CallHistoryItemSpaceForFabModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingHolder> {
    @Override
    public final void unbind(DataBindingHolder holder) {
        super.unbind(holder);
    }

    @Override
    protected final void setDataBindingVariables(ViewDataBinding binding) {
    }

    @Override
    protected final void setDataBindingVariables(ViewDataBinding binding, EpoxyModel<?> previousModel) {
        if (!(previousModel instanceof CallHistoryItemSpaceForFabModel)) {
        }
    }

    public final CallHistoryItemSpaceForFabModel setDefaultItemId() {
        // Uses -1, distinct from the -2 fixed id of the shortcut promotion model, so both rows can
        // sit in one controller.
        super.id(-1L);
        return this;
    }

    @Override
    public final void handlePostBind(DataBindingHolder dataBindingHolder, int i10) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i10);
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder viewHolder, DataBindingHolder dataBindingHolder, int i10) {
        // Epoxy's validation fails here if the model changed between being added to the controller
        // and this bind; position i10 is passed along for the message.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i10);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CallHistoryItemSpaceForFabModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        ((CallHistoryItemSpaceForFabModel) obj).getClass();
        return true;
    }

    @Override
    public final void addTo(EpoxyController controller) {
        // Registers with the controller first, then checks it in debug builds.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public final int hashCode() {
        // With no fields, the hash is just the superclass hash multiplied by 923521; the two + 0
        // terms add nothing.
        return (super.hashCode() * 923521) + 0 + 0;
    }

    @Override
    protected final int getDefaultLayout() {
        return R.layout.call_history_item_space_for_fab;
    }

    @Override
    public final EpoxyModel id(long j10) {
        super.id(j10);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public final String toString() {
        // The empty braces show that the model contributes no fields ahead of the superclass
        // description.
        return "CallHistoryItemSpaceForFabBindingModel_{}" + super.toString();
    }

    @Override
    public final void onVisibilityChanged(float f10, float f7, int i10, int i11, DataBindingHolder dataBindingHolder) {
    }

    @Override
    public final void onVisibilityStateChanged(int i10, DataBindingHolder dataBindingHolder) {
    }
}
