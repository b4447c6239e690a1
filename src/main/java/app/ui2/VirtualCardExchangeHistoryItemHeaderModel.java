package app.ui2;

import app.exchangehistory.ExchangeHistoryItem;
import com.airbnb.epoxy.d0_2;
import com.airbnb.epoxy.k_2;
import com.airbnb.epoxy.k_2.a_2;
import com.airbnb.epoxy.q_2;
import com.airbnb.epoxy.t_2;
import com.airbnb.epoxy.v_2;
import com.welrerio.R;
import androidx.databinding.ViewDataBinding;

/**
 * Data-binding list model for an exchange history header; equals and hashCode decide when it is
 * rebound, so keep them in step with I.
 */
public final class VirtualCardExchangeHistoryItemHeaderModel extends k_2 implements d0_2<a_2> {
    public ExchangeHistoryItem.Header item;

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
     * Binds every variable and throws if the layout has no variable with id 68, so layout and
     * model must change together.
     */
    public final void H(ViewDataBinding viewDataBinding) {
        if (!viewDataBinding.m0(68, this.item)) {
            throw new IllegalStateException("The attribute item was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    /**
     * With a previous model of this type, only a changed item is rebound; any other previous model
     * gets a full bind.
     */
    public final void I(ViewDataBinding viewDataBinding, v_2 epoxyModel) {
        if (!(epoxyModel instanceof VirtualCardExchangeHistoryItemHeaderModel)) {
            H(viewDataBinding);
            return;
        }
        VirtualCardExchangeHistoryItemHeaderModel itemHeaderModel_ = (VirtualCardExchangeHistoryItemHeaderModel) epoxyModel;
        ExchangeHistoryItem.Header currentItem = this.item;
        ExchangeHistoryItem.Header otherItem = itemHeaderModel_.item;
        if (currentItem != null ? !currentItem.equals(otherItem) : otherItem != null) {
            viewDataBinding.m0(68, this.item);
        }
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
        if (!(obj instanceof VirtualCardExchangeHistoryItemHeaderModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        VirtualCardExchangeHistoryItemHeaderModel itemHeaderModel_ = (VirtualCardExchangeHistoryItemHeaderModel) obj;
        ExchangeHistoryItem.Header currentItem = this.item;
        ExchangeHistoryItem.Header otherItem = itemHeaderModel_.item;
        if (currentItem != null ? !currentItem.equals(otherItem) : otherItem != null) {
            return false;
        }
        return true;
    }

    public final void f(q_2 controller) {
        controller.addInternal(this);
        g(controller);
    }

    /**
     * Example: super hash h and a null item give h * 28629151; int overflow just wraps.
     */
    public final int hashCode() {
        int hashCode = super.hashCode() * 28629151;
        ExchangeHistoryItem.Header currentItem = this.item;
        return hashCode + (currentItem != null ? currentItem.hashCode() : 0);
    }

    public final int n() {
        return R.layout.virtual_card_exchange_history_item_header;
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
        return "VirtualCardExchangeHistoryItemHeaderBindingModel_{item=" + this.item + "}" + super.toString();
    }

    public final void y(float f2, float f3, int i2, int i3, Object obj) {
    }

    public final void z(int i2, Object obj) {
    }
}
