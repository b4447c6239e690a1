package app.telvavia.list;

import com.airbnb.epoxy.d0_2;
import com.airbnb.epoxy.k_2;
import com.airbnb.epoxy.q_2;
import com.airbnb.epoxy.t_2;
import com.airbnb.epoxy.v_2;
import com.welrerio.R;
import com.welrerio.domain.entity.ContactMessageUser;

/**
 * Epoxy model for a colleague in the message input form. Equality uses contactMessageUser by value
 * and listener only by whether it is null.
 */
public final class MessageColleagueInputFormModel extends ContactMessageEpoxyModel implements d0_2<k_2.a_2> {
    @Override
    public final void A(Object holder) {
        super.J((k_2.a_2) holder);
    }

    @Override
    public final void A(t_2 holder) {
        super.J((k_2.a_2) holder);
    }

    @Override
    public final void E(t_2 holder) {
        k_2.a_2 view = (k_2.a_2) holder;
    }

    @Override
    public final void z(int value, t_2 holder) {
        k_2.a_2 view = (k_2.a_2) holder;
    }

    public final void setText(String text) {
        super.r(text);
    }

    @Override
    public final void b(int value, Object holder) {
        k_2.a_2 view = (k_2.a_2) holder;
        // Passes the value to B with a message naming the bind call as the phase being checked.
        B(value, "The model was changed during the bind call.");
    }

    @Override
    public final void d(int value, Object holder) {
        k_2.a_2 view = (k_2.a_2) holder;
        // Same check as above, but the message names the window between adding to the controller
        // and binding.
        B(value, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MessageColleagueInputFormModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        MessageColleagueInputFormModel other = (MessageColleagueInputFormModel) obj;
        other.getClass();
        ContactMessageUser user = this.contactMessageUser;
        if (user != null ? !user.equals(other.contactMessageUser) : other.contactMessageUser != null) {
            return false;
        }
        // A different non-null listener still counts as equal, so swapping listeners alone is not
        // seen as a change by diffing.
        return (this.listener == null) == (other.listener == null);
    }

    @Override
    public final void f(q_2 controller) {
        // The model registers itself with the controller before g runs.
        controller.addInternal(this);
        g(controller);
    }

    @Override
    public final int hashCode() {
        // Matches equals. With super hash 0, user null and a listener set, the result is (0 + 0) *
        // 31 + 1 = 1. Int overflow wraps.
        int result = super.hashCode() * 28629151;
        ContactMessageUser user = this.contactMessageUser;
        return (result + (user != null ? user.hashCode() : 0)) * 31 + (this.listener != null ? 1 : 0);
    }

    @Override
    public final int n() {
        return R.layout.contact_detail_view_message_input_form_colleague_item;
    }

    @Override
    public final v_2 q(long j) {
        // Delegates to super and returns this model so chained setters continue on it.
        super.q(j);
        return this;
    }

    @Override
    public final v_2 r(CharSequence charSequence) {
        super.r(charSequence);
        return this;
    }

    public final String toString() {
        String userText = String.valueOf(this.contactMessageUser);
        String listenerText = String.valueOf(this.listener);
        String superText = super.toString();

        StringBuilder builder = new StringBuilder();
        builder.append("MessageColleagueInputFormEpoxyModel_{contactMessageUser=");
        builder.append(userText);
        // This label names the listener field's value in the output, under a different name than
        // the field.
        builder.append(", colleagueRemoveActionCreator=");
        builder.append(listenerText);
        builder.append("}");
        builder.append(superText);
        return builder.toString();
    }

    @Override
    public final void y(float value, float value2, int value3, int value4, Object holder) {
        k_2.a_2 view = (k_2.a_2) holder;
    }

    @Override
    public final void z(int value, Object holder) {
        k_2.a_2 view = (k_2.a_2) holder;
    }
}
