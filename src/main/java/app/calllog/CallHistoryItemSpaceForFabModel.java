package app.calllog;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.welrerio.R;

import w5.ViewDataBinding;

/**
 * Epoxy model for a spacer row with no fields. H binds nothing, and two instances are equal
 * whenever their superclass state matches.
 */
public final class CallHistoryItemSpaceForFabModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingHolder> {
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

    @Override
    public final void H(ViewDataBinding binding) {
    }

    @Override
    public final void I(ViewDataBinding binding, EpoxyModel previousModel) {
        if (!(previousModel instanceof CallHistoryItemSpaceForFabModel)) {
        }
    }

    /**
     * Sets the fixed id -1 and returns this, so calls can be chained.
     */
    public final CallHistoryItemSpaceForFabModel resetId() {
        super.q(-1L);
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
        if (!(obj instanceof CallHistoryItemSpaceForFabModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        ((CallHistoryItemSpaceForFabModel) obj).getClass();
        // There are no fields to compare, so the superclass check alone decides equality.
        return true;
    }

    @Override
    public final void f(EpoxyController controller) {
        // Registers with the controller first, then passes the controller to g.
        controller.addInternal(this);
        g(controller);
    }

    @Override
    public final int hashCode() {
        // Adding zero leaves the hash at super.hashCode() * 923521. For example, a super hash of 2
        // gives 1847042; a larger value overflows int and wraps silently.
        return (super.hashCode() * 923521) + 0 + 0;
    }

    @Override
    public final int n() {
        return R.layout.call_history_item_space_for_fab;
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
        return "CallHistoryItemSpaceForFabBindingModel_{}" + super.toString();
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
