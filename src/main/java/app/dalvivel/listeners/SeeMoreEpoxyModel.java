/*
 * An Epoxy data-binding model for a see-more row that uses the
 * follow_management_search_see_more_item layout. Its only attribute is a click listener, passed to
 * binding variable 73. Equality, hash and the diffing bind look only at whether the listener is
 * null, not at which listener it is. The bind hooks check that the model was not changed after
 * being added to a controller.
 */
package app.dalvivel.listeners;

import android.view.View;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.welrerio.R;

public final class SeeMoreEpoxyModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {

    /**
     * Bound to variable 73. It may be null, and equals and hashCode treat null as a state distinct
     * from any listener.
     */
    public View.OnClickListener listener;

    @Override
    protected final int getDefaultLayout() {
        return R.layout.follow_management_search_see_more_item;
    }

    @Override
    protected final void setDataBindingVariables(androidx.databinding.ViewDataBinding binding) {
        // 73 is the binding variable id of "listener"
        if (!binding.setVariable(73, listener)) {
            // A false return from setVariable is treated as the layout lacking the variable. The model
            // fails at bind time instead of showing a row with no handler.
            throw new IllegalStateException("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    protected final void setDataBindingVariables(androidx.databinding.ViewDataBinding binding, EpoxyModel<?> previousModel) {
        // With no previous model of this type, as on a first bind, every variable is set through
        // the full bind.
        if (!(previousModel instanceof SeeMoreEpoxyModel)) {
            setDataBindingVariables(binding);
            return;
        }
        SeeMoreEpoxyModel that = (SeeMoreEpoxyModel) previousModel;
        // Rebinds only when presence changes. Going from null to a listener rebinds, while
        // replacing one listener with another leaves the earlier one bound.
        if ((listener == null) != (that.listener == null)) {
            // Unlike the full bind, a false return from setVariable is ignored here.
            binding.setVariable(73, listener);
        }
    }

    /**
     * Returns the concrete type for chaining.
     */
    public final SeeMoreEpoxyModel withId(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final void handlePostBind(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder viewHolder, DataBindingEpoxyModel.DataBindingHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SeeMoreEpoxyModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        SeeMoreEpoxyModel that = (SeeMoreEpoxyModel) o;
        // Two models holding different non-null listeners compare equal, so diffing sees no change
        // between them.
        return (listener == null) == (that.listener == null);
    }

    @Override
    public final void addTo(EpoxyController collector) {
        super.addTo(collector);
        addWithDebugValidation(collector);
    }

    @Override
    public final int hashCode() {
        // 28629151 is 31^5
        return super.hashCode() * 28629151 + (listener != null ? 1 : 0);
    }

    @Override
    public final EpoxyModel<DataBindingEpoxyModel.DataBindingHolder> id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final EpoxyModel<DataBindingEpoxyModel.DataBindingHolder> id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public final String toString() {
        return "DalviVelSearchSeeMoreItemBindingModel_{listener=" + listener + "}" + super.toString();
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, DataBindingEpoxyModel.DataBindingHolder holder) {
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, DataBindingEpoxyModel.DataBindingHolder holder) {
    }
}
