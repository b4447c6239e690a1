/*
 * Models a notification about receiving one's own virtual card many times for the com.airbnb.epoxy
 * list library, using the no-image list item layout. Both A overloads cast the holder and forward
 * it to J in the base class. E and the visibility hooks are no-ops, and b and d pass the position
 * and a timing message to B. equals and hashCode cover the base state, the notification by value
 * and the listener by presence only, so a listener change alone is not seen.
 */
package notification.epoxy;

import com.welrerio.R;
import com.welrerio.domain.entity.ReceivedOwnVirtualCardManyTimesNotification;

public final class ReceivedOwnVirtualCardManyTimesNotificationModel extends ReceivedOwnVirtualCardManyTimesBaseModel
        implements com.airbnb.epoxy.d0_2<com.airbnb.epoxy.k_2.a_2> {

    @Override
    public final void A(Object holder) {
        // The cast fails with ClassCastException for any holder that is not a k_2.a_2.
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
     * This setter discards the result of the base class's r, so it cannot be chained as
     * r(CharSequence) can.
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
        if (!(o instanceof ReceivedOwnVirtualCardManyTimesNotificationModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ReceivedOwnVirtualCardManyTimesBaseModel that = (ReceivedOwnVirtualCardManyTimesNotificationModel) o;
        ReceivedOwnVirtualCardManyTimesNotification notification = this.notification;
        // The comparison is null-safe in both directions.
        if (notification != null ? !notification.equals(that.notification) : that.notification != null) {
            return false;
        }
        // Only the presence of the listener is compared.
        return (listener == null) == (that.listener == null);
    }

    @Override
    public final void f(com.airbnb.epoxy.q_2 controller) {
        // g is called only after addInternal has received this model.
        controller.addInternal(this);
        g(controller);
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode() * 28629151;
        ReceivedOwnVirtualCardManyTimesNotification notification = this.notification;
        // int arithmetic wraps silently: with a base hash of 5, 5 * 28629151 = 143145755, and
        // times 31 this overflows to 142551109, so with a null notification and a set listener the
        // result is 142551110.
        return (result + (notification != null ? notification.hashCode() : 0)) * 31 + (listener != null ? 1 : 0);
    }

    @Override
    public final int n() {
        // Every instance uses this same layout, whatever its notification.
        return R.layout.notification_item_notification_list_with_no_image_and_welrerio_icon;
    }

    @Override
    public final com.airbnb.epoxy.v_2 q(long id) {
        // The base result is ignored and this is returned, so the caller keeps this model.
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
        // This model's fields come first, followed by the base class's string.
        return "ReceivedOwnVirtualCardManyTimesNotificationEpoxyModel_{notification=" + notification + ", listener=" + listener + "}"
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
