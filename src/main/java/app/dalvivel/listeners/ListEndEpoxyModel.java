package app.dalvivel.listeners;

import com.airbnb.epoxy.d0_2;
import com.airbnb.epoxy.k_2;
import com.airbnb.epoxy.q_2;
import com.airbnb.epoxy.t_2;
import com.airbnb.epoxy.v_2;
import com.welrerio.R;

/**
 * Separator row with no bound variables, so the base class alone decides equality and hashing.
 */
public final class ListEndEpoxyModel extends k_2 implements d0_2<k_2.a_2> {

    @Override
    public final int n() {
        return R.layout.follow_management_search_separator_item;
    }

    @Override
    public final void A(Object holder) {
        super.J((k_2.a_2) holder);
    }

    @Override
    public final void E(t_2 holder) {
    }

    @Override
    public final void z(int visibilityState, t_2 holder) {
    }

    @Override
    public final void A(t_2 holder) {
        super.J((k_2.a_2) holder);
    }

    @Override
    public final void H(androidx.databinding.ViewDataBinding binding) {
    }

    @Override
    public final void I(androidx.databinding.ViewDataBinding binding, v_2 previousModel) {
        // A previous model of the same type has nothing that could differ, so the bind is skipped.
        // Otherwise H runs, which binds nothing.
        if (!(previousModel instanceof ListEndEpoxyModel)) {
            H(binding);
        }
    }

    /**
     * This returns the concrete type so that calls can be chained.
     */
    public final ListEndEpoxyModel withId(long id) {
        super.q(id);
        return this;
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
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ListEndEpoxyModel)) {
            return false;
        }
        // There are no fields of its own, so equality is the same as the base class's.
        return super.equals(o);
    }

    @Override
    public final void f(q_2 collector) {
        collector.addInternal(this);
        g(collector);
    }

    @Override
    public final int hashCode() {
        // 923521 is 31^4
        return super.hashCode() * 923521;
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

    @Override
    public final String toString() {
        return "DalviVelSearchSeparatorItemBindingModel_{}" + super.toString();
    }

    @Override
    public final void y(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object holder) {
    }

    @Override
    public final void z(int visibilityState, Object holder) {
    }

}
