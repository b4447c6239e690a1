/*
 * Describes one month-header row in an Epoxy list that is drawn through Android data binding. The
 * item field is pushed into the inflated layout's binding variable. Epoxy's diff compares old and
 * new models with equals and hashCode over that item to decide whether the row changed. The item
 * setter calls onMutation before it writes, and the pre-bind and post-bind hooks check that the
 * model's state hash has not moved since the model was added to a controller.
 */
package app.ui2;

import virtualcard.exchangehistory.ExchangeHistoryItem;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.welrerio.R;
import androidx.databinding.ViewDataBinding;

public final class VirtualCardExchangeHistoryItemHeaderModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
    /**
     * The month header shown by this row; it may be null, and each comparison below treats two
     * nulls as equal.
     */
    public ExchangeHistoryItem.MonthHeader item;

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
        // setVariable returns false when the inflated layout declares no variable with binding id
        // 68, so a layout without the item variable fails here at bind time instead of showing an
        // empty row.
        if (!viewDataBinding.setVariable(68, this.item)) {
            throw new IllegalStateException("The attribute item was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    protected final void setDataBindingVariables(ViewDataBinding viewDataBinding, EpoxyModel<?> epoxyModel) {
        // Epoxy passes in the previously bound model; when that model is of another type there is
        // nothing to compare, so every variable is set as in a full bind.
        if (!(epoxyModel instanceof VirtualCardExchangeHistoryItemHeaderModel)) {
            setDataBindingVariables(viewDataBinding);
            return;
        }
        VirtualCardExchangeHistoryItemHeaderModel itemHeaderModel_ = (VirtualCardExchangeHistoryItemHeaderModel) epoxyModel;
        ExchangeHistoryItem.MonthHeader currentItem = this.item;
        ExchangeHistoryItem.MonthHeader otherItem = itemHeaderModel_.item;
        // Rebinds only when the headers differ by equals. If both are null, the binding is
        // skipped; if the old header is non-null and the new one is null, the variable is set to
        // null.
        if (currentItem != null ? !currentItem.equals(otherItem) : otherItem != null) {
            viewDataBinding.setVariable(68, this.item);
        }
    }

    @Override
    public final void handlePostBind(DataBindingEpoxyModel.DataBindingHolder obj, int i2) {
        // Throws if the model's hash changed while the view was being bound, which means a field
        // was written during the bind.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i2);
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, DataBindingEpoxyModel.DataBindingHolder obj, int i2) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i2);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof VirtualCardExchangeHistoryItemHeaderModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        VirtualCardExchangeHistoryItemHeaderModel itemHeaderModel_ = (VirtualCardExchangeHistoryItemHeaderModel) obj;
        ExchangeHistoryItem.MonthHeader currentItem = this.item;
        ExchangeHistoryItem.MonthHeader otherItem = itemHeaderModel_.item;
        if (currentItem != null ? !currentItem.equals(otherItem) : otherItem != null) {
            return false;
        }
        return true;
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // After the normal add, this runs Epoxy's debug check that the model is not changed after
        // it has been added.
        addWithDebugValidation(controller);
    }

    @Override
    public final int hashCode() {
        // Mixes the base model's hash with the item's hash. For a base hash of 1 and a null item,
        // the result is 28629151; int overflow simply wraps.
        int hashCode = super.hashCode() * 28629151;
        ExchangeHistoryItem.MonthHeader currentItem = this.item;
        return hashCode + (currentItem != null ? currentItem.hashCode() : 0);
    }

    @Override
    protected final int getDefaultLayout() {
        return R.layout.virtual_card_exchange_history_item_header;
    }

    public final VirtualCardExchangeHistoryItemHeaderModel item(ExchangeHistoryItem.MonthHeader item) {
        // onMutation runs before the write so that changing a model that is already added is
        // reported, instead of letting it drift out of step with the diff.
        onMutation();
        this.item = item;
        return this;
    }

    @Override
    public final VirtualCardExchangeHistoryItemHeaderModel id(long j2) {
        super.id(j2);
        return this;
    }

    @Override
    public final VirtualCardExchangeHistoryItemHeaderModel id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public final String toString() {
        // The base model's own text is appended after the item, so log output shows both the
        // header and the model's id data.
        return "VirtualCardExchangeHistoryItemHeaderBindingModel_{item=" + this.item + "}" + super.toString();
    }

    @Override
    public final void onVisibilityChanged(float f2, float f3, int i2, int i3, DataBindingEpoxyModel.DataBindingHolder obj) {
    }
}
