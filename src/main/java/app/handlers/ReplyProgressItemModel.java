/*
 * Epoxy data-binding model for a progress row in the reply-message layout; it carries no bound
 * data of its own. Neither bind overload writes any variable, so the layout appears as inflated.
 * The model's identity comes only from the superclass, through equals, hashCode and the id
 * setters.
 */
package app.handlers;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.welrerio.R;

public final class ReplyProgressItemModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
        super.unbind(holder);
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
    }

    /**
     * Writes nothing, whether or not the previous model is of this type.
     */
    @Override
    protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
        boolean isSameType = previousModel instanceof ReplyProgressItemModel;
    }

    @Override
    public void onVisibilityStateChanged(int state, DataBindingEpoxyModel.DataBindingHolder holder) {
    }

    @Override
    public void onVisibilityChanged(float visibleHeightPercent, float visibleWidthPercent, int visibleHeight, int visibleWidth, DataBindingEpoxyModel.DataBindingHolder holder) {
    }

    @Override
    public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, DataBindingEpoxyModel.DataBindingHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * With no fields to compare, any two instances are equal whenever the superclass considers
     * them equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ReplyProgressItemModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        ((ReplyProgressItemModel) obj).getClass();
        return true;
    }

    /**
     * Adds the model to the controller, then registers it for the state checks that handlePreBind
     * and handlePostBind run.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.contact_detail_item_progress_of_reply_message;
    }

    @Override
    public EpoxyModel id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public final String toString() {
        return "ContactDetailItemProgressOfReplyMessageBindingModel_{}" + super.toString();
    }

    /**
     * Passes text to super.id, so it becomes the model's id rather than a bound value; returns
     * this for chaining.
     */
    public final ReplyProgressItemModel setText(String text) {
        super.id(text);
        return this;
    }

    /**
     * Example: a super.hashCode() of 3 gives 3 * 923521 = 2770563.
     */
    @Override
    public final int hashCode() {
        return super.hashCode() * 923521;
    }

    @Override
    public EpoxyModel id(long id) {
        super.id(id);
        return this;
    }
}
