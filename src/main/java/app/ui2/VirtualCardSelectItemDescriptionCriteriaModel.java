package app.ui2;

import app.stores.Store;
import com.airbnb.epoxy.d0_2;
import com.airbnb.epoxy.k_2;
import com.airbnb.epoxy.k_2.a_2;
import com.airbnb.epoxy.q_2;
import com.airbnb.epoxy.t_2;
import com.airbnb.epoxy.v_2;
import com.welrerio.R;
import androidx.databinding.ViewDataBinding;

/**
 * Data-binding list model for the description criteria item, bound to a Store.
 */
public final class VirtualCardSelectItemDescriptionCriteriaModel extends k_2 implements d0_2<a_2> {

    public Store store;

    public final void A(Object obj) {
        super.J((a_2) obj);
    }

    // Gives this model a fixed id.
    public final void setDescriptionCriteria() {
        // The id is a constant string, so every model set up this way gets the same id.
        super.r("description_criteria_item");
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
     * Throws if the layout lacks variable 116.
     */
    public final void H(ViewDataBinding viewDataBinding) {
        if (!viewDataBinding.m0(116, this.store)) {
            throw new IllegalStateException("The attribute store was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    public final void I(ViewDataBinding viewDataBinding, v_2 epoxyModel) {
        if (!(epoxyModel instanceof VirtualCardSelectItemDescriptionCriteriaModel)) {
            H(viewDataBinding);
            return;
        }
        VirtualCardSelectItemDescriptionCriteriaModel itemDescriptionCriteriaModel_ = (VirtualCardSelectItemDescriptionCriteriaModel) epoxyModel;
        // Only a change between null and non-null store rebinds; a different non-null store keeps
        // the previous binding.
        if ((this.store == null) != (itemDescriptionCriteriaModel_.store == null)) {
            viewDataBinding.m0(116, this.store);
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
        if (!(obj instanceof VirtualCardSelectItemDescriptionCriteriaModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        VirtualCardSelectItemDescriptionCriteriaModel itemDescriptionCriteriaModel_ = (VirtualCardSelectItemDescriptionCriteriaModel) obj;
        // Stores are compared by null-ness alone, matching the rebind rule above and hashCode's
        // 0-or-1 term.
        if ((this.store == null) == (itemDescriptionCriteriaModel_.store == null)) {
            return true;
        }
        return false;
    }

    public final void f(q_2 controller) {
        controller.addInternal(this);
        g(controller);
    }

    public final int hashCode() {
        // Example: super hash h and a non-null store give h * 28629151 + 1.
        return (super.hashCode() * 28629151) + (this.store != null ? 1 : 0);
    }

    public final int n() {
        return R.layout.virtual_card_select_item_description_criteria;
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
        return "VirtualCardSelectItemDescriptionCriteriaBindingModel_{store=" + this.store + "}" + super.toString();
    }

    public final void y(float f2, float f3, int i2, int i3, Object obj) {
    }

    public final void z(int i2, Object obj) {
    }
}
