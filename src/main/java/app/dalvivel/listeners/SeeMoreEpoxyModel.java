package app.dalvivel.listeners;

import android.view.View;

import com.airbnb.epoxy.d0_2;
import com.airbnb.epoxy.k_2;
import com.airbnb.epoxy.q_2;
import com.airbnb.epoxy.t_2;
import com.airbnb.epoxy.v_2;
import com.welrerio.R;

/**
 * Data-binding model for the "see more" row. Its only bound variable is the click listener.
 */
public final class SeeMoreEpoxyModel extends k_2 implements d0_2<k_2.a_2> {

    public View.OnClickListener listener;

    @Override
    public final int n() {
        return R.layout.follow_management_search_see_more_item;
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
        // 73 is the binding variable id of "listener"
        if (!binding.m0(73, listener)) {
            // A false return from m0 is treated as the layout lacking the variable. The model
            // fails at bind time instead of showing a row with no handler.
            throw new IllegalStateException("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public final void I(androidx.databinding.ViewDataBinding binding, v_2 previousModel) {
        // With no earlier model of this type there is nothing to compare against, so everything is
        // bound.
        if (!(previousModel instanceof SeeMoreEpoxyModel)) {
            H(binding);
            return;
        }
        SeeMoreEpoxyModel that = (SeeMoreEpoxyModel) previousModel;
        // The listener is rebound only when it flips between null and non-null, matching equals,
        // which ignores listener identity.
        if ((listener == null) != (that.listener == null)) {
            binding.m0(73, listener);
        }
    }

    public final SeeMoreEpoxyModel withId(long id) {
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
        if (!(o instanceof SeeMoreEpoxyModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        SeeMoreEpoxyModel that = (SeeMoreEpoxyModel) o;
        // Equality is the base equality plus the listener's presence.
        return (listener == null) == (that.listener == null);
    }

    @Override
    public final void f(q_2 collector) {
        collector.addInternal(this);
        g(collector);
    }

    @Override
    public final int hashCode() {
        // 28629151 is 31^5
        return super.hashCode() * 28629151 + (listener != null ? 1 : 0);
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
        return "DalviVelSearchSeeMoreItemBindingModel_{listener=" + listener + "}" + super.toString();
    }

    @Override
    public final void y(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object holder) {
    }

    @Override
    public final void z(int visibilityState, Object holder) {
    }
}
