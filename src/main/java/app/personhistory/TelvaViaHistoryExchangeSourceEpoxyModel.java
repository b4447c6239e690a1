package app.personhistory;

import com.airbnb.epoxy.d0_2;
import com.airbnb.epoxy.q_2;
import com.airbnb.epoxy.t_2;
import com.airbnb.epoxy.v_2;
import com.welrerio.R;

/**
 * Epoxy model for the exchange-source history row. It has no fields of its own, so equality and
 * hashing defer entirely to the base class.
 */
public final class TelvaViaHistoryExchangeSourceEpoxyModel extends TelvaViaHistoryExchangeSourceBaseEpoxyModel implements d0_2<com.airbnb.epoxy.k_2.a_2> {
    @Override
    public final void A(Object object) {
        super.J((com.airbnb.epoxy.k_2.a_2) object);
    }

    @Override
    public final void E(t_2 holder) {
        com.airbnb.epoxy.k_2.a_2 bindingHolder = (com.airbnb.epoxy.k_2.a_2) holder;
    }

    @Override
    public final void z(int visibilityState, t_2 holder) {
        com.airbnb.epoxy.k_2.a_2 bindingHolder = (com.airbnb.epoxy.k_2.a_2) holder;
    }

    @Override
    public final void A(t_2 holder) {
        super.J((com.airbnb.epoxy.k_2.a_2) holder);
    }

    /**
     * b runs during bind and d before it. Each passes B the position and a message naming its own
     * phase.
     */
    @Override
    public final void b(int position, Object object) {
        com.airbnb.epoxy.k_2.a_2 bindingHolder = (com.airbnb.epoxy.k_2.a_2) object;
        B(position, "The model was changed during the bind call.");
    }

    @Override
    public final void d(int position, Object object) {
        com.airbnb.epoxy.k_2.a_2 bindingHolder = (com.airbnb.epoxy.k_2.a_2) object;
        B(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TelvaViaHistoryExchangeSourceEpoxyModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        ((TelvaViaHistoryExchangeSourceEpoxyModel) obj).getClass();
        return true;
    }

    /**
     * Adds this model to the controller first, then calls g with it.
     */
    @Override
    public final void f(q_2 controller) {
        controller.addInternal(this);
        g(controller);
    }

    /**
     * Scales the base hash only, which matches equals relying on super.equals.
     */
    @Override
    public final int hashCode() {
        return super.hashCode() * 923521;
    }

    /**
     * Layout inflated for this row. This is what sets it apart from the eight-source and news
     * variants, along with the base class and toString.
     */
    @Override
    public final int n() {
        return R.layout.person_detail_item_biz_card_history_exchange_source;
    }

    /**
     * Delegates to the base, then returns this model so calls can be chained.
     */
    @Override
    public final v_2 q(long id) {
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
        return "TelvaViaHistoryExchangeSourceEpoxyModel_{}" + super.toString();
    }

    @Override
    public final void y(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object object) {
        com.airbnb.epoxy.k_2.a_2 bindingHolder = (com.airbnb.epoxy.k_2.a_2) object;
    }

    @Override
    public final void z(int visibilityState, Object object) {
        com.airbnb.epoxy.k_2.a_2 bindingHolder = (com.airbnb.epoxy.k_2.a_2) object;
    }

    public TelvaViaHistoryExchangeSourceEpoxyModel(ExchangeSource exchangeSource, int index) {
        super(exchangeSource, index);
    }
}
