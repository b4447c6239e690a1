/*
 * Describes a notification row for a virtual card updated by digitization, in an Epoxy-built list,
 * using the notification and listener fields it inherits. Each holder callback casts its argument
 * to k_2.a_2, and A alone then calls the superclass's J. equals compares the notification by value
 * and the listener only by presence, and hashCode folds the same two fields in the same way. The
 * row uses the no-image icon layout.
 */
package notification.epoxy;

import com.airbnb.epoxy.d0_2;
import com.airbnb.epoxy.k_2;
import com.airbnb.epoxy.q_2;
import com.airbnb.epoxy.t_2;
import com.airbnb.epoxy.v_2;
import com.welrerio.R;
import com.welrerio.domain.entity.VirtualCardUpdatedByDigitizationNotification;

public final class VirtualCardUpdatedByDigitizationNotificationModel extends VirtualCardUpdatedByDigitizationModel implements d0_2<k_2.a_2> {
    /**
     * Passes the holder to J after casting it; a holder of any other type throws
     * ClassCastException at the cast.
     */
    @Override
    public final void A(Object obj) {
        super.J((k_2.a_2) obj);
    }

    /**
     * E, both z overloads and y only cast the holder, which still rejects other types.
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
     * Sends the String to the superclass's r as a CharSequence; the r override below has the same
     * effect plus a return of this.
     */
    public final void idFromString(String str) {
        super.r(str);
    }

    /**
     * b and d each forward the position and their own message to B.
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
     * Superclass state must match before the notification is compared by value. The listener must
     * then be null on both models or set on both, whatever instance each holds.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof VirtualCardUpdatedByDigitizationNotificationModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        VirtualCardUpdatedByDigitizationNotificationModel virtualCardUpdatedByDigitizationNotificationModel = (VirtualCardUpdatedByDigitizationNotificationModel) obj;
        virtualCardUpdatedByDigitizationNotificationModel.getClass();
        VirtualCardUpdatedByDigitizationNotification virtualCardUpdatedByDigitizationNotification = this.notification;
        if (virtualCardUpdatedByDigitizationNotification == null ? virtualCardUpdatedByDigitizationNotificationModel.notification != null : !virtualCardUpdatedByDigitizationNotification.equals(virtualCardUpdatedByDigitizationNotificationModel.notification)) {
            return false;
        }
        if ((this.listener == null) != (virtualCardUpdatedByDigitizationNotificationModel.listener == null)) {
            return false;
        }
        return true;
    }

    /**
     * Calls addInternal and then g, both with the controller passed in.
     */
    @Override
    public final void f(q_2 controller) {
        controller.addInternal(this);
        g(controller);
    }

    /**
     * int arithmetic wraps without error. Example: superclass hash 3 gives 3 * 28629151 =
     * 85887453, and * 31 overflows to -1632456253. With a null notification and a listener set,
     * the result is -1632456252.
     */
    @Override
    public final int hashCode() {
        int hashCode = (super.hashCode() + 0) * 28629151;
        VirtualCardUpdatedByDigitizationNotification virtualCardUpdatedByDigitizationNotification = this.notification;
        return ((hashCode + (virtualCardUpdatedByDigitizationNotification != null ? virtualCardUpdatedByDigitizationNotification.hashCode() : 0)) * 31) + (this.listener != null ? 1 : 0);
    }

    @Override
    public final int n() {
        return R.layout.notification_item_notification_list_with_no_image_and_welrerio_icon;
    }

    /**
     * q and r delegate to the superclass and return this, so chained calls stay on this model.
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
     * Prints notification and listener, then appends the superclass's string.
     */
    @Override
    public final String toString() {
        return "VirtualCardUpdatedByDigitizationNotificationEpoxyModel_{notification=" + this.notification + ", listener=" + this.listener + "}" + super.toString();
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
