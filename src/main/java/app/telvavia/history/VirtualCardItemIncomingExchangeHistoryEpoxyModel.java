package app.telvavia.history;

import com.airbnb.epoxy.d0_2;
import com.airbnb.epoxy.k_2;
import com.airbnb.epoxy.q_2;
import com.airbnb.epoxy.t_2;
import com.airbnb.epoxy.v_2;
import com.welrerio.R;

import virtualcard.VirtualCardHistoryItem;

/**
 * Epoxy model for an incoming-exchange history row. Two models are equal when the superclass
 * agrees, the items match and both either have or lack a listener.
 */
public final class VirtualCardItemIncomingExchangeHistoryEpoxyModel extends TelvaViaHistoryModel implements d0_2<k_2.a_2> {
    @Override
    public final void b(int position, Object attachable) {
        k_2.a_2 holder = (k_2.a_2) attachable;
        B(position, "The model was changed during the bind call.");
    }

    @Override
    public final void A(t_2 epoxyHolder) {
        super.J((k_2.a_2) epoxyHolder);
    }

    @Override
    public final void d(int position, Object attachable) {
        k_2.a_2 holder = (k_2.a_2) attachable;
        B(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void y(float xvel, float yvel, int totalHeight, int currentHeight, Object attachable) {
        k_2.a_2 holder = (k_2.a_2) attachable;
    }

    @Override
    public final void z(int totalWidth, Object attachable) {
        k_2.a_2 holder = (k_2.a_2) attachable;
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
            virtualCardItemIncomingExchangeHistoryEpoxyModel.getClass();
            VirtualCardHistoryItem.IncomingExchange item = this.item;
            // A null item equals only another null item.
            if (item == null) {
                if (virtualCardItemIncomingExchangeHistoryEpoxyModel.item != null) {
                    return false;
                }
            } else if (!item.equals(virtualCardItemIncomingExchangeHistoryEpoxyModel.item)) {
                return false;
            }
            // Only the presence of a listener is compared. Swapping one non-null listener for
            // another does not make the models unequal.
            return (this.listener == null) == (virtualCardItemIncomingExchangeHistoryEpoxyModel.listener == null);
        }
        return false;
    }

    @Override
    public final void f(q_2 allModelsBuilderParams) {
        allModelsBuilderParams.addInternal(this);
        g(allModelsBuilderParams);
    }

    @Override
    public final int hashCode() {
        int hashCode = this.item != null ? this.item.hashCode() : 0;
        // This mirrors equals: the listener adds only 0 or 1. 28629151 is 31 to the fifth power.
        // For example, a super hash of 1 with a null item and no listener gives 28629151 * 31 =
        // 887503681. Overflow wraps silently.
        return ((super.hashCode() * 28629151) + hashCode) * 31 + (this.listener == null ? 0 : 1);
    }

    @Override
    public final int n() {
        return R.layout.virtual_card_item_incoming_exchange_history;
    }

    @Override
    public final v_2 q(long id) {
        // Returns this so that chained calls keep this model's type.
        super.q(id);
        return this;
    }

    @Override
    public final v_2 r(CharSequence viewTypeString) {
        super.r(viewTypeString);
        return this;
    }

    @Override
    public final String toString() {
        return "VirtualCardItemIncomingExchangeHistoryEpoxyModel_{item=" + this.item + ", itemClickListener=" + this.listener + "}" + super.toString();
    }

    @Override
    public final void z(int visibilityState, t_2 epoxyHolder) {
        // Nothing happens here beyond the cast. A holder of another type throws
        // ClassCastException.
        k_2.a_2 holder = (k_2.a_2) epoxyHolder;
    }

    @Override
    public final void A(Object attachable) {
        super.J((k_2.a_2) attachable);
    }

    @Override
    public final void E(t_2 epoxyHolder) {
        k_2.a_2 holder = (k_2.a_2) epoxyHolder;
    }
}
