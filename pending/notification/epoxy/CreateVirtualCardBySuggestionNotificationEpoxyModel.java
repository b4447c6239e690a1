/*
 * Turns a notification and a listener held by the superclass into a list-item model for a
 * controller from the com.airbnb.epoxy package, drawn with a fixed layout resource. The controller
 * takes the model through f, which registers it with addInternal and then calls g. equals and
 * hashCode compare notification by value, but compare the listener only by whether it is null. The
 * holder callbacks cast their argument to a_2, and the hooks b and d pass the position and a
 * message to B.
 */
package notification.epoxy;

import com.airbnb.epoxy.d0_2;
import com.airbnb.epoxy.k_2.a_2;
import com.airbnb.epoxy.q_2;
import com.airbnb.epoxy.t_2;
import com.airbnb.epoxy.v_2;
import com.welrerio.R;

public final class CreateVirtualCardBySuggestionNotificationEpoxyModel extends CreateVirtualCardBySuggestionModel implements d0_2<a_2> {
    @Override
    public final void A(Object object) {
        super.J((a_2) object);
    }

    @Override
    public final void E(t_2 holder) {
        a_2 typedHolder = (a_2) holder;
    }

    @Override
    public final void z(int position, t_2 holder) {
        a_2 typedHolder = (a_2) holder;
    }

    @Override
    public final void A(t_2 holder) {
        super.J((a_2) holder);
    }

    public final void setStableKey(String str) {
        super.r(str);
    }

    /**
     * b and d both report through B with the position. They differ only in the message, which says
     * whether the change came during the bind or between adding and binding.
     */
    @Override
    public final void b(int position, Object obj) {
        a_2 holder = (a_2) obj;
        B(position, "The model was changed during the bind call.");
    }

    @Override
    public final void d(int position, Object obj) {
        a_2 holder = (a_2) obj;
        B(position, "The model was changed between being added to the controller and being bound.");
    }

    /**
     * Two models with equal notifications and different non-null listeners are equal, since only
     * the listener's null-ness is compared.
     */
    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof CreateVirtualCardBySuggestionNotificationEpoxyModel)) {
            return false;
        }
        if (!super.equals(object)) {
            return false;
        }
        CreateVirtualCardBySuggestionNotificationEpoxyModel that = (CreateVirtualCardBySuggestionNotificationEpoxyModel) object;

        if (( this.notification!= null ? !this.notification.equals(that.notification) : that.notification != null)) {
            return false;
        }
        return (this.listener == null) == (that.listener == null);
    }

    @Override
    public final void f(q_2 controller) {
        controller.addInternal(this);
        g(controller);
    }

    /**
     * This follows equals. With a super hash of 2, a null notification and a listener set, the
     * result is (2 * 28629151 + 0) * 31 + 1 = 1775007363; larger values wrap on int overflow.
     */
    @Override
    public final int hashCode() {
        int result = super.hashCode() * 28629151;
        result = result + (( this.notification != null ? this.notification.hashCode() : 0));
        result = result * 31 + (this.listener != null ? 1 : 0);
        return result;
    }

    @Override
    public final int n() {
        return R.layout.notification_item_notification_list_with_no_image_and_welrerio_icon;
    }

    @Override
    public final v_2 q(long id) {
        super.q(id);
        return this;
    }

    /**
     * Returns this, so calls can be chained on the v_2 result.
     */
    @Override
    public final v_2 r(CharSequence key) {
        super.r(key);
        return this;
    }

    @Override
    public final String toString() {
        return "CreateVirtualCardBySuggestionNotificationEpoxyModel_{" +
                "notification=" + notification +
                ", listener=" + listener +
                "}" + super.toString();
    }

    @Override
    public final void y(float visibleHeightRatio, float visibleWidthRatio, int totalWidth, int totalHeight, Object object) {
        a_2 holder = (a_2) object;
    }

    @Override
    public final void z(int position, Object object) {
        a_2 holder = (a_2) object;
    }

}
