/*
 * An Epoxy data-binding model for a separator row that uses the
 * follow_management_search_separator_item layout. It has no attributes of its own, so equality and
 * hash rest only on the base model's state, and setting variables binds nothing. The pre-bind and
 * post-bind hooks check that the model was not changed after being added to a controller, and
 * withId and the id overloads return the model for chaining.
 */
package app.dalvivel.listeners;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.welrerio.R;

public final class ListEndEpoxyModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {

    @Override
    protected final int getDefaultLayout() {
        return R.layout.follow_management_search_separator_item;
    }

    @Override
    protected final void setDataBindingVariables(androidx.databinding.ViewDataBinding binding) {
    }

    @Override
    protected final void setDataBindingVariables(androidx.databinding.ViewDataBinding binding, EpoxyModel<?> previousModel) {
        // A previous model of the same type has nothing that could differ, so the bind is skipped.
        // Otherwise the variables are set, which binds nothing.
        if (!(previousModel instanceof ListEndEpoxyModel)) {
            setDataBindingVariables(binding);
        }
    }

    /**
     * Returns the concrete type, so chained calls keep this class's members, unlike the id
     * overrides that return EpoxyModel.
     */
    public final ListEndEpoxyModel withId(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final void handlePostBind(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
        // Fails if the model was mutated while the bind was running.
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
        // Only another ListEndEpoxyModel can be equal, and the rest of the decision is the base
        // model's.
        if (!(o instanceof ListEndEpoxyModel)) {
            return false;
        }
        return super.equals(o);
    }

    @Override
    public final void addTo(EpoxyController collector) {
        super.addTo(collector);
        addWithDebugValidation(collector);
    }

    @Override
    public final int hashCode() {
        // 923521 is 31^4
        return super.hashCode() * 923521;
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
        return "DalviVelSearchSeparatorItemBindingModel_{}" + super.toString();
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, DataBindingEpoxyModel.DataBindingHolder holder) {
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, DataBindingEpoxyModel.DataBindingHolder holder) {
    }

}
