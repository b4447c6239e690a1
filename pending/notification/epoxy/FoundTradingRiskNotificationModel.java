/*
 * Describes a trading-risk notification row for an Epoxy-built list, using the notification,
 * imageLoader and listener fields it inherits. Holder callbacks cast their argument to k_2.a_2,
 * and only A forwards it to the superclass's J. Equality and hashing use the same fields: the
 * notification is compared by value, while imageLoader and listener count only as set or null. The
 * row uses the layout with an image and a company logo.
 */
package notification.epoxy;

import com.airbnb.epoxy.d0_2;
import com.airbnb.epoxy.k_2;
import com.airbnb.epoxy.q_2;
import com.airbnb.epoxy.t_2;
import com.airbnb.epoxy.v_2;
import com.welrerio.R;
import com.welrerio.domain.entity.FoundTradingRiskNotification;

public final class FoundTradingRiskNotificationModel extends FoundTradingRiskNotificationItem implements d0_2<k_2.a_2> {
    /**
     * Casts to k_2.a_2 and passes the holder to J; any other holder type throws ClassCastException
     * at the cast.
     */
    @Override
    public final void A(Object obj) {
        super.J((k_2.a_2) obj);
    }

    /**
     * E, both z overloads and y only perform the cast and change no state.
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
     * Reaches the superclass's r with the String directly; the r override below does the same and
     * also returns this.
     */
    public final void idFromString(String str) {
        super.r(str);
    }

    /**
     * The position and a message go to B; b and d share this pattern and differ only in the text.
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
     * Checks the superclass first, then the notification by value, then imageLoader and listener
     * by null-ness alone. Two models with different loaders or listeners still compare equal when
     * each side is non-null.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FoundTradingRiskNotificationModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        FoundTradingRiskNotificationModel foundTradingRiskNotificationModel = (FoundTradingRiskNotificationModel) obj;
        foundTradingRiskNotificationModel.getClass();
        FoundTradingRiskNotification foundTradingRiskNotification = this.notification;
        if (foundTradingRiskNotification == null ? foundTradingRiskNotificationModel.notification != null : !foundTradingRiskNotification.equals(foundTradingRiskNotificationModel.notification)) {
            return false;
        }
        if ((this.imageLoader == null) != (foundTradingRiskNotificationModel.imageLoader == null)) {
            return false;
        }
        if ((this.listener == null) != (foundTradingRiskNotificationModel.listener == null)) {
            return false;
        }
        return true;
    }

    /**
     * The model goes to addInternal first, and then g runs with the same controller.
     */
    @Override
    public final void f(q_2 controller) {
        controller.addInternal(this);
        g(controller);
    }

    /**
     * imageLoader and listener sit at different powers of 31, so they do not collide. With
     * superclass hash 0 and a null notification, a set imageLoader alone yields 31, a set listener
     * alone yields 1, and both yield 32.
     */
    @Override
    public final int hashCode() {
        int hashCode = (super.hashCode() + 0) * 28629151;
        FoundTradingRiskNotification foundTradingRiskNotification = this.notification;
        return ((((hashCode + (foundTradingRiskNotification != null ? foundTradingRiskNotification.hashCode() : 0)) * 31) + (this.imageLoader != null ? 1 : 0)) * 31) + (this.listener != null ? 1 : 0);
    }

    @Override
    public final int n() {
        return R.layout.notification_item_notification_list_with_image_and_company_logo;
    }

    /**
     * q and r delegate upward and return this instance for chaining.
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
     * Shows notification, imageLoader and listener in that order, followed by the superclass's
     * string.
     */
    @Override
    public final String toString() {
        return "FoundTradingRiskNotificationEpoxyModel_{notification=" + this.notification + ", imageLoader=" + this.imageLoader + ", listener=" + this.listener + "}" + super.toString();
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
