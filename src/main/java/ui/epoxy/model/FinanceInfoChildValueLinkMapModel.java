package ui.epoxy.model;

import app.finance.format.FinanceInfoChildValueItem;

import com.airbnb.epoxy.d0_2;
import com.airbnb.epoxy.v_2;
import com.welrerio.R;

/**
 * Epoxy model for a map link child row. financeAndPerformanceTracker is compared like listener and
 * tracker, only by whether it is null. So a swapped non-null tracker does not make two models
 * unequal.
 */
public final class FinanceInfoChildValueLinkMapModel extends TrackedItemModel implements d0_2<com.airbnb.epoxy.k_2.a_2> {
    @Override
    public final void A(Object object) {
        // Passes the holder to super.J. A holder of any other type throws ClassCastException here.
        super.J((com.airbnb.epoxy.k_2.a_2) object);
    }

    @Override
    public final void E(com.airbnb.epoxy.t_2 holder) {
        // The cast is this method's only effect. The same holds for both z overloads and for y.
        com.airbnb.epoxy.k_2.a_2 bindingHolder = (com.airbnb.epoxy.k_2.a_2) holder;
    }

    @Override
    public final void z(int state, com.airbnb.epoxy.t_2 holder) {
        com.airbnb.epoxy.k_2.a_2 bindingHolder = (com.airbnb.epoxy.k_2.a_2) holder;
    }

    @Override
    public final void A(com.airbnb.epoxy.t_2 holder) {
        com.airbnb.epoxy.k_2.a_2 bindingHolder = (com.airbnb.epoxy.k_2.a_2) holder;
        super.J(bindingHolder);
    }

    @Override
    public final void d(int position, Object object) {
        com.airbnb.epoxy.k_2.a_2 bindingHolder = (com.airbnb.epoxy.k_2.a_2) object;
        // d and b differ only in the message passed to B, which says whether the change came
        // before or during binding.
        B(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void b(int position, Object object) {
        com.airbnb.epoxy.k_2.a_2 bindingHolder = (com.airbnb.epoxy.k_2.a_2) object;
        B(position, "The model was changed during the bind call.");
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FinanceInfoChildValueLinkMapModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        FinanceInfoChildValueLinkMapModel financeInfoChildValueLinkMapModel = (FinanceInfoChildValueLinkMapModel) obj;
        FinanceInfoChildValueItem financeInfoChildValueItem = this.item;
        // A null item equals only a null item. Otherwise item.equals decides.
        if (financeInfoChildValueItem == null ? financeInfoChildValueLinkMapModel.item != null : !financeInfoChildValueItem.equals(financeInfoChildValueLinkMapModel.item)) {
            return false;
        }
        if ((this.listener == null) != (financeInfoChildValueLinkMapModel.listener == null)) {
            return false;
        }
        if ((this.financeAndPerformanceTracker == null) != (financeInfoChildValueLinkMapModel.financeAndPerformanceTracker == null)) {
            return false;
        }
        return (this.tracker == null) == (financeInfoChildValueLinkMapModel.tracker == null);
    }

    @Override
    public final void f(com.airbnb.epoxy.q_2 controller) {
        // Adds this model to the controller before g runs on it.
        controller.addInternal(this);
        g(controller);
    }

    @Override
    public final int hashCode() {
        // Keep this in step with equals: each field checked there adds one term, in the same
        // order. With a super hash of 0, a null item, a listener, a financeAndPerformanceTracker
        // and no tracker: ((0 * 31 + 1) * 31 + 1) * 31 + 0 = 992.
        int hashCode = super.hashCode() * 28629151;
        FinanceInfoChildValueItem financeInfoChildValueItem = this.item;
        return ((((((hashCode + (financeInfoChildValueItem != null ? financeInfoChildValueItem.hashCode() : 0)) * 31) + (this.listener != null ? 1 : 0)) * 31) + (this.financeAndPerformanceTracker != null ? 1 : 0)) * 31) + (this.tracker != null ? 1 : 0);
    }

    @Override
    public final int n() {
        // This layout is shared with the telephone link and plain link models.
        return R.layout.company_detail_item_finance_and_performance_info_child_link;
    }

    @Override
    public final v_2 q(long id) {
        // Returns this instance whatever super.q returns. r works the same way.
        super.q(id);
        return this;
    }

    @Override
    public final v_2 r(CharSequence charSequence) {
        super.r(charSequence);
        return this;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("FinanceInfoChildValueEpoxyLinkMapModel_{item=");
        builder.append(this.item);
        builder.append(", listener=");
        builder.append(this.listener);
        builder.append(", financeAndPerformanceTracker=");
        builder.append(this.financeAndPerformanceTracker);
        builder.append(", tracker=");
        builder.append(this.tracker);
        builder.append("}");
        builder.append(super.toString());
        return builder.toString();
    }

    @Override
    public final void y(float verticalFraction, float horizontalFraction, int height, int width, Object object) {
        com.airbnb.epoxy.k_2.a_2 bindingHolder = (com.airbnb.epoxy.k_2.a_2) object;
    }

    @Override
    public final void z(int state, Object object) {
        com.airbnb.epoxy.k_2.a_2 bindingHolder = (com.airbnb.epoxy.k_2.a_2) object;
    }
}
