/*
 * An Epoxy model bound to the contact_detail_item_contact_reaction_deleted_user layout. Before g
 * runs, it adds itself to the holder. Its equality, hashing and text form come from the superclass
 * state plus viewProperty. The id and key setters return the model itself so calls can chain. Both
 * A overloads cast their argument to k_2.a_2 before handing it to J, and the two change-check
 * callbacks pass the position and a fixed message to B.
 */
package com.welrerio.feature.contactdetail.lorbera;

import com.airbnb.epoxy.d0_2;
import com.airbnb.epoxy.k_2;
import com.airbnb.epoxy.q_2;
import com.airbnb.epoxy.t_2;
import com.airbnb.epoxy.v_2;
import com.welrerio.R;

public final class LorbeRaDeletedUserEpoxyModel extends LorbeRaBaseModel implements d0_2<k_2.a_2> {

    @Override
    public final void f(q_2 holder) {
        holder.addInternal(this);
        g(holder);
    }

    @Override
    public final int n() {
        return R.layout.contact_detail_item_contact_reaction_deleted_user;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof LorbeRaDeletedUserEpoxyModel)) return false;
        // Superclass state is compared first, so models that differ there are unequal whatever
        // their viewProperty holds.
        if (!super.equals(o)) return false;
        LorbeRaDeletedUserEpoxyModel that = (LorbeRaDeletedUserEpoxyModel) o;
        LorbeRaDeletedUserState.ViewProperty viewProperty = this.viewProperty;
        // Null-safe comparison: two null viewProperty values count as equal, while one null and
        // one set do not.
        if (viewProperty != null ? !viewProperty.equals(that.viewProperty) : that.viewProperty != null) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash starts from the superclass hash, so a null viewProperty gives 28629151 times
        // that hash plus 0, in line with the null branch of equals.
        int result = super.hashCode();
        // 28629151 == 31^5
        result = 28629151 * result + (viewProperty != null ? viewProperty.hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "LorbeRaDeletedUserEpoxyModel_{"
            + "viewProperty=" + viewProperty
            + "}" + super.toString();
    }

    @Override
    public final v_2 q(long id) {
        // Returns this model rather than the superclass result, so chained setter calls keep
        // working on this instance.
        super.q(id);
        return this;
    }

    @Override
    public final v_2 r(CharSequence key) {
        super.r(key);
        return this;
    }

    @Override
    public final void A(Object object) {
        // A holder that is not a k_2.a_2 fails here with ClassCastException before J is reached.
        super.J((k_2.a_2) object);
    }

    @Override
    public final void A(t_2 holder) {
        super.J((k_2.a_2) holder);
    }

    @Override
    public final void b(int position, Object object) {
        B(position, "The model was changed during the bind call.");
    }

    @Override
    public final void d(int position, Object object) {
        B(position, "The model was changed between being added to the controller and being bound.");
    }

    // The following callbacks intentionally do nothing for this model.
    @Override
    public final void E(t_2 holder) {
    }

    @Override
    public final void z(int visibilityState, t_2 holder) {
    }

    @Override
    public final void y(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth,
            Object object) {
    }

    @Override
    public final void z(int visibilityState, Object object) {
    }

}
