/*
 * Describes a notification row for a virtual card created by digitization, in an Epoxy-built list,
 * using the notification and listener fields it inherits. Holder callbacks cast their argument to
 * k_2.a_2, and only A passes it on to the superclass's J. equals and hashCode treat the
 * notification by value and the listener only as set or null, so replacing the listener with
 * another non-null one leaves both unchanged. The row uses the no-image icon layout.
 */
package notification.epoxy;

import com.airbnb.epoxy.d0_2;
import com.airbnb.epoxy.k_2;
import com.airbnb.epoxy.q_2;
import com.airbnb.epoxy.t_2;
import com.airbnb.epoxy.v_2;
import com.welrerio.R;
import com.welrerio.domain.entity.VirtualCardCreatedByDigitizationNotification;

public final class VirtualCardCreatedByDigitizationNotificationModel extends VirtualCardCreatedByDigitizationModel implements d0_2<k_2.a_2> {
    /**
     * The cast to k_2.a_2 runs before J, so any other holder type throws ClassCastException.
     */
    @Override
    public final void A(Object obj) {
        super.J((k_2.a_2) obj);
    }

    /**
     * E, both z overloads and y stop after the cast.
     */
    @Override
    public final void E(t_2 epoxyHolder) {
        k_2.a_2 holder = (k_2.a_2) epoxyHolder;
    }

    @Override
    public final void z(int i, t_2 epoxyHolder) {
        k_2.a_2 holder = (k_2.a_2) epoxyHolder;
    }

    @Override
    public final void A(t_2 epoxyHolder) {
        super.J((k_2.a_2) epoxyHolder);
    }

    /**
     * Calls the superclass's r with the String, which is a CharSequence; the r override below
     * behaves the same but also returns this.
     */
    public final void idFromString(String str) {
        super.r(str);
    }

    /**
     * b and d hand the position and a message to B; the holder is only cast.
     */
    @Override
    public final void b(int position, Object obj) {
        k_2.a_2 holder = (k_2.a_2) obj;
        B(position, "The model was changed during the bind call.");
    }

    @Override
    public final void d(int position, Object obj) {
        k_2.a_2 holder = (k_2.a_2) obj;
        B(position, "The model was changed between being added to the controller and being bound.");
    }

    /**
     * Order matters for cost only: the cheap identity and type checks come before the superclass
     * and notification comparisons. A null notification equals only another null notification.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof VirtualCardCreatedByDigitizationNotificationModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        VirtualCardCreatedByDigitizationNotificationModel virtualCardCreatedByDigitizationNotificationModel = (VirtualCardCreatedByDigitizationNotificationModel) obj;
        virtualCardCreatedByDigitizationNotificationModel.getClass();
        VirtualCardCreatedByDigitizationNotification virtualCardCreatedByDigitizationNotification = this.notification;
        if (virtualCardCreatedByDigitizationNotification == null ? virtualCardCreatedByDigitizationNotificationModel.notification != null : !virtualCardCreatedByDigitizationNotification.equals(virtualCardCreatedByDigitizationNotificationModel.notification)) {
            return false;
        }
        if ((this.listener == null) != (virtualCardCreatedByDigitizationNotificationModel.listener == null)) {
            return false;
        }
        return true;
    }

    /**
     * addInternal receives this model before g is called with the same controller.
     */
    @Override
    public final void f(q_2 controller) {
        controller.addInternal(this);
        g(controller);
    }

    /**
     * Equal models always share this value, because it uses the same fields as equals. Example:
     * superclass hash 2, null notification, listener null gives 2 * 28629151 = 57258302, then * 31
     * = 1775007362, then + 0.
     */
    @Override
    public final int hashCode() {
        int hashCode = (super.hashCode() + 0) * 28629151;
        VirtualCardCreatedByDigitizationNotification virtualCardCreatedByDigitizationNotification = this.notification;
        return ((hashCode + (virtualCardCreatedByDigitizationNotification != null ? virtualCardCreatedByDigitizationNotification.hashCode() : 0)) * 31) + (this.listener != null ? 1 : 0);
    }

    @Override
    public final int n() {
        return R.layout.notification_item_notification_list_with_no_image_and_welrerio_icon;
    }

    /**
     * q and r return this model after delegating, for chained calls.
     */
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

    /**
     * The model's own fields print first, followed by the superclass's string.
     */
    @Override
    public final String toString() {
        return "VirtualCardCreatedByDigitizationNotificationEpoxyModel_{notification=" + this.notification + ", listener=" + this.listener + "}" + super.toString();
    }

    @Override
    public final void y(float f, float g, int i, int j, Object obj) {
        k_2.a_2 holder = (k_2.a_2) obj;
    }

    @Override
    public final void z(int i, Object obj) {
        k_2.a_2 holder = (k_2.a_2) obj;
    }
}
