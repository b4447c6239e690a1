/*
 * Presents a notification, a listener and a locale setting from the superclass as a list-item
 * model for a controller from the com.airbnb.epoxy package, drawn with a fixed layout resource. f
 * adds the model to the controller through addInternal, then calls g. equals and hashCode compare
 * notification by value, and compare listener and localeSetting only by whether they are null, so
 * replacing one non-null listener with another leaves the model equal. Holder callbacks cast to
 * a_2, and b and d report the position with a message to B.
 */
package notification.epoxy;

import com.airbnb.epoxy.d0_2;
import com.airbnb.epoxy.k_2.a_2;
import com.airbnb.epoxy.q_2;
import com.airbnb.epoxy.t_2;
import com.airbnb.epoxy.v_2;
import com.welrerio.R;

public final class ResignationSetNotificationModel extends ResignationSetModel implements d0_2<a_2> {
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

    public final void setStableKey(String str) {
        super.r(str);
    }

    /**
     * The message passed to B marks this check as happening during the bind call.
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
     * The fields are checked in the same order that hashCode folds them in.
     */
    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof ResignationSetNotificationModel)) {
            return false;
        }
        if (!super.equals(object)) {
            return false;
        } else {
            ResignationSetNotificationModel that = (ResignationSetNotificationModel) object;
            if (( this.notification!= null ? !this.notification.equals(that.notification) : that.notification != null)) {
                return false;
            } else if ((this.listener == null) != (that.listener == null)) {
                return false;
            } else {
                return (this.localeSetting == null) == (that.localeSetting == null);
            }
        }
    }

    @Override
    public final void f(q_2 controller) {
        controller.addInternal(this);
        g(controller);
    }

    /**
     * With a super hash of 0, a null notification and both listener and localeSetting set, the
     * result is ((0 + 0) * 31 + 1) * 31 + 1 = 32.
     */
    @Override
    public final int hashCode() {
        int result = super.hashCode() * 28629151;

        result = result + (( this.notification != null ? this.notification.hashCode() : 0));
        result = result * 31 + (this.listener != null ? 1 : 0);
        result = result * 31 + (this.localeSetting != null ? 1 : 0);

        return result;
    }

    /**
     * Returns the layout resource that inflates the item, which is shared with several other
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

    /**
     * A null field prints as "null", and the superclass text follows the closing brace.
     */
    @Override
    public final String toString() {
        return "ResignationSetNotificationModel_{" +
                "notification=" + notification +
                ", listener=" + listener +
                ", localeSetting=" + localeSetting +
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
