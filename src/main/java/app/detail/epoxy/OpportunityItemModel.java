package app.detail.epoxy;

import com.airbnb.epoxy.d0_2;
import com.airbnb.epoxy.k_2;
import com.airbnb.epoxy.q_2;
import com.airbnb.epoxy.t_2;
import com.airbnb.epoxy.v_2;
import com.welrerio.R;

import app.opportunity.flux.OpportunityItemViewProperty;

/**
 * List model for one opportunity row, bound to the company detail opportunity layout.
 */
public final class OpportunityItemModel extends OpportunityListModel implements d0_2<k_2.a_2> {

    @Override
    public final void A(Object obj) {
        super.J((k_2.a_2) obj);
    }

    @Override
    public final void E(t_2 holder) {
        k_2.a_2 bindingHolder = (k_2.a_2) holder;
    }

    @Override
    public final void y(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object obj) {
        k_2.a_2 bindingHolder = (k_2.a_2) obj;
    }

    @Override
    public final void b(int position, Object obj) {
        k_2.a_2 bindingHolder = (k_2.a_2) obj;
        B(position, "The model was changed during the bind call.");
    }

    @Override
    public final void z(int visibilityState, Object obj) {
        k_2.a_2 bindingHolder = (k_2.a_2) obj;
    }

    @Override
    public final void z(int visibilityState, t_2 holder) {
        k_2.a_2 bindingHolder = (k_2.a_2) holder;
    }

    @Override
    public final void d(int position, Object obj) {
        k_2.a_2 bindingHolder = (k_2.a_2) obj;
        B(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void f(q_2 controller) {
        // The model adds itself to the controller first, and the superclass handling follows.
        controller.addInternal(this);
        super.g(controller);
    }

    @Override
    public final void A(t_2 holder) {
        super.J((k_2.a_2) holder);
    }

    @Override
    public final int n() {
        return R.layout.company_detail_item_company_opportunity;
    }

    @Override
    public final v_2 q(long id) {
        // Returns this instance instead of the superclass result, so chained calls keep this model
        // type.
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
        return "OpportunityItemBindingModel_{viewProperty=" + viewProperty + ", listener=" + listener + "}" + super.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OpportunityItemModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        OpportunityItemModel other = (OpportunityItemModel) obj;
        other.getClass();
        OpportunityItemViewProperty opportunityItemViewProperty = this.viewProperty;
        // Null-safe comparison: two null view properties count as equal.
        if (opportunityItemViewProperty != null ? !opportunityItemViewProperty.equals(other.viewProperty) : other.viewProperty != null) {
            return false;
        }
        // Listeners are compared only by whether they are present. Swapping one non-null listener
        // for another leaves the models equal.
        boolean hasNoListener = this.listener == null;
        return hasNoListener == (other.listener == null);
    }

    @Override
    public final int hashCode() {
        // Same null rule as equals: a null viewProperty contributes 0.
        int hashCode3 = (super.hashCode() * 28629151) + (viewProperty != null ? viewProperty.hashCode() : 0);
        // The listener adds only 1 or 0, matching equals so that equal models always share a hash
        // code.
        return (hashCode3 * 31) + (listener != null ? 1 : 0);
    }
}
