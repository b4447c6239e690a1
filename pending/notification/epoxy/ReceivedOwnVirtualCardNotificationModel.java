/*
 * Models a received-own-virtual-card notification for the com.airbnb.epoxy list library and draws
 * it with the no-image list item layout. Holder callbacks cast the holder and hand it to the base
 * class's J. The visibility callbacks and E are empty, and b and d call B with the position and a
 * message telling when the change occurred. The same three inputs feed both equals and hashCode:
 * the base result, the notification by value and whether a listener is set.
 */
package notification.epoxy;

import com.welrerio.R;
import com.welrerio.domain.entity.ReceivedOwnVirtualCardNotification;

public final class ReceivedOwnVirtualCardNotificationModel extends ReceivedOwnVirtualCardBaseModel
        implements com.airbnb.epoxy.d0_2<com.airbnb.epoxy.k_2.a_2> {

    @Override
    public final void A(Object holder) {
        // Any holder that is not a k_2.a_2 makes the cast throw ClassCastException.
        super.J((com.airbnb.epoxy.k_2.a_2) holder);
    }

    @Override
    public final void E(com.airbnb.epoxy.t_2 holder) {
        // No work needed for this model.
    }

    @Override
    public final void z(int visibilityState, com.airbnb.epoxy.t_2 holder) {
        // No work needed for this model.
    }

    @Override
    public final void A(com.airbnb.epoxy.t_2 holder) {
        super.J((com.airbnb.epoxy.k_2.a_2) holder);
    }

    /**
     * Calls the base class's CharSequence overload of r and returns nothing, so this form ends a
     * call chain.
     */
    public final void id(String key) {
        super.r(key);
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
        if (o == this) {
            return true;
        }
        if (!(o instanceof ReceivedOwnVirtualCardNotificationModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ReceivedOwnVirtualCardBaseModel that = (ReceivedOwnVirtualCardNotificationModel) o;
        ReceivedOwnVirtualCardNotification notification = this.notification;
        // A null notification matches only another null notification.
        if (notification != null ? !notification.equals(that.notification) : that.notification != null) {
            return false;
        }
        // Only the presence of the listener is compared.
        return (listener == null) == (that.listener == null);
    }

    @Override
    public final void f(com.airbnb.epoxy.q_2 controller) {
        // addInternal takes this model first, and only then is g given the controller.
        controller.addInternal(this);
        g(controller);
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode() * 28629151;
        ReceivedOwnVirtualCardNotification notification = this.notification;
        // With a base hash of 0, the notification null and the listener set, the hash is (0 + 0) *
        // 31 + 1 = 1; with the listener null it is 0.
        return (result + (notification != null ? notification.hashCode() : 0)) * 31 + (listener != null ? 1 : 0);
    }

    @Override
    public final int n() {
        return R.layout.notification_item_notification_list_with_no_image_and_welrerio_icon;
    }

    @Override
    public final com.airbnb.epoxy.v_2 q(long id) {
        // Returns this so setter calls can be chained on this model.
        super.q(id);
        return this;
    }

    @Override
    public final com.airbnb.epoxy.v_2 r(CharSequence key) {
        super.r(key);
        return this;
    }

    @Override
    public final String toString() {
        // Lists the notification and the listener, then appends the base class's string.
        return "ReceivedOwnVirtualCardNotificationEpoxyModel_{notification=" + notification + ", listener=" + listener + "}"
                + super.toString();
    }

    @Override
    public final void y(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object holder) {
        // No work needed for this model.
    }

    @Override
    public final void z(int visibilityState, Object holder) {
        // No work needed for this model.
    }
}
