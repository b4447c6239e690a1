package ui.epoxy.model;

import com.airbnb.epoxy.d0_2;
import com.airbnb.epoxy.k_2;
import com.airbnb.epoxy.q_2;
import com.airbnb.epoxy.t_2;
import com.airbnb.epoxy.v_2;
import com.welrerio.R;

/**
 * Model for a parent section row. Equality treats the item by value and both listeners by presence
 * only.
 */
public final class FinanceInfoParentSectionEpoxyModel extends FinanceSectionModel implements d0_2<k_2.a_2> {

    @Override
    public final void A(Object holder) {
        super.J((k_2.a_2) holder);
    }

    @Override
    public final int n() {
        return R.layout.company_detail_item_finance_and_performance_info_parent_section;
    }

    @Override
    public final void E(t_2 holder) {
    }

    @Override
    public final void z(int visibilityState, t_2 holder) {
    }

    @Override
    public final void y(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object holder) {
    }

    public final void useSectionId(String sectionId) {
        // The section id becomes the model key, so two sections with the same id in one build
        // would share an id.
        super.r(sectionId);
    }

    @Override
    public final void A(t_2 holder) {
        super.J((k_2.a_2) holder);
    }

    @Override
    public final void z(int visibilityState, Object holder) {
    }

    @Override
    public final void b(int position, Object holder) {
        B(position, "The model was changed during the bind call.");
    }

    @Override
    public final void d(int position, Object holder) {
        B(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void f(q_2 collector) {
        collector.addInternal(this);
        g(collector);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FinanceInfoParentSectionEpoxyModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        FinanceInfoParentSectionEpoxyModel that = (FinanceInfoParentSectionEpoxyModel) o;
        // A changed item makes the models unequal, which forces a rebind.
        if (item != null ? !item.equals(that.item) : that.item != null) {
            return false;
        }
        // Only a null/non-null change in either listener affects equality; replacing one listener
        // with another does not.
        if ((listener == null) != (that.listener == null)) {
            return false;
        }
        return (secondaryListener == null) == (that.secondaryListener == null);
    }

    @Override
    public final int hashCode() {
        // 28629151 is 31^5
        int result = super.hashCode() * 28629151;
        // This mirrors equals field for field, so equal models always produce the same hash.
        result = result + (item != null ? item.hashCode() : 0);
        result = 31 * result + (listener != null ? 1 : 0);
        result = 31 * result + (secondaryListener != null ? 1 : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "FinanceInfoParentSectionEpoxyModel_{" +
                "item=" + item +
                ", listener=" + listener +
                ", tracker=" + secondaryListener +
                "}" + super.toString();
    }

    @Override
    public final v_2 q(long id) {
        super.q(id);
        return this;
    }

    @Override
    public final v_2 r(CharSequence key) {
        super.r(key);
        return this;
    }
}
