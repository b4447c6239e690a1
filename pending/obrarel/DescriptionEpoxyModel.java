package obrarel;

import android.annotation.SuppressLint;

import com.airbnb.epoxy.d0_2;
import com.airbnb.epoxy.k_2;
import com.airbnb.epoxy.q_2;
import com.airbnb.epoxy.t_2;
import com.airbnb.epoxy.v_2;
import com.welrerio.R;

import androidx.databinding.ViewDataBinding;

@SuppressLint({"NonConstantResourceId"})
public final class DescriptionEpoxyModel extends ObraRelBaseModel implements d0_2<k_2.a_2> {
    @Override
    public final void A(Object holder) {
        super.J((k_2.a_2) holder);
    }

    @Override
    public final void invalidateAll(t_2 holder) {
    }

    @Override
    public final void z(int visibilityState, t_2 holder) {
    }

    @Override
    public final void A(t_2 holder) {
        super.J((k_2.a_2) holder);
    }

    // This model binds no variables.
    @Override
    public final void H(ViewDataBinding binding) {
    }

    @Override
    public final void I(ViewDataBinding binding, v_2 previousModel) {
        boolean isSameModel = previousModel instanceof DescriptionEpoxyModel;
    }

    // Passes -1 as the id and returns this so calls can be chained.
    public final DescriptionEpoxyModel clearId() {
        super.q(-1L);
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
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DescriptionEpoxyModel) || !super.equals(obj)) {
            return false;
        }
        ((DescriptionEpoxyModel) obj).getClass();
        // With no fields of its own, any two instances are equal whenever the superclass says they
        // are.
        return true;
    }

    @Override
    public final void f(q_2 controller) {
        controller.addInternal(this);
        g(controller);
    }

    @Override
    public final int hashCode() {
        // 923521 is 31^4. With no fields to fold in, the hash is just the superclass hash scaled
        // by that factor.
        return super.hashCode() * 923521;
    }

    @Override
    public final int n() {
        return R.layout.hidden_company_news_setting_item_hidden_company_list_description;
    }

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
        // The braces are empty because the model holds no fields of its own.
        return "DescriptionEpoxyModel_{}" + super.toString();
    }

    @Override
    public final void y(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object holder) {
    }

    @Override
    public final void z(int visibilityState, Object holder) {
    }
}
