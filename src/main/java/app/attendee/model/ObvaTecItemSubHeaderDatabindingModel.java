/*
 * Epoxy data-binding model for a sub-header item whose only state is the nullable headerId. On a
 * full bind, setDataBindingVariables writes headerId into the layout and throws if the layout has
 * no such variable. On a bind over a view that last showed a model of this same type, it writes
 * headerId only when the value differs. equals and hashCode also cover headerId, so a new value
 * makes Epoxy rebind. setDefaultId gives an instance the fixed id 1, so all instances left with
 * that id share it.
 */
package app.attendee.model;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.welrerio.R;
import androidx.databinding.ViewDataBinding;

public final class ObvaTecItemSubHeaderDatabindingModel
        extends DataBindingEpoxyModel
        implements GeneratedModel<DataBindingHolder> {
    /**
     * Nullable; null is passed to the layout as is and counts as equal to another null.
     */
    public Integer headerId;

    @Override
    public void unbind(DataBindingHolder holder) {
    }

    @Override
    public void bind(DataBindingHolder holder) {
        super.bind(holder);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, DataBindingHolder holder) {
    }

    @Override
    public void handlePostBind(DataBindingHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, DataBindingHolder holder) {
    }

    public final void setDefaultId() {
        // Calls super.id directly, so the id becomes 1 without the chaining overloads; e.g. two
        // sub-headers that both use this default end up with the same id, 1.
        super.id(1L);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, DataBindingHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ObvaTecItemSubHeaderDatabindingModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        ObvaTecItemSubHeaderDatabindingModel obvaTecItemSubHeaderDatabindingModel = (ObvaTecItemSubHeaderDatabindingModel) obj;
        Integer num = this.headerId;
        Integer num2 = obvaTecItemSubHeaderDatabindingModel.headerId;
        // Null-safe comparison: two nulls are equal, while a null and a value are not.
        return num == null ? num2 == null : num.equals(num2);
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding viewDataBinding) {
        // 47 is the layout's binding variable id for headerId
        if (!viewDataBinding.setVariable(47, this.headerId)) {
            // setVariable returns false when the layout declares no variable with that id, and
            // that case becomes an exception here instead of a header drawn with no data.
            throw new IllegalStateException("The attribute headerId was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.external_attendee_item_sub_header_databinding;
    }

    @Override
    public int hashCode() {
        // Only headerId is added on top of the superclass hash; e.g. super hash h and headerId 5
        // give h*28629151 + 5, and a null headerId adds 0.
        int hashCode = super.hashCode() * 28629151;
        Integer num = this.headerId;
        return hashCode + (num != null ? num.hashCode() : 0);
    }

    @Override
    public ObvaTecItemSubHeaderDatabindingModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public ObvaTecItemSubHeaderDatabindingModel id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public ObvaTecItemSubHeaderDatabindingModel id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    public ObvaTecItemSubHeaderDatabindingModel headerId(Integer headerId) {
        // onMutation runs before the change so that Epoxy can flag an edit made after the model
        // was added to a controller.
        onMutation();
        this.headerId = headerId;
        return this;
    }

    @Override
    public String toString() {
        return "ObvaTecItemSubHeaderDatabindingBindingModel_{headerId=" + this.headerId + "}" + super.toString();
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding viewDataBinding, EpoxyModel previouslyBoundModel) {
        // previouslyBoundModel is the model that last filled this view; only when it is of this
        // type can its headerId be compared in order to skip the write.
        boolean sameModelType = previouslyBoundModel instanceof ObvaTecItemSubHeaderDatabindingModel;
        if (!sameModelType) {
            // A different model type or a null previous model gives no value to compare against,
            // so the full bind runs, including its check that the variable exists.
            setDataBindingVariables(viewDataBinding);
            return;
        }
        ObvaTecItemSubHeaderDatabindingModel obvaTecItemSubHeaderDatabindingModel = sameModelType ? (ObvaTecItemSubHeaderDatabindingModel) previouslyBoundModel : null;
        Integer num = this.headerId;
        Integer num2 = obvaTecItemSubHeaderDatabindingModel.headerId;
        // Returns early when the old and new headerId are equal, including when both are null;
        // e.g. old 3 and new 3 leave the binding untouched, while old null and new 3 fall through
        // to setVariable.
        if (num != null) {
            if (num.equals(num2)) {
                return;
            }
        } else if (num2 == null) {
            return;
        }
        // Reached only when the value changed; it writes the new headerId, which may be null.
        viewDataBinding.setVariable(47, this.headerId);
    }
}
