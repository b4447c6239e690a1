/*
 * Describes a missed-call notification row for an Epoxy-built list, using the userUseCase,
 * notification and listener fields it inherits. Holder callbacks cast their argument to k_2.a_2,
 * and only A forwards it to the superclass's J. equals and hashCode both take the fields in the
 * order userUseCase, notification, listener. userUseCase and listener count only as null or set,
 * while the notification is compared by value.
 */
package notification.epoxy;

import com.airbnb.epoxy.d0_2;
import com.airbnb.epoxy.k_2;
import com.airbnb.epoxy.q_2;
import com.airbnb.epoxy.t_2;
import com.airbnb.epoxy.v_2;
import com.welrerio.domain.entity.MissedCallByTwilioNotification;

public final class MissedCallByTwilioNotificationModel extends MissedCallByTwilioNotificationItem implements d0_2<k_2.a_2> {
    /**
     * Casting to k_2.a_2 before J means a holder of another type throws ClassCastException instead
     * of reaching J.
     */
    @Override
    public final void A(Object obj) {
        super.J((k_2.a_2) obj);
    }

    /**
     * E, both z overloads and y perform only the cast.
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
     * Forwards the String as a CharSequence to the superclass's r; the r override below adds only
     * the returned reference.
     */
    public final void idFromString(String str) {
        super.r(str);
    }

    /**
     * Both b and d call B with the position and a fixed message, ignoring the holder.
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
     * userUseCase is checked by null-ness before the notification is compared by value. The method
     * then ends by returning true exactly when the listener is null on both sides or set on both.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MissedCallByTwilioNotificationModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        MissedCallByTwilioNotificationModel missedCallByTwilioNotificationModel = (MissedCallByTwilioNotificationModel) obj;
        missedCallByTwilioNotificationModel.getClass();
        if ((this.userUseCase == null) != (missedCallByTwilioNotificationModel.userUseCase == null)) {
            return false;
        }
        MissedCallByTwilioNotification missedCallByTwilioNotification = this.notification;
        if (missedCallByTwilioNotification == null ? missedCallByTwilioNotificationModel.notification != null : !missedCallByTwilioNotification.equals(missedCallByTwilioNotificationModel.notification)) {
            return false;
        }
        if ((this.listener == null) == (missedCallByTwilioNotificationModel.listener == null)) {
            return true;
        }
        return false;
    }

    /**
     * Registers through addInternal, then calls g with that same controller.
     */
    @Override
    public final void f(q_2 controller) {
        controller.addInternal(this);
        g(controller);
    }

    /**
     * The trailing + 0 leaves the value unchanged, so the fields fold in the same order as in
     * equals. Example: superclass hash 0, userUseCase set, null notification, listener set gives
     * (1 * 31 + 0) * 31 + 1 = 962.
     */
    @Override
    public final int hashCode() {
        int superHash = (super.hashCode() + 0) * 28629151;
        int listenerHash = 0;
        int hashCode = ((superHash + (this.userUseCase != null ? 1 : 0)) * 31) + 0;
        MissedCallByTwilioNotification missedCallByTwilioNotification = this.notification;
        int notificationHash = (hashCode + (missedCallByTwilioNotification != null ? missedCallByTwilioNotification.hashCode() : 0)) * 31;
        if (this.listener != null) {
            listenerHash = 1;
        }
        return notificationHash + listenerHash;
    }

    /**
     * q and r call the superclass and return this model so calls can be chained.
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
     * Lists userUseCase, notification and listener, then appends the superclass's string.
     */
    @Override
    public final String toString() {
        return "MissedCallByTwilioNotificationEpoxyModel_{userUseCase=" + this.userUseCase + ", notification=" + this.notification + ", listener=" + this.listener + "}" + super.toString();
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
