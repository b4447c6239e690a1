/*
 * Epoxy model that inflates call_history_item_shortcut_promotion and hands its one field,
 * clickListener, to the layout's data binding. When a view that held another model of this type is
 * rebound, the new value is pushed only if the listener went from set to unset or back; otherwise
 * the view keeps the listener it already had. equals and hashCode follow the same rule: on top of
 * the superclass state, they compare whether a listener is present, not which one. The pre- and
 * post-bind hooks verify that the model was not changed after being added.
 */
package app.calllog;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.welrerio.R;

import app.callhistory.model.CallHistoryListener;
import androidx.databinding.ViewDataBinding;

public final class CallHistoryItemShortcutPromotionModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingHolder> {
    /**
     * Passed to the binding as variable 25; it may be null, which the diffing, equality and hash
     * methods treat as the unset state.
     */
    public CallHistoryListener clickListener;

    @Override
    public void unbind(DataBindingHolder holder) {
        super.unbind(holder);
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
        // 25 is the layout's data variable id of clickListener
        if (!binding.setVariable(25, this.clickListener)) {
            // setVariable returns false when the inflated layout does not declare variable 25, and
            // that is turned into a hard failure here.
            throw new IllegalStateException("The attribute clickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
        // Without a previous model of this type there is nothing to diff against, so the full bind
        // runs.
        if (!(previousModel instanceof CallHistoryItemShortcutPromotionModel)) {
            setDataBindingVariables(binding);
            return;
        }
        CallHistoryItemShortcutPromotionModel callHistoryItemShortcutPromotionModel = (CallHistoryItemShortcutPromotionModel) previousModel;
        // Only rebinds the listener when it changed between set and unset
        if ((this.clickListener == null) != (callHistoryItemShortcutPromotionModel.clickListener == null)) {
            binding.setVariable(25, this.clickListener);
        }
    }

    public final CallHistoryItemShortcutPromotionModel resetId() {
        // A fixed id of -2; the spacer model in this package uses -1, so the two rows stay
        // distinct in one controller.
        super.id(-2L);
        return this;
    }

    @Override
    public void handlePostBind(DataBindingHolder dataBindingHolder, int i10) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i10);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, DataBindingHolder dataBindingHolder, int i10) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i10);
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
        // Two models holding different non-null listeners compare equal, since only presence is
        // checked.
        return (this.clickListener == null) == (callHistoryItemShortcutPromotionModel.clickListener == null);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Superclass registration runs first; the debug validation then runs against the
        // controller the model was added to.
        addWithDebugValidation(controller);
    }

    @Override
    public final int hashCode() {
        // Example: with superclass hash h and a listener set, the result is h * 28629151 + 1; with
        // no listener it is h * 28629151. The int product wraps on overflow, as Java int
        // arithmetic does.
        return (super.hashCode() * 28629151) + (this.clickListener != null ? 1 : 0);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.call_history_item_shortcut_promotion;
    }

    @Override
    public EpoxyModel id(long j10) {
        super.id(j10);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public final String toString() {
        return "CallHistoryItemShortcutPromotionBindingModel_{clickListener=" + this.clickListener + "}" + super.toString();
    }

    @Override
    public void onVisibilityChanged(float f10, float f7, int i10, int i11, DataBindingHolder dataBindingHolder) {
    }

    @Override
    public void onVisibilityStateChanged(int i10, DataBindingHolder dataBindingHolder) {
    }
}
