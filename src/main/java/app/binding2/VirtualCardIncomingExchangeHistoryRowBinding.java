package app.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The received-card row of the exchange history (layout virtual_card_item_incoming_exchange_history): it has no
 * bound variables, its Epoxy model (VirtualCardItemIncomingExchangeHistoryEpoxyModel) sets the row's views itself.
 */
public final class VirtualCardIncomingExchangeHistoryRowBinding extends ViewDataBinding {

    public VirtualCardIncomingExchangeHistoryRowBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
