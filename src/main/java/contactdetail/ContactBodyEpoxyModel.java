package contactdetail;

import com.airbnb.epoxy.d0_2;
import com.airbnb.epoxy.k_2;
import com.airbnb.epoxy.q_2;
import com.airbnb.epoxy.t_2;
import com.airbnb.epoxy.v_2;
import com.welrerio.R;
import com.welrerio.domain.entity.ContactId;

public final class ContactBodyEpoxyModel extends ContactFragment implements d0_2<k_2.a_2> {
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

    /**
     * Returns this so calls can be chained.
     */
    public final ContactBodyEpoxyModel withId(String id) {
        super.r(id);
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
        if (!(obj instanceof ContactBodyEpoxyModel) || !super.equals(obj)) {
            return false;
        }
        ContactBodyEpoxyModel contactBodyEpoxyModel = (ContactBodyEpoxyModel) obj;
        contactBodyEpoxyModel.getClass();
        ContactId contactId = this.contactId;
        // Only contactId is compared by value. The other four fields count only as null or not
        // null, so swapping one non-null instance for another leaves the models equal.
        if (contactId == null ? contactBodyEpoxyModel.contactId != null : !contactId.equals(contactBodyEpoxyModel.contactId)) {
            return false;
        }
        if ((this.lifecycleOwner == null) != (contactBodyEpoxyModel.lifecycleOwner == null)) {
            return false;
        }
        if ((this.contactDetailStateStore == null) != (contactBodyEpoxyModel.contactDetailStateStore == null)) {
            return false;
        }
        if ((this.listener == null) != (contactBodyEpoxyModel.listener == null)) {
            return false;
        }
        return (this.imageLoader == null) == (contactBodyEpoxyModel.imageLoader == null);
    }

    @Override
    public final void f(q_2 controller) {
        controller.addInternal(this);
        g(controller);
    }

    @Override
    public final int hashCode() {
        int hashCode = (super.hashCode() + 0) * 28629151;
        ContactId contactId = this.contactId;
        // Must stay in step with equals. The contactId hash and a 1/0 flag for each of the four
        // reference fields are folded in with 31. Example: null contactId and all four fields set
        // gives superHash*28629151*31^4 + 31^3 + 31^2 + 31 + 1.
        return (((((hashCode + (contactId != null ? contactId.hashCode() : 0)) * 31 + (this.lifecycleOwner != null ? 1 : 0)) * 31 + (this.contactDetailStateStore != null ? 1 : 0)) * 31 + (this.listener != null ? 1 : 0)) * 31) + (this.imageLoader != null ? 1 : 0);
    }

    @Override
    public final int n() {
        return R.layout.contact_detail_item_contact_body;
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
        // Lists this model's fields first, then appends the superclass text.
        return "ContactBodyEpoxyModel_{contactId=" + this.contactId + ", lifecycleOwner=" + this.lifecycleOwner + ", contactDetailStateStore=" + this.contactDetailStateStore + ", listener=" + this.listener + ", imageLoader=" + this.imageLoader + "}" + super.toString();
    }

    @Override
    public final void y(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object holder) {
    }

    @Override
    public final void z(int visibilityState, Object holder) {
    }
}
