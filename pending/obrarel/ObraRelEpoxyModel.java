package obrarel;

import android.annotation.SuppressLint;

import com.airbnb.epoxy.d0_2;
import com.airbnb.epoxy.k_2;
import com.airbnb.epoxy.q_2;
import com.airbnb.epoxy.t_2;
import com.airbnb.epoxy.v_2;
import com.welrerio.R;
import com.welrerio.domain.entity.ObraRel;

@SuppressLint({"NonConstantResourceId"})
public final class ObraRelEpoxyModel extends ObraRelModel implements d0_2<k_2.a_2> {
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
        if (!(obj instanceof ObraRelEpoxyModel) || !super.equals(obj)) {
            return false;
        }
        ObraRelEpoxyModel obraRelEpoxyModel = (ObraRelEpoxyModel) obj;
        obraRelEpoxyModel.getClass();
        ObraRel obraRel = this.obraRel;
        // obraRel is compared by value, but clickListener only by null or not null. A new
        // listener instance alone never makes two models differ.
        if (obraRel == null ? obraRelEpoxyModel.obraRel != null : !obraRel.equals(obraRelEpoxyModel.obraRel)) {
            return false;
        }
        return (this.clickListener == null) == (obraRelEpoxyModel.clickListener == null);
    }

    @Override
    public final void f(q_2 controller) {
        controller.addInternal(this);
        g(controller);
    }

    @Override
    public final int hashCode() {
        // Must stay in step with equals. Starts from the superclass hash times 28629151 (31^5),
        // then folds in the company hash and a 1/0 listener flag with 31.
        int hashCode = (super.hashCode() + 0) * 28629151;
        ObraRel obraRel = this.obraRel;
        // Example: a null company and a set listener give superHash*28629151*31 + 1.
        return ((hashCode + (obraRel != null ? obraRel.hashCode() : 0)) * 31) + (this.clickListener != null ? 1 : 0);
    }

    @Override
    public final int n() {
        return R.layout.hidden_company_news_setting_item_hidden_company_list_hidden_company;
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
        // Lists both fields, then appends the superclass text.
        return "ObraRelEpoxyModel_{obraRel=" + this.obraRel + ", clickListener=" + this.clickListener + "}" + super.toString();
    }

    @Override
    public final void y(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object holder) {
    }

    @Override
    public final void z(int visibilityState, Object holder) {
    }
}
