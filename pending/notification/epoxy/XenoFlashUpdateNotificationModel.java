/*
 * Describes a flash-update notification row for an Epoxy-built list, using the notification,
 * imageLoader and listener fields it inherits. Holder callbacks cast their argument to k_2.a_2,
 * and only A forwards it to the superclass's J. Equality and hashing both use the notification by
 * value and imageLoader and listener by presence alone. The row uses the company-logo image
 * layout.
 */
package notification.epoxy;

import com.airbnb.epoxy.d0_2;
import com.airbnb.epoxy.k_2;
import com.airbnb.epoxy.q_2;
import com.airbnb.epoxy.t_2;
import com.airbnb.epoxy.v_2;
import com.welrerio.R;
import com.welrerio.domain.entity.XenoFlashUpdateNotification;

public final class XenoFlashUpdateNotificationModel extends XenoFlashUpdateNotificationItem implements d0_2<k_2.a_2> {
    /**
     * Casts to k_2.a_2 and passes the holder to J; a holder of another type throws
     * ClassCastException at the cast.
     */
    @Override
    public final void A(Object obj) {
        super.J((k_2.a_2) obj);
    }

    /**
     * E, both z overloads and y do no work past the cast.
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
     * Reaches the superclass's r directly with the String; the r override below also returns this.
     */
    public final void idFromString(String str) {
        super.r(str);
    }

    /**
     * The holder is cast and ignored; b and d only send the position and a message to B.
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
     * Superclass equality comes first, then the notification by value. imageLoader and listener
     * are each compared only as null versus set.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof XenoFlashUpdateNotificationModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        XenoFlashUpdateNotificationModel xenoFlashUpdateNotificationModel = (XenoFlashUpdateNotificationModel) obj;
        xenoFlashUpdateNotificationModel.getClass();
        XenoFlashUpdateNotification xenoFlashUpdateNotification = this.notification;
        if (xenoFlashUpdateNotification == null ? xenoFlashUpdateNotificationModel.notification != null : !xenoFlashUpdateNotification.equals(xenoFlashUpdateNotificationModel.notification)) {
            return false;
        }
        if ((this.imageLoader == null) != (xenoFlashUpdateNotificationModel.imageLoader == null)) {
            return false;
        }
        if ((this.listener == null) != (xenoFlashUpdateNotificationModel.listener == null)) {
            return false;
        }
        return true;
    }

    /**
     * Hands the model to addInternal before calling g on the same controller.
     */
    @Override
    public final void f(q_2 controller) {
        controller.addInternal(this);
        g(controller);
    }

    /**
     * Follows the same fields as equals, with each presence flag at its own power of 31. With
     * superclass hash 0 and a null notification, a set imageLoader and a set listener give 1 * 31
     * + 1 = 32.
     */
    @Override
    public final int hashCode() {
        int hashCode = (super.hashCode() + 0) * 28629151;
        XenoFlashUpdateNotification xenoFlashUpdateNotification = this.notification;
        return ((((hashCode + (xenoFlashUpdateNotification != null ? xenoFlashUpdateNotification.hashCode() : 0)) * 31) + (this.imageLoader != null ? 1 : 0)) * 31) + (this.listener != null ? 1 : 0);
    }

    @Override
    public final int n() {
        return R.layout.notification_item_notification_list_with_company_logo_image;
    }

    /**
     * q and r return this model after the superclass call, to keep chaining on the same instance.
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
     * Shows notification, imageLoader and listener, then the superclass's string.
     */
    @Override
    public final String toString() {
        return "XenoFlashUpdateNotificationEpoxyModel_{notification=" + this.notification + ", imageLoader=" + this.imageLoader + ", listener=" + this.listener + "}" + super.toString();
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
