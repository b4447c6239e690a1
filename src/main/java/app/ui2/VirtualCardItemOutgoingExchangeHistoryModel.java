/*
 * Describes one outgoing exchange-history row in an Epoxy list that is drawn through Android data
 * binding. The row carries the exchange item and a click listener, and each is pushed into its own
 * binding variable of the inflated layout. The item is compared with equals. The listener is
 * compared only by whether it is null, so equals, hashCode and the partial rebind all treat any
 * two non-null listeners as the same. Setters call onMutation before they write, and the bind
 * hooks check that the state hash has stayed the same since the model was added.
 */
package app.ui2;

import virtualcard.exchangehistory.ExchangeHistoryItem;
import android.view.View;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.welrerio.R;
import androidx.databinding.ViewDataBinding;

public final class VirtualCardItemOutgoingExchangeHistoryModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {

    /**
     * The outgoing exchange shown by this row; it may be null.
     */
    public ExchangeHistoryItem.Outgoing item;
    /**
     * The click handler passed to the layout. Only its presence, not its identity, affects
     * equality and partial rebinds.
     */
    public View.OnClickListener onClick;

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
        // The item variable is checked first, so a layout that lacks both variables reports the
        // item error and never reaches the onClick check.
        if (!viewDataBinding.setVariable(68, this.item)) {
            throw new IllegalStateException("The attribute item was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!viewDataBinding.setVariable(83, this.onClick)) {
            throw new IllegalStateException("The attribute onClick was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    protected final void setDataBindingVariables(ViewDataBinding viewDataBinding, EpoxyModel<?> epoxyModel) {
        if (!(epoxyModel instanceof VirtualCardItemOutgoingExchangeHistoryModel)) {
            setDataBindingVariables(viewDataBinding);
            return;
        }
        VirtualCardItemOutgoingExchangeHistoryModel itemOutgoingExhangeHistoryModel_ = (VirtualCardItemOutgoingExchangeHistoryModel) epoxyModel;
        ExchangeHistoryItem.Outgoing currentItem = this.item;
        ExchangeHistoryItem.Outgoing otherItem = itemOutgoingExhangeHistoryModel_.item;
        // Null-safe comparison of the items: only a real change by equals, or a switch between
        // null and non-null, sets the item again.
        if (currentItem != null ? !currentItem.equals(otherItem) : otherItem != null) {
            viewDataBinding.setVariable(68, this.item);
        }
        View.OnClickListener listener = this.onClick;
        // Skips the rebind when both listeners are null or both are non-null. Going from listener
        // A to listener B therefore keeps A in the binding on this path, and only a full bind
        // passes in B.
        if ((listener == null) == (itemOutgoingExhangeHistoryModel_.onClick == null)) {
            return;
        }
        viewDataBinding.setVariable(83, this.onClick);
    }

    @Override
    public final void handlePostBind(DataBindingEpoxyModel.DataBindingHolder obj, int i2) {
        // Throws if the hash changed during binding, which means a field was written while the
        // view was being bound.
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
        if (!(obj instanceof VirtualCardItemOutgoingExchangeHistoryModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        VirtualCardItemOutgoingExchangeHistoryModel itemOutgoingExhangeHistoryModel_ = (VirtualCardItemOutgoingExchangeHistoryModel) obj;
        ExchangeHistoryItem.Outgoing currentItem = this.item;
        ExchangeHistoryItem.Outgoing otherItem = itemOutgoingExhangeHistoryModel_.item;
        if (currentItem != null ? !currentItem.equals(otherItem) : otherItem != null) {
            return false;
        }
        // Listeners count as equal whenever they agree on nullness, which matches the hashCode
        // below.
        if ((this.onClick == null) == (itemOutgoingExhangeHistoryModel_.onClick == null)) {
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
        int hashCode = super.hashCode() * 28629151;
        ExchangeHistoryItem.Outgoing currentItem = this.item;
        // Combines the base hash, the item's hash and a 1 or 0 for the listener. With a base hash
        // of 1, a null item and a listener set, this is 28629151 × 31 + 1, wrapped to int.
        return ((hashCode + (currentItem != null ? currentItem.hashCode() : 0)) * 31) + (this.onClick != null ? 1 : 0);
    }

    @Override
    protected final int getDefaultLayout() {
        return R.layout.virtual_card_item_outgoing_exhange_history;
    }

    public final VirtualCardItemOutgoingExchangeHistoryModel item(ExchangeHistoryItem.Outgoing item) {
        // Writing through this setter after the model has been added to a controller is caught by
        // onMutation, not passed on silently.
        onMutation();
        this.item = item;
        return this;
    }

    public final VirtualCardItemOutgoingExchangeHistoryModel onClick(View.OnClickListener onClick) {
        // Any non-null listener changes the hash the same way, so swapping one for another does
        // not trip the changed-since-added check.
        onMutation();
        this.onClick = onClick;
        return this;
    }

    @Override
    public final VirtualCardItemOutgoingExchangeHistoryModel id(long j2) {
        super.id(j2);
        return this;
    }

    @Override
    public final VirtualCardItemOutgoingExchangeHistoryModel id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public final String toString() {
        // The listener's own toString is printed, even though only its nullness takes part in
        // equality.
        return "VirtualCardItemOutgoingExhangeHistoryBindingModel_{item=" + this.item + ", onClick=" + this.onClick + "}" + super.toString();
    }

    @Override
    public final void onVisibilityChanged(float f2, float f3, int i2, int i3, DataBindingEpoxyModel.DataBindingHolder obj) {
    }
}
