/*
 * Describes a contact-registration notification row for an Epoxy-built list, using the
 * notification, listener and localeSetting fields it inherits. Each holder callback casts its
 * argument to k_2.a_2, and only A passes the holder on to the superclass's J. Equality and hashing
 * use the same three fields: the notification is compared by value, while the listener and
 * localeSetting count only by whether each is null.
 */
package notification.epoxy;

import com.airbnb.epoxy.d0_2;
import com.airbnb.epoxy.k_2;
import com.airbnb.epoxy.q_2;
import com.airbnb.epoxy.t_2;
import com.airbnb.epoxy.v_2;
import com.welrerio.R;
import com.welrerio.domain.entity.RegisterContactNotification;

public final class FollowingContactNotificationModel extends RegisterContactModel implements d0_2<k_2.a_2> {
    /**
     * A casts the holder to k_2.a_2 and gives it to J; a holder of another type fails with
     * ClassCastException before J runs.
     */
    @Override
    public final void A(Object obj) {
        super.J((k_2.a_2) obj);
    }

    /**
     * E, both z overloads and y do nothing beyond the cast, which still rejects other holder
     * types.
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
     * Forwards the String as a CharSequence to the superclass's r, skipping the override below,
     * which adds only a returned reference.
     */
    public final void idFromString(String str) {
        super.r(str);
    }

    /**
     * b and d differ only in the message handed to B along with the position.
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
     * Superclass equality is checked before any field here. localeSetting, like listener, matters
     * only as null versus set, so two models holding different locale objects still compare equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FollowingContactNotificationModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        FollowingContactNotificationModel followingContactNotificationModel = (FollowingContactNotificationModel) obj;
        followingContactNotificationModel.getClass();
        RegisterContactNotification registerContactNotification = this.notification;
        if (registerContactNotification == null ? followingContactNotificationModel.notification != null : !registerContactNotification.equals(followingContactNotificationModel.notification)) {
            return false;
        }
        if ((this.listener == null) != (followingContactNotificationModel.listener == null)) {
            return false;
        }
        if ((this.localeSetting == null) != (followingContactNotificationModel.localeSetting == null)) {
            return false;
        }
        return true;
    }

    /**
     * Calls addInternal on the controller before g, passing the same controller to both.
     */
    @Override
    public final void f(q_2 controller) {
        controller.addInternal(this);
        g(controller);
    }

    /**
     * Each presence flag adds 0 or 1 at its own power of 31, following the same fields as equals.
     * Example: superclass hash 1, null notification, listener set, localeSetting null gives
     * 887503682 * 31 = 27512614142, which wraps in int to 1742810366.
     */
    @Override
    public final int hashCode() {
        int hashCode = (super.hashCode() + 0) * 28629151;
        RegisterContactNotification registerContactNotification = this.notification;
        return ((((hashCode + (registerContactNotification != null ? registerContactNotification.hashCode() : 0)) * 31) + (this.listener != null ? 1 : 0)) * 31) + (this.localeSetting != null ? 1 : 0);
    }

    @Override
    public final int n() {
        return R.layout.notification_item_notification_list_with_no_image_and_welrerio_icon;
    }

    /**
     * q and r return this model after the superclass call, so chained calls keep the same
     * instance.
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
     * Prints notification, listener and localeSetting, then the superclass's string.
     */
    @Override
    public final String toString() {
        return "FollowingContactNotificationEpoxyModel_{notification=" + this.notification + ", listener=" + this.listener + ", localeSetting=" + this.localeSetting + "}" + super.toString();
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
