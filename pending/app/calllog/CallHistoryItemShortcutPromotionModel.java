package app.calllog;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.welrerio.R;

import app.callhistory.model.CallHistoryListener;
import androidx.databinding.ViewDataBinding;

/**
 * Epoxy model for the shortcut promotion row. Its only state is clickListener, and equality,
 * hashing and partial rebinds all look only at whether that listener is set.
 */
public final class CallHistoryItemShortcutPromotionModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingHolder> {
    public CallHistoryListener clickListener;

    @Override
    public final void A(Object obj) {
        super.J((DataBindingHolder) obj);
    }

    @Override
    public final void E(EpoxyHolder holder) {
        DataBindingHolder dataBindingHolder = (DataBindingHolder) holder;
    }

    @Override
    public final void z(int i10, EpoxyHolder holder) {
        DataBindingHolder dataBindingHolder = (DataBindingHolder) holder;
    }

    @Override
    public final void A(EpoxyHolder holder) {
        super.J((DataBindingHolder) holder);
    }

    /**
     * Pushes clickListener into the layout and throws if the binding rejects variable 25.
     */
    @Override
    public final void H(ViewDataBinding binding) {
        // 25 is the layout's data variable id of clickListener
        if (!binding.m0(25, this.clickListener)) {
            throw new IllegalStateException("The attribute clickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public final void I(ViewDataBinding binding, EpoxyModel previousModel) {
        // A previous model of another type gives nothing to diff against, so every variable is set
        // through H.
        if (!(previousModel instanceof CallHistoryItemShortcutPromotionModel)) {
            H(binding);
            return;
        }
        CallHistoryItemShortcutPromotionModel callHistoryItemShortcutPromotionModel = (CallHistoryItemShortcutPromotionModel) previousModel;
        // Only rebinds the listener when it changed between set and unset
        if ((this.clickListener == null) != (callHistoryItemShortcutPromotionModel.clickListener == null)) {
            binding.m0(25, this.clickListener);
        }
    }

    /**
     * Sets the fixed id -2 and returns this, so calls can be chained.
     */
    public final CallHistoryItemShortcutPromotionModel resetId() {
        super.q(-2L);
        return this;
    }

    @Override
    public final void b(int i10, Object obj) {
        DataBindingHolder dataBindingHolder = (DataBindingHolder) obj;
        B(i10, "The model was changed during the bind call.");
    }

    @Override
    public final void d(int i10, Object obj) {
        DataBindingHolder dataBindingHolder = (DataBindingHolder) obj;
        B(i10, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CallHistoryItemShortcutPromotionModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        CallHistoryItemShortcutPromotionModel callHistoryItemShortcutPromotionModel = (CallHistoryItemShortcutPromotionModel) obj;
        callHistoryItemShortcutPromotionModel.getClass();
        // Listeners that are two different non-null objects still compare equal, so swapping one
        // listener for another is not seen as a change.
        return (this.clickListener == null) == (callHistoryItemShortcutPromotionModel.clickListener == null);
    }

    @Override
    public final void f(EpoxyController controller) {
        controller.addInternal(this);
        g(controller);
    }

    @Override
    public final int hashCode() {
        // This matches equals: only whether a listener is present adds to the hash. For example, a
        // super hash of 3 with a listener set gives 3 * 28629151 + 1 = 85887454.
        return (super.hashCode() * 28629151) + (this.clickListener != null ? 1 : 0);
    }

    @Override
    public final int n() {
        return R.layout.call_history_item_shortcut_promotion;
    }

    @Override
    public final EpoxyModel q(long j10) {
        super.q(j10);
        return this;
    }

    @Override
    public final EpoxyModel r(CharSequence charSequence) {
        super.r(charSequence);
        return this;
    }

    @Override
    public final String toString() {
        return "CallHistoryItemShortcutPromotionBindingModel_{clickListener=" + this.clickListener + "}" + super.toString();
    }

    @Override
    public final void y(float f10, float f7, int i10, int i11, Object obj) {
        DataBindingHolder dataBindingHolder = (DataBindingHolder) obj;
    }

    @Override
    public final void z(int i10, Object obj) {
        DataBindingHolder dataBindingHolder = (DataBindingHolder) obj;
    }
}
