/*
 * Describes one disabled-virtual-card-URL notification row for an Epoxy-built list, using the
 * notification and listener fields it inherits. The holder callbacks cast their argument to
 * k_2.a_2, and only A goes on to call the superclass's J. equals and hashCode agree with each
 * other: the notification is compared by value, while the listener counts only by whether it is
 * set.
 */
package notification.epoxy;

import com.airbnb.epoxy.d0_2;
import com.airbnb.epoxy.k_2;
import com.airbnb.epoxy.q_2;
import com.airbnb.epoxy.t_2;
import com.airbnb.epoxy.v_2;
import com.welrerio.R;
import com.welrerio.domain.entity.DisabledVirtualCardUrlNotification;

public final class DisabledVirtualCardUrlNotificationModel extends DisabledVirtualCardUrlModel implements d0_2<k_2.a_2> {
    /**
     * Both A overloads cast to k_2.a_2 before calling the superclass's J, so a holder of any other
     * type throws ClassCastException here.
     */
    @Override
    public final void A(Object obj) {
        super.J((k_2.a_2) obj);
    }

    /**
     * E, both z overloads and y only perform the cast, so they still throw if a different holder
     * type arrives.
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
     * A String is a CharSequence, so this reaches the superclass's r directly, with the same
     * effect as the r override below minus the returned reference.
     */
    public final void idFromString(String str) {
        super.r(str);
    }

    /**
     * b and d pass the position with a fixed message to B; the holder plays no part in either.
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
     * After identity, exact type and superclass checks, the notification must be equal by value or
     * null on both sides. Two different listener instances still compare equal as long as neither
     * is null.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DisabledVirtualCardUrlNotificationModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        DisabledVirtualCardUrlNotificationModel disabledVirtualCardUrlNotificationModel = (DisabledVirtualCardUrlNotificationModel) obj;
        disabledVirtualCardUrlNotificationModel.getClass();
        DisabledVirtualCardUrlNotification disabledVirtualCardUrlNotification = this.notification;
        if (disabledVirtualCardUrlNotification == null ? disabledVirtualCardUrlNotificationModel.notification != null : !disabledVirtualCardUrlNotification.equals(disabledVirtualCardUrlNotificationModel.notification)) {
            return false;
        }
        if ((this.listener == null) != (disabledVirtualCardUrlNotificationModel.listener == null)) {
            return false;
        }
        return true;
    }

    /**
     * Hands this model to the controller's addInternal first and only then calls g with the same
     * controller.
     */
    @Override
    public final void f(q_2 controller) {
        controller.addInternal(this);
        g(controller);
    }

    /**
     * Mirrors equals field for field, so equal models share a hash. Example: superclass hash 1,
     * null notification, listener set gives (1 * 28629151) * 31 + 1 = 887503682.
     */
    @Override
    public final int hashCode() {
        int hashCode = (super.hashCode() + 0) * 28629151;
        DisabledVirtualCardUrlNotification disabledVirtualCardUrlNotification = this.notification;
        return ((hashCode + (disabledVirtualCardUrlNotification != null ? disabledVirtualCardUrlNotification.hashCode() : 0)) * 31) + (this.listener != null ? 1 : 0);
    }

    @Override
    public final int n() {
        return R.layout.notification_item_notification_list_with_no_image_and_welrerio_icon;
    }

    /**
     * q and r both defer to the superclass and return this same instance, which lets calls be
     * chained.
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
     * Lists this model's fields first and appends the superclass's string after the closing brace.
     */
    @Override
    public final String toString() {
        return "DisabledVirtualCardUrlNotificationEpoxyModel_{notification=" + this.notification + ", listener=" + this.listener + "}" + super.toString();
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
