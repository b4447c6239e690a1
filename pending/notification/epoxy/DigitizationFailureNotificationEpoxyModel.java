/*
 * Presents a notification, together with an image loader and a listener from the superclass, as a
 * list-item model for a controller from the com.airbnb.epoxy package. f registers the model
 * through the controller's addInternal and then calls g. equals and hashCode compare notification
 * by value, but compare imageLoader and listener only by whether they are null. The holder
 * callbacks cast their argument to a_2, and b and d pass the position and a message to B.
 */
package notification.epoxy;

import com.airbnb.epoxy.d0_2;
import com.airbnb.epoxy.k_2.a_2;
import com.airbnb.epoxy.q_2;
import com.airbnb.epoxy.t_2;
import com.airbnb.epoxy.v_2;

public final class DigitizationFailureNotificationEpoxyModel extends DigitizationFailureModel implements d0_2<a_2> {

    @Override
    public final void A(Object o) {
        super.J((a_2) o);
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

    public final void setStableKey(String str) {
        super.r(str);
    }

    @Override
    public final void b(int position, Object o) {
        a_2 holder = (a_2) o;
        B(position, "The model was changed during the bind call.");
    }

    @Override
    public final void d(int position, Object o) {
        a_2 holder = (a_2) o;
        B(position, "The model was changed between being added to the controller and being bound.");
    }

    /**
     * If the image loader is replaced by another non-null one, the model still equals the old one.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof DigitizationFailureNotificationEpoxyModel)) return false;
        if (!super.equals(o)) return false;
        DigitizationFailureNotificationEpoxyModel that = (DigitizationFailureNotificationEpoxyModel) o;
        if ((imageLoader == null) != (that.imageLoader == null)) return false;
        if (notification != null ? !notification.equals(that.notification) : that.notification != null) return false;
        return (listener == null) == (that.listener == null);
    }

    @Override
    public final void f(q_2 controller) {
        controller.addInternal(this);
        g(controller);
    }

    /**
     * The imageLoader flag is added before the first multiply by 31. With a super hash of 1, the
     * loader set, and notification and listener null, the result is ((28629151 + 1) * 31) * 31,
     * which wraps to 1742811296.
     */
    @Override
    public final int hashCode() {
        int result = super.hashCode() * 28629151;
        result = result + (imageLoader != null ? 1 : 0);
        result = 31 * result + (notification != null ? notification.hashCode() : 0);
        result = 31 * result + (listener != null ? 1 : 0);
        return result;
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
        return "DigitizationFailureNotificationEpoxyModel_{" +
                "imageLoader=" + imageLoader +
                ", notification=" + notification +
                ", listener=" + listener +
                "}" + super.toString();
    }

    /**
     * y, z and E only cast the holder, and a holder of any other type throws ClassCastException.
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
