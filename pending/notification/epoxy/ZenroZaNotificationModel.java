/*
 * Models one ZenroZa notification for the com.airbnb.epoxy list library and shows it in the
 * no-image list item layout. Both A overloads pass the cast holder to the base class's J. E and
 * the visibility hooks are empty, and b and d hand B the position with a message that tells the
 * two checks apart. equals and hashCode agree on the base result, the notification by value and
 * the listener by null-ness only.
 */
package notification.epoxy;

import com.welrerio.R;
import com.welrerio.domain.entity.ZenroZaNotification;

public final class ZenroZaNotificationModel extends ZenroZaBaseModel
        implements com.airbnb.epoxy.d0_2<com.airbnb.epoxy.k_2.a_2> {

    @Override
    public final void A(Object holder) {
        // If the holder is not a k_2.a_2, the cast throws ClassCastException.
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
     * Delegates to the base class's CharSequence overload of r and throws its result away, so
     * nothing can be chained after it.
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
        if (!(o instanceof ZenroZaNotificationModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ZenroZaBaseModel that = (ZenroZaNotificationModel) o;
        ZenroZaNotification notification = this.notification;
        // A null notification equals only a null notification.
        if (notification != null ? !notification.equals(that.notification) : that.notification != null) {
            return false;
        }
        // Only the presence of the listener is compared.
        return (listener == null) == (that.listener == null);
    }

    @Override
    public final void f(com.airbnb.epoxy.q_2 controller) {
        controller.addInternal(this);
        // g runs after addInternal has been given this model.
        g(controller);
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode() * 28629151;
        ZenroZaNotification notification = this.notification;
        // With a base hash of 1, the notification null and the listener set, the hash is 28629151
        // * 31 + 1, which overflows int and wraps to 887503682.
        return (result + (notification != null ? notification.hashCode() : 0)) * 31 + (listener != null ? 1 : 0);
    }

    @Override
    public final int n() {
        // The layout does not vary between instances.
        return R.layout.notification_item_notification_list_with_no_image_and_welrerio_icon;
    }

    @Override
    public final com.airbnb.epoxy.v_2 q(long id) {
        // Returns this rather than the base result.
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
        return "ZenroZaNotificationModel_{notification=" + notification + ", listener=" + listener + "}" + super.toString();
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
