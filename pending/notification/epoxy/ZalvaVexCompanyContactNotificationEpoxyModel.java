/*
 * Wraps a notification, a listener and a locale setting held by the superclass as a list-item
 * model for a controller from the com.airbnb.epoxy package, drawn with a fixed layout resource. f
 * registers the model through the controller's addInternal before calling g. equals and hashCode
 * compare notification by value but treat listener and localeSetting only as present or absent.
 * The holder callbacks cast to a_2; A passes the cast holder to super.J, and b and d send the
 * position and a message to B.
 */
package notification.epoxy;

import android.annotation.SuppressLint;

import com.airbnb.epoxy.d0_2;
import com.airbnb.epoxy.k_2.a_2;
import com.airbnb.epoxy.q_2;
import com.airbnb.epoxy.t_2;
import com.airbnb.epoxy.v_2;
import com.welrerio.R;

/**
 * Silences Android lint's NonConstantResourceId check for this class.
 */
@SuppressLint("NonConstantResourceId")
public final class ZalvaVexCompanyContactNotificationEpoxyModel extends FollowingCompanyContactModel implements d0_2<a_2> {

    @Override
    public final void A(Object object) {
        super.J((a_2) object);
    }

    @Override
    public final void E(t_2 holder) {
        a_2 typedHolder = (a_2) holder;
    }

    @Override
    public final void z(int position, t_2 holder) {
        a_2 typedHolder = (a_2) holder;
    }

    @Override
    public final void A(t_2 holder) {
        super.J((a_2) holder);
    }

    /**
     * This forwards to super.r as r does, but it returns void, so it cannot be chained.
     */
    public final void setStableKey(String stableKey) {
        super.r(stableKey);
    }

    /**
     * The message marks a change during the bind; d below sends a different message for changes
     * between adding and binding.
     */
    @Override
    public final void b(int position, Object object) {
        a_2 holder = (a_2) object;
        B(position, "The model was changed during the bind call.");
    }

    @Override
    public final void d(int position, Object object) {
        a_2 holder = (a_2) object;
        B(position, "The model was changed between being added to the controller and being bound.");
    }

    /**
     * Only null-ness of listener and localeSetting matters, so replacing either with another
     * non-null value keeps the models equal.
     */
    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }

        if (!(object instanceof ZalvaVexCompanyContactNotificationEpoxyModel)) {
            return false;
        }

        if (!super.equals(object)) {
            return false;
        }

        ZalvaVexCompanyContactNotificationEpoxyModel that = (ZalvaVexCompanyContactNotificationEpoxyModel) object;

        if (notification != null ? !notification.equals(that.notification) : that.notification != null) {
            return false;
        }

        if ((listener == null) != (that.listener == null)) {
            return false;
        }

        return (localeSetting == null) == (that.localeSetting == null);
    }

    @Override
    public final void f(q_2 controller) {
        controller.addInternal(this);
        g(controller);
    }

    /**
     * With a super hash of 0, a null notification, no listener and localeSetting set, the result
     * is ((0 + 0) * 31 + 0) * 31 + 1 = 1.
     */
    @Override
    public final int hashCode() {
        int result = super.hashCode() * 28629151;
        result = result + (notification != null ? notification.hashCode() : 0);
        result = 31 * result + (listener != null ? 1 : 0);
        result = 31 * result + (localeSetting != null ? 1 : 0);
        return result;
    }

    /**
     * Returns the layout resource for the item, which is the same one used by several other
     * notification models in this package.
     */
    @Override
    public final int n() {
        return R.layout.notification_item_notification_list_with_no_image_and_welrerio_icon;
    }

    @Override
    public final v_2 q(long id) {
        super.q(id);
        return this;
    }

    @Override
    public final v_2 r(CharSequence key) {
        super.r(key);
        return this;
    }

    @Override
    public final String toString() {
        return "ZalvaVexCompanyContactNotificationEpoxyModel_{" +
                "notification=" + notification +
                ", listener=" + listener +
                ", localeSetting=" + localeSetting +
                "}" + super.toString();
    }

    /**
     * y and z only cast the holder, and a holder of another type throws ClassCastException.
     */
    @Override
    public final void y(float visibleHeightRatio, float visibleWidthRatio, int totalWidth, int totalHeight, Object object) {
        a_2 holder = (a_2) object;
    }

    @Override
    public final void z(int position, Object object) {
        a_2 holder = (a_2) object;
    }
}
