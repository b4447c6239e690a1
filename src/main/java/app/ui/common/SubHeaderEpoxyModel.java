/*
 * Epoxy data-binding model for a sub-header row inflated from item_sub_header_epoxy, carrying one
 * title string bound into the layout as data-binding variable 121. A full bind pushes the title
 * and throws if the layout lacks that variable. A bind against a previous model of the same class
 * pushes the title only when the text differs. The title takes part in equals and hashCode, so
 * Epoxy's pre- and post-bind checks report a title changed after the model was added to a
 * controller.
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

public final class SubHeaderEpoxyModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
    /**
     * May be null; the bind diff treats two null titles as equal.
     */
    public String titleText;

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder object) {
        super.unbind(object);
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding _binding) {
        if (!_binding.setVariable(121, this.titleText)) {
            throw new IllegalStateException("The attribute titleText was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding _binding, EpoxyModel _prevModel) {
        // A previous model of another type gives no baseline, so everything is rebound.
        if (!(_prevModel instanceof SubHeaderEpoxyModel)) {
            setDataBindingVariables(_binding);
            return;
        }
        SubHeaderEpoxyModel subHeaderEpoxyModel = (SubHeaderEpoxyModel) _prevModel;
        String str = this.titleText;
        if (str != null) {
            // Equal non-null titles, or both null, need no rebind.
            if (str.equals(subHeaderEpoxyModel.titleText)) {
                return;
            }
        } else if (subHeaderEpoxyModel.titleText == null) {
            return;
        }
        // Unlike the full bind, a false return here is not checked.
        _binding.setVariable(121, this.titleText);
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
        boolean z = obj instanceof SubHeaderEpoxyModel;
        if (!z) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        SubHeaderEpoxyModel subHeaderEpoxyModel = (SubHeaderEpoxyModel) obj;
        String str = this.titleText;
        String str2 = subHeaderEpoxyModel.titleText;
        if (str != null ? str.equals(str2) : str2 == null) {
            return true;
        }
        return false;
    }

    @Override
    public void addTo(EpoxyController object) {
        super.addTo(object);
        addWithDebugValidation(object);
    }

    @Override
    public final int hashCode() {
        // A null title contributes 0, matching equals, which treats two null titles as equal.
        return ((super.hashCode() * 28629151) + (this.titleText != null ? this.titleText.hashCode() : 0));
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_sub_header_epoxy;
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
        return "ItemSubHeaderEpoxyBindingModel_{titleText=" + this.titleText + "}" + super.toString();
    }

    @Override
    public void onVisibilityChanged(float f, float f2, int i, int i2, DataBindingEpoxyModel.DataBindingHolder obj) {
    }

    @Override
    public void onVisibilityStateChanged(int i, DataBindingEpoxyModel.DataBindingHolder _epoxyHolder) {
    }

    /**
     * Chainable setter. Call it before adding the model, since a later change alters hashCode and
     * fails the bind checks.
     */
    public final SubHeaderEpoxyModel setTitleText(String str) {
        this.titleText = str;
        return this;
    }
}
