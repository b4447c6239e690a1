package app.telvavia.list;

import com.airbnb.epoxy.d0_2;
import com.airbnb.epoxy.k_2;
import com.airbnb.epoxy.q_2;
import com.airbnb.epoxy.t_2;
import com.airbnb.epoxy.v_2;
import com.welrerio.R;

import js.SelectedTelvaVia;

/**
 * Epoxy model for a selected biz card in the message input form. Equality uses telvaVia by value,
 * but imageLoader and listener only by whether they are null.
 */
public final class MessageTelvaViaInputFormModel extends TelvaViaEpoxyModel implements d0_2<k_2.a_2> {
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
        if (!(obj instanceof MessageTelvaViaInputFormModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        MessageTelvaViaInputFormModel other = (MessageTelvaViaInputFormModel) obj;
        other.getClass();
        SelectedTelvaVia telvaVia = this.telvaVia;
        if (telvaVia != null ? !telvaVia.equals(other.telvaVia) : other.telvaVia != null) {
            return false;
        }
        // Only null-ness is compared. Replacing one non-null imageLoader or listener with another
        // does not make the models unequal, so diffing does not see it as a change.
        if ((this.imageLoader == null) != (other.imageLoader == null)) {
            return false;
        }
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
        // Must stay consistent with equals. With super hash 0, telvaVia null and both imageLoader
        // and listener set, the result is ((0 + 0) * 31 + 1) * 31 + 1 = 32. Overflow wraps
        // silently.
        int result = super.hashCode() * 28629151;
        SelectedTelvaVia telvaVia = this.telvaVia;
        return ((result + (telvaVia != null ? telvaVia.hashCode() : 0)) * 31 + (this.imageLoader != null ? 1 : 0)) * 31 + (this.listener != null ? 1 : 0);
    }

    @Override
    public final int n() {
        return R.layout.contact_detail_view_message_input_form_telvavia_item;
    }

    @Override
    public final v_2 q(long j) {
        // Delegates to super and returns this model, so chained calls keep working on this
        // instance.
        super.q(j);
        return this;
    }

    @Override
    public final v_2 r(CharSequence charSequence) {
        super.r(charSequence);
        return this;
    }

    public final String toString() {
        String telvaViaText = String.valueOf(this.telvaVia);
        String imageLoaderText = String.valueOf(this.imageLoader);
        String listenerText = String.valueOf(this.listener);
        String superText = super.toString();

        StringBuilder builder = new StringBuilder();
        // The label and field names here are text only. Changing them alters log output, not
        // behaviour.
        builder.append("MessageTelvaViaInputFormEpoxyModel_{telvaVia=");
        builder.append(telvaViaText);
        builder.append(", imageLoader=");
        builder.append(imageLoaderText);
        builder.append(", listener=");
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
