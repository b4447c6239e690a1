/*
 * Models a replied-virtual-card notification for the com.airbnb.epoxy list library on top of
 * ContactScreenState and, of the models here, is the only one that uses the list item layout with
 * an image. Both A overloads cast the holder and forward it to J. E and the visibility hooks do
 * nothing, and b and d send the position and a timing message to B. equals and hashCode both read
 * the base state, the notification by value, and the image loader and listener only as present or
 * absent.
 */
package notification.epoxy;

import com.welrerio.R;
import com.welrerio.domain.entity.RepliedVirtualCardNotification;

public final class RepliedVirtualCardNotificationModel extends ContactScreenState
        implements com.airbnb.epoxy.d0_2<com.airbnb.epoxy.k_2.a_2> {

    @Override
    public final void A(Object holder) {
        // The cast throws ClassCastException when the holder is not a k_2.a_2.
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
     * The base class's r result is dropped, so this String setter cannot be chained.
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
        if (!(o instanceof RepliedVirtualCardNotificationModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        // The preceding instanceof check keeps this cast from failing.
        ContactScreenState that = (RepliedVirtualCardNotificationModel) o;
        RepliedVirtualCardNotification notification = this.notification;
        // Null-safe: two nulls are equal, one null is not.
        if (notification != null ? !notification.equals(that.notification) : that.notification != null) {
            return false;
        }
        // Only the presence of the image loader and the listener is compared.
        if ((imageLoader == null) != (that.imageLoader == null)) {
            return false;
        }
        // Two models with equal notifications but different non-null image loaders or listeners
        // are therefore equal.
        return (listener == null) == (that.listener == null);
    }

    @Override
    public final void f(com.airbnb.epoxy.q_2 controller) {
        // addInternal is called with this model before g is called.
        controller.addInternal(this);
        g(controller);
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode() * 28629151;
        RepliedVirtualCardNotification notification = this.notification;
        // With a base hash of 0, the notification null, the image loader set and the listener set:
        // ((0 + 0) * 31 + 1) * 31 + 1 = 32.
        return ((result + (notification != null ? notification.hashCode() : 0)) * 31 + (imageLoader != null ? 1 : 0)) * 31
                + (listener != null ? 1 : 0);
    }

    @Override
    public final int n() {
        // Unlike its sibling models, this one uses the layout with an image.
        return R.layout.notification_item_notification_list_with_image;
    }

    @Override
    public final com.airbnb.epoxy.v_2 q(long id) {
        // The base result is ignored and this is returned for chaining.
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
        // Lists the notification, the image loader and the listener, then the base class's string.
        return "RepliedVirtualCardNotificationEpoxyModel_{notification=" + notification + ", imageLoader=" + imageLoader + ", listener=" + listener
                + "}" + super.toString();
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
