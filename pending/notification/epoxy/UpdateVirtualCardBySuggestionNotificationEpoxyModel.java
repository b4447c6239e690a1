/*
 * Shows a notification and a listener held by the superclass as a list-item model for a controller
 * from the com.airbnb.epoxy package, using a fixed layout resource. f adds the model with
 * addInternal and then calls g. Equality and hashing take notification by value and the listener
 * only as set or unset. The holder callbacks cast to a_2, and b and d report the position with a
 * message through B.
 */
package notification.epoxy;

import com.airbnb.epoxy.d0_2;
import com.airbnb.epoxy.k_2.a_2;
import com.airbnb.epoxy.q_2;
import com.airbnb.epoxy.t_2;
import com.airbnb.epoxy.v_2;
import com.welrerio.R;

public final class UpdateVirtualCardBySuggestionNotificationEpoxyModel extends UpdateVirtualCardBySuggestionModel implements d0_2<a_2> {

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

    public final void setStableKey(String s) {
        super.r(s);
    }

    /**
     * Both hooks call B with the position; only the message tells which check failed.
     */
    @Override
    public final void b(int position, Object obj) {
        a_2 holder = (a_2) obj;
        B(position, "The model was changed during the bind call.");
    }

    @Override
    public final void d(int position, Object obj) {
        a_2 holder = (a_2) obj;
        B(position, "The model was changed between being added to the controller and being bound.");
    }

    /**
     * Swapping one non-null listener for another leaves two models equal, because only null-ness
     * is compared.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof UpdateVirtualCardBySuggestionNotificationEpoxyModel)) return false;
        if (!super.equals(o)) return false;
        UpdateVirtualCardBySuggestionNotificationEpoxyModel that = (UpdateVirtualCardBySuggestionNotificationEpoxyModel) o;
        if (notification != null ? !notification.equals(that.notification) : that.notification != null) return false;
        return (listener == null) == (that.listener == null);
    }

    @Override
    public final void f(q_2 controller) {
        controller.addInternal(this);
        g(controller);
    }

    /**
     * With a super hash of 3, a notification hash of 7 and a listener set, the result is (3 *
     * 28629151 + 7) * 31 + 1 = 85887460 * 31 + 1 = 2662511261, which wraps to -1632456035.
     */
    @Override
    public final int hashCode() {
        int result = super.hashCode() * 28629151;
        result = result + (notification != null ? notification.hashCode() : 0);
        result = 31 * result + (listener != null ? 1 : 0);
        return result;
    }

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
        return "UpdateVirtualCardBySuggestionNotificationEpoxyModel_{" +
                "notification=" + notification +
                ", listener=" + listener +
                "}" + super.toString();
    }

    /**
     * y and z only cast the holder; a holder of another type throws ClassCastException.
     */
    @Override
    public final void y(float visibleHeightRatio, float visibleWidthRatio, int totalWidth, int totalHeight, Object holder) {
        a_2 h = (a_2) holder;
    }

    @Override
    public final void z(int position, Object holder) {
        a_2 h = (a_2) holder;
    }
}
