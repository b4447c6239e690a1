package app.contact.reply;

import com.airbnb.epoxy.d0_2;
import com.airbnb.epoxy.q_2;
import com.airbnb.epoxy.t_2;
import com.airbnb.epoxy.v_2;
import com.welrerio.R;

/**
 * Uses layout contact_detail_item_show_more_reply_message_button and carries viewProperty and
 * listener from its superclass.
 */
public final class ShowMoreReplyMessageButtonModel extends ShowMoreReplyMessageButtonEpoxyModel implements d0_2<com.airbnb.epoxy.k_2.a_2> {

    @Override
    public final int n() {
        return R.layout.contact_detail_item_show_more_reply_message_button;
    }

    @Override
    public final void A(Object object) {
        super.J((com.airbnb.epoxy.k_2.a_2) object);
    }

    @Override
    public final void A(t_2 holder) {
        super.J((com.airbnb.epoxy.k_2.a_2) holder);
    }

    @Override
    public final void z(int position, t_2 holder) {
        com.airbnb.epoxy.k_2.a_2 dataHolder = (com.airbnb.epoxy.k_2.a_2) holder;
    }

    public final ShowMoreReplyMessageButtonModel withId(String id) {
        super.r(id);
        return this;
    }

    @Override
    public final v_2 r(CharSequence charSequence) {
        super.r(charSequence);
        return this;
    }

    @Override
    public final void b(int position, Object object) {
        com.airbnb.epoxy.k_2.a_2 holder = (com.airbnb.epoxy.k_2.a_2) object;
        // Both bind checks pass the position with a message naming the phase: during bind here,
        // between adding and binding below.
        B(position, "The model was changed during the bind call.");
    }

    @Override
    public final void d(int position, Object object) {
        com.airbnb.epoxy.k_2.a_2 holder = (com.airbnb.epoxy.k_2.a_2) object;
        B(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // super.equals must also match, so superclass state counts toward equality.
        if (!(obj instanceof ShowMoreReplyMessageButtonModel) || !super.equals(obj)) {
            return false;
        }
        ShowMoreReplyMessageButtonEpoxyModel showMoreReplyMessageButtonModel = (ShowMoreReplyMessageButtonModel) obj;
        // viewProperty and listener compare only by being null or not, so a model that swaps one
        // non-null listener for another equals the old one.
        if ((this.viewProperty == null) != (showMoreReplyMessageButtonModel.viewProperty == null)) {
            return false;
        }
        return (this.listener == null) == (showMoreReplyMessageButtonModel.listener == null);
    }

    @Override
    public final void f(q_2 controller) {
        controller.addInternal(this);
        g(controller);
    }

    @Override
    public final int hashCode() {
        // Each field adds 1 when non-null and 0 when null, matching equals, so equal models hash
        // alike.
        return (((super.hashCode() * 28629151) + (this.viewProperty != null ? 1 : 0)) * 31) + (this.listener == null ? 0 : 1);
    }

    @Override
    public final String toString() {
        // Prints full field values, though equals only checks whether they are null.
        return "ShowMoreReplyMessageButtonEpoxyModel_{viewProperty=" + this.viewProperty + ", listener=" + this.listener + "}" + super.toString();
    }

    @Override
    public final void y(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object object) {
        com.airbnb.epoxy.k_2.a_2 holder = (com.airbnb.epoxy.k_2.a_2) object;
    }

    @Override
    public final void z(int visibilityState, Object object) {
        com.airbnb.epoxy.k_2.a_2 holder = (com.airbnb.epoxy.k_2.a_2) object;
    }

    @Override
    public final v_2 q(long id) {
        super.q(id);
        return this;
    }

    @Override
    public final void E(t_2 holder) {
        com.airbnb.epoxy.k_2.a_2 dataHolder = (com.airbnb.epoxy.k_2.a_2) holder;
    }
}
