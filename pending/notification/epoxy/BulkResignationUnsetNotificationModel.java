/*
 * Builds the com.airbnb.epoxy list model for a bulk-resignation notification of the unset kind and
 * uses the no-image list item layout. Holder callbacks go through the base class's J after a cast.
 * The visibility hooks and E do nothing, and b and d give B the position plus a message saying
 * when the change was found. Equality and the hash agree: each reads the base state, the
 * notification by value, and the listener and locale setting by null-ness alone.
 */
package notification.epoxy;

import com.welrerio.R;
import com.welrerio.domain.entity.BulkResignationNotification;

public final class BulkResignationUnsetNotificationModel extends BulkResignationUnsetBaseModel
        implements com.airbnb.epoxy.d0_2<com.airbnb.epoxy.k_2.a_2> {

    @Override
    public final void A(Object holder) {
        // A holder of any type other than k_2.a_2 makes this cast throw ClassCastException.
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
     * The String key resolves to the base class's CharSequence overload of r; its result is
     * discarded, so this call returns nothing.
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
        if (!(o instanceof BulkResignationUnsetNotificationModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        // instanceof has already been checked, so this cast cannot fail.
        BulkResignationUnsetBaseModel that = (BulkResignationUnsetNotificationModel) o;
        BulkResignationNotification notification = this.notification;
        // null and null match; null against a set notification does not.
        if (notification != null ? !notification.equals(that.notification) : that.notification != null) {
            return false;
        }
        // Only the presence of the listener and the locale setting is compared.
        if ((listener == null) != (that.listener == null)) {
            return false;
        }
        // Only null-ness is checked, so replacing one locale setting with another non-null one
        // leaves the model equal.
        return (localeSetting == null) == (that.localeSetting == null);
    }

    @Override
    public final void f(com.airbnb.epoxy.q_2 controller) {
        // The order is fixed: addInternal receives this model before g receives the controller.
        controller.addInternal(this);
        g(controller);
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode() * 28629151;
        BulkResignationNotification notification = this.notification;
        // With a base hash of 0, the notification null, the listener null and the locale setting
        // set, the result is ((0 + 0) * 31 + 0) * 31 + 1 = 1.
        return ((result + (notification != null ? notification.hashCode() : 0)) * 31 + (listener != null ? 1 : 0)) * 31
                + (localeSetting != null ? 1 : 0);
    }

    @Override
    public final int n() {
        return R.layout.notification_item_notification_list_with_no_image_and_welrerio_icon;
    }

    @Override
    public final com.airbnb.epoxy.v_2 q(long id) {
        // Returning this keeps chained calls on this model.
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
        // The base class's string follows the closing brace.
        return "BulkResignationUnsetNotificationModel_{notification=" + notification + ", listener=" + listener + ", localeSetting=" + localeSetting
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
