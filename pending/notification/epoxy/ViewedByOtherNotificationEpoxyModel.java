/*
 * Presents a notification with an image loader and a listener from the superclass as a list-item
 * model for a controller from the com.airbnb.epoxy package. f registers the model through
 * addInternal and then calls g. equals and hashCode use notification's own equality but only the
 * null-ness of imageLoader and listener, so equal models hash alike. The holder callbacks cast to
 * a_2, and b and d hand B the position and a message.
 */
package notification.epoxy;

import com.airbnb.epoxy.d0_2;
import com.airbnb.epoxy.k_2.a_2;
import com.airbnb.epoxy.q_2;
import com.airbnb.epoxy.t_2;
import com.airbnb.epoxy.v_2;

public final class ViewedByOtherNotificationEpoxyModel extends ViewedByOtherModel implements d0_2<a_2> {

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
     * Two models with the same notification and different non-null image loaders compare equal.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ViewedByOtherNotificationEpoxyModel)) return false;
        if (!super.equals(o)) return false;
        ViewedByOtherNotificationEpoxyModel that = (ViewedByOtherNotificationEpoxyModel) o;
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
     * The imageLoader flag enters first, so with a super hash of 0, the loader set and the rest
     * null, the result is (1 * 31 + 0) * 31 + 0 = 961.
     */
    @Override
    public final int hashCode() {
        int result = super.hashCode() * 28629151;
        result = result + (imageLoader != null ? 1 : 0);
        result = 31 * result + (notification != null ? notification.hashCode() : 0);
        result = 31 * result + (listener != null ? 1 : 0);
        return result;
    }

    /**
     * Returns this, so calls chain.
     */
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

    /**
     * The superclass text is appended after the brace, and null fields print as "null".
     */
    @Override
    public final String toString() {
        return "ViewedByOtherNotificationEpoxyModel_{" +
                "imageLoader=" + imageLoader +
                ", notification=" + notification +
                ", listener=" + listener +
                "}" + super.toString();
    }

    @Override
    public final void y(float visibleHeightRatio, float visibleWidthRatio, int totalWidth, int totalHeight, Object object) {
        a_2 holder = (a_2) object;
    }

    @Override
    public final void z(int position, Object object) {
        a_2 holder = (a_2) object;
    }

}
