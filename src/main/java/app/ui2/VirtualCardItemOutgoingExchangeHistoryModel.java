package app.ui2;

import app.exchangehistory.ExchangeHistoryItem;
import app.listeners2.CaptureClickListener;
import com.airbnb.epoxy.d0_2;
import com.airbnb.epoxy.k_2;
import com.airbnb.epoxy.k_2.a_2;
import com.airbnb.epoxy.q_2;
import com.airbnb.epoxy.t_2;
import com.airbnb.epoxy.v_2;
import com.welrerio.R;
import androidx.databinding.ViewDataBinding;

/**
 * Data-binding list model for an outgoing exchange history row with an item and a click listener.
 */
public final class VirtualCardItemOutgoingExchangeHistoryModel extends k_2 implements d0_2<a_2> {

    public ExchangeHistoryItem.Outgoing item;
    public CaptureClickListener onClick;

    public final void A(Object obj) {
        super.J((a_2) obj);
    }

    // No extra work is needed for this model's holder callbacks.
    public final void E(t_2 holder) {
    }

    public final void z(int i2, t_2 holder) {
    }

    public final void A(t_2 holder) {
        super.J((a_2) holder);
    }

    /**
     * Binds item (68), then onClick (83). Either variable missing from the layout throws, and the
     * item check runs first.
     */
    public final void H(ViewDataBinding viewDataBinding) {
        if (!viewDataBinding.m0(68, this.item)) {
            throw new IllegalStateException("The attribute item was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!viewDataBinding.m0(83, this.onClick)) {
            throw new IllegalStateException("The attribute onClick was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    /**
     * With a previous model of this type, item and onClick are rebound only when they differ; any
     * other previous model gets a full bind.
     */
    public final void I(ViewDataBinding viewDataBinding, v_2 epoxyModel) {
        if (!(epoxyModel instanceof VirtualCardItemOutgoingExchangeHistoryModel)) {
            H(viewDataBinding);
            return;
        }
        VirtualCardItemOutgoingExchangeHistoryModel itemOutgoingExhangeHistoryModel_ = (VirtualCardItemOutgoingExchangeHistoryModel) epoxyModel;
        ExchangeHistoryItem.Outgoing currentItem = this.item;
        ExchangeHistoryItem.Outgoing otherItem = itemOutgoingExhangeHistoryModel_.item;
        if (currentItem != null ? !currentItem.equals(otherItem) : otherItem != null) {
            viewDataBinding.m0(68, this.item);
        }
        // onClick is compared only by whether it is null, so replacing one listener with another
        // keeps the old one bound here.
        CaptureClickListener listener = this.onClick;
        if ((listener == null) == (itemOutgoingExhangeHistoryModel_.onClick == null)) {
            return;
        }
        viewDataBinding.m0(83, this.onClick);
    }

    public final void b(int i2, Object obj) {
        B(i2, "The model was changed during the bind call.");
    }

    public final void d(int i2, Object obj) {
        B(i2, "The model was changed between being added to the controller and being bound.");
    }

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
        // Same null-only rule as the partial rebind, so two models differing only in listener
        // instance are equal.
        if ((this.onClick == null) == (itemOutgoingExhangeHistoryModel_.onClick == null)) {
            return true;
        }
        return false;
    }

    public final void f(q_2 controller) {
        controller.addInternal(this);
        g(controller);
    }

    public final int hashCode() {
        int hashCode = super.hashCode() * 28629151;
        ExchangeHistoryItem.Outgoing currentItem = this.item;
        // Example: super hash h, item hash k and a listener give (h * 28629151 + k) * 31 + 1; the
        // listener adds only 0 or 1 to match equals.
        return ((hashCode + (currentItem != null ? currentItem.hashCode() : 0)) * 31) + (this.onClick != null ? 1 : 0);
    }

    public final int n() {
        return R.layout.virtual_card_item_outgoing_exhange_history;
    }

    public final v_2 q(long j2) {
        super.q(j2);
        return this;
    }

    public final v_2 r(CharSequence charSequence) {
        super.r(charSequence);
        return this;
    }

    public final String toString() {
        return "VirtualCardItemOutgoingExhangeHistoryBindingModel_{item=" + this.item + ", onClick=" + this.onClick + "}" + super.toString();
    }

    public final void y(float f2, float f3, int i2, int i3, Object obj) {
    }

    public final void z(int i2, Object obj) {
    }
}
