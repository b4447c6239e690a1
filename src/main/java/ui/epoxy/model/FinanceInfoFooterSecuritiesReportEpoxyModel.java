package ui.epoxy.model;

import com.airbnb.epoxy.d0_2;
import com.airbnb.epoxy.k_2;
import com.airbnb.epoxy.q_2;
import com.airbnb.epoxy.t_2;
import com.airbnb.epoxy.v_2;
import com.welrerio.R;

/**
 * Epoxy model for the securities report footer. Diffing uses equals and hashCode, so they must
 * agree on which fields count.
 */
public final class FinanceInfoFooterSecuritiesReportEpoxyModel extends TextActionModel implements d0_2<k_2.a_2> {

    @Override
    public final void A(Object holder) {
        super.J((k_2.a_2) holder);
    }

    @Override
    public final int n() {
        return R.layout.company_detail_finance_and_performance_footer_securities_report;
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

    public final void useFooterId() {
        // The fixed key gives every instance the same id, so only one of these footers can be
        // added per build without the ids colliding.
        super.r("footer");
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
        if (!(o instanceof FinanceInfoFooterSecuritiesReportEpoxyModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        FinanceInfoFooterSecuritiesReportEpoxyModel that = (FinanceInfoFooterSecuritiesReportEpoxyModel) o;
        // The item is compared by value, so any change to it makes the models unequal and triggers
        // a rebind.
        if (item != null ? !item.equals(that.item) : that.item != null) {
            return false;
        }
        // Listener and tracker count only by presence. Swapping one non-null instance for another
        // leaves the models equal.
        if ((listener == null) != (that.listener == null)) {
            return false;
        }
        return (tracker == null) == (that.tracker == null);
    }

    @Override
    public final int hashCode() {
        // 28629151 is 31^5
        int result = super.hashCode() * 28629151;
        // This matches equals: the item by value, the listener and tracker only as 0 or 1. Equal
        // models therefore always hash alike.
        result = result + (item != null ? item.hashCode() : 0);
        result = 31 * result + (listener != null ? 1 : 0);
        result = 31 * result + (tracker != null ? 1 : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "FinanceInfoFooterSecuritiesReportEpoxyModel_{" +
                "item=" + item +
                ", listener=" + listener +
                ", tracker=" + tracker +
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
