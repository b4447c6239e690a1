/*
 * Epoxy model for one row of received exchange history. The item and listener are set through
 * chained setters, each of which calls onMutation first. On bind, the row's views are found by id
 * and filled directly, and click handlers are attached only when both item and listener are
 * present. Equality and the hash use the item fully but the listener only by whether it is null.
 */
package app.telvavia.history;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.welrerio.R;
import com.welrerio.domain.entity.IncomingHistoryId;

import virtualcard.exchangehistory.ExchangeHistoryItem;

public final class VirtualCardItemIncomingExchangeHistoryEpoxyModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {

    /**
     * A null item gives empty text, hides both marks and clears every click handler. The item
     * takes part in equals and hashCode, so a different item counts as a change.
     */
    public ExchangeHistoryItem.Received item;
    /**
     * Only whether this is null counts in equals and hashCode. Swapping one non-null listener for
     * another does not by itself make Epoxy treat the model as changed.
     */
    public IncomingHistoryListener listener;

    @Override
    public final void handlePostBind(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyHolder, DataBindingEpoxyModel.DataBindingHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Shows the item on the row's views: the text, the date, the exchanged mark, and the send-back
     * button only while a card can be sent back. The send-back button answers the incoming
     * history; the profile button and the row open the sender's person.
     */
    @Override
    protected final void setDataBindingVariables(ViewDataBinding binding) {
        // Views are looked up by id on the root each time, not through binding variables.
        View root = binding.getRoot();
        ExchangeHistoryItem.Received item = this.item;
        // Copying both fields into locals makes the click lambdas keep the values from this bind,
        // even if the fields are changed later.
        IncomingHistoryListener listener = this.listener;
        ((TextView) root.findViewById(R.id.title)).setText(item != null ? item.getText() : null);
        ((TextView) root.findViewById(R.id.date)).setText(item != null ? item.getDate() : null);
        root.findViewById(R.id.historyExchangedView).setVisibility(item != null && item.getExchangedEachOther() ? View.VISIBLE : View.GONE);
        View sendBack = root.findViewById(R.id.sendBackView);
        sendBack.setVisibility(item != null && item.getCanSendBack() ? View.VISIBLE : View.GONE);
        // Clearing all three handlers when the item or listener is missing stops a reused row view
        // from keeping clicks set by an earlier row.
        if (item == null || listener == null) {
            sendBack.setOnClickListener(null);
            root.findViewById(R.id.viewProfile).setOnClickListener(null);
            root.setOnClickListener(null);
            return;
        }
        // The item's raw incoming history id is wrapped in IncomingHistoryId only when the button
        // is clicked.
        sendBack.setOnClickListener(v -> listener.onIncomingHistoryClick(new IncomingHistoryId(item.getIncomingHistoryId())));
        // One handler is shared by the profile button and the whole row, so both open the same
        // person from the same two ids.
        View.OnClickListener openPerson = v -> listener.onTelvaViaPersonClick(item.getTelvaViaId(), item.getPersonId());
        root.findViewById(R.id.viewProfile).setOnClickListener(openPerson);
        root.setOnClickListener(openPerson);
    }

    @Override
    protected final void setDataBindingVariables(ViewDataBinding binding, EpoxyModel<?> previouslyBoundModel) {
        // The previous model is ignored, so every bind sets all the views again, even when nothing
        // changed.
        setDataBindingVariables(binding);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof VirtualCardItemIncomingExchangeHistoryEpoxyModel)) {
            return false;
        }
        if (super.equals(other)) {
            VirtualCardItemIncomingExchangeHistoryEpoxyModel virtualCardItemIncomingExchangeHistoryEpoxyModel = (VirtualCardItemIncomingExchangeHistoryEpoxyModel) other;
            ExchangeHistoryItem.Received item = this.item;
            // Null-aware item comparison: two null items match, and a null item never matches a
            // non-null one.
            if (item == null) {
                if (virtualCardItemIncomingExchangeHistoryEpoxyModel.item != null) {
                    return false;
                }
            } else if (!item.equals(virtualCardItemIncomingExchangeHistoryEpoxyModel.item)) {
                return false;
            }
            return (this.listener == null) == (virtualCardItemIncomingExchangeHistoryEpoxyModel.listener == null);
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
        int hashCode = this.item != null ? this.item.hashCode() : 0;
        // Mixes the three parts in order. For example, with super hash 2, item hash 5 and a
        // listener: (2 × 28629151 + 5) × 31 + 1 = 57258307 × 31 + 1 = 1775007518. Larger values
        // wrap around as int arithmetic.
        return ((super.hashCode() * 28629151) + hashCode) * 31 + (this.listener == null ? 0 : 1);
    }

    @Override
    protected final int getDefaultLayout() {
        return R.layout.virtual_card_item_incoming_exchange_history;
    }

    public final VirtualCardItemIncomingExchangeHistoryEpoxyModel item(ExchangeHistoryItem.Received item) {
        // onMutation runs before the field changes, so Epoxy can check that a model is not edited
        // after it has been added to a controller.
        onMutation();
        this.item = item;
        return this;
    }

    public final VirtualCardItemIncomingExchangeHistoryEpoxyModel listener(IncomingHistoryListener listener) {
        // The same check as in item(...) runs before the listener is replaced.
        onMutation();
        this.listener = listener;
        return this;
    }

    @Override
    public final VirtualCardItemIncomingExchangeHistoryEpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final VirtualCardItemIncomingExchangeHistoryEpoxyModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public final String toString() {
        // The listener appears under the label itemClickListener.
        return "VirtualCardItemIncomingExchangeHistoryEpoxyModel_{item=" + this.item + ", itemClickListener=" + this.listener + "}" + super.toString();
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, DataBindingEpoxyModel.DataBindingHolder holder) {
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, DataBindingEpoxyModel.DataBindingHolder holder) {
    }
}
