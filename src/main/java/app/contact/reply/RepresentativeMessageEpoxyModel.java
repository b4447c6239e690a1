package app.contact.reply;

import com.airbnb.epoxy.d0_2;
import com.airbnb.epoxy.q_2;
import com.airbnb.epoxy.t_2;
import com.airbnb.epoxy.v_2;
import com.welrerio.R;
import app.contact.view.ContactMessageViewProperty;

/**
 * Representative message row. It shares contact_detail_item_message with ContactMessageEpoxyModel,
 * but the two never compare equal because equals checks the exact class.
 */
public final class RepresentativeMessageEpoxyModel extends RepresentativeMessageBaseModel implements d0_2<com.airbnb.epoxy.k_2.a_2> {
    @Override
    public final void A(Object o) {
        // The cast throws ClassCastException for any other holder type. The same applies to the
        // overload below.
        super.J((com.airbnb.epoxy.k_2.a_2) o);
    }

    @Override
    public final void E(t_2 holder) {}

    @Override
    public final void z(int visibilityState, t_2 holder) {}

    @Override
    public final void A(t_2 holder) {
        super.J((com.airbnb.epoxy.k_2.a_2) holder);
    }

    /**
     * Returns the concrete type so chained calls stay on this class.
     */
    public final RepresentativeMessageEpoxyModel representativeText(String str) {
        super.r(str);
        return this;
    }

    @Override
    public final void b(int position, Object o) {
        B(position, "The model was changed during the bind call.");
    }

    @Override
    public final void d(int position, Object o) {
        B(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof RepresentativeMessageEpoxyModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        RepresentativeMessageBaseModel model = (RepresentativeMessageEpoxyModel) o;
        ContactMessageViewProperty contactMessageViewProperty = this.viewProperty;
        if (contactMessageViewProperty == null ? model.viewProperty != null : !contactMessageViewProperty.equals(model.viewProperty)) {
            return false;
        }
        // Only null-ness of listener and imageLoader matters, so swapping one non-null listener
        // for another keeps equality.
        if ((this.listener == null) != (model.listener == null)) {
            return false;
        }
        return (this.imageLoader == null) == (model.imageLoader == null);
    }

    @Override
    public final void f(q_2 controller) {
        controller.addInternal(this);
        g(controller);
    }

    @Override
    public final int hashCode() {
        // Consistent with equals. Example: super hash 0, viewProperty null, listener and
        // imageLoader both set gives ((0 + 0) * 31 + 1) * 31 + 1 = 32.
        int hashCode = super.hashCode() * 28629151;
        ContactMessageViewProperty contactMessageViewProperty = this.viewProperty;
        return ((hashCode + (contactMessageViewProperty != null ? contactMessageViewProperty.hashCode() : 0)) * 31 + (this.listener != null ? 1 : 0)) * 31 + (this.imageLoader != null ? 1 : 0);
    }

    @Override
    public final int n() {
        return R.layout.contact_detail_item_message;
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
        return "RepresentativeMessageEpoxyModel_{viewProperty=" + this.viewProperty + ", listener=" + this.listener + ", imageLoader=" + this.imageLoader + "}" + super.toString();
    }

    @Override
    public final void y(float heightPercent, float widthPercent, int visibleHeight, int visibleWidth, Object o) {}

    @Override
    public final void z(int visibilityState, Object o) {}
}
