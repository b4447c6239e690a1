/*
 * Models one add-reaction notification for the com.airbnb.epoxy list library. Both A overloads
 * cast the holder and pass it to the base class's J, while E, y and both z overloads do nothing. b
 * and d each call B with the position and a message naming when the change was seen. equals and
 * hashCode read the same state: the base result, the notification by value, and the use case and
 * listener only by whether they are set. A field added to one of the two must be added to the
 * other.
 */
package notification.epoxy;

import com.welrerio.domain.entity.AddReactionToYourContactNotification;

public final class AddReactionToYourContactNotificationModel extends NotificationBaseModel
        implements com.airbnb.epoxy.d0_2<com.airbnb.epoxy.k_2.a_2> {

    @Override
    public final void A(Object holder) {
        // The cast throws ClassCastException if the holder is not a k_2.a_2.
        super.J((com.airbnb.epoxy.k_2.a_2) holder);
    }

    @Override
    public final void E(com.airbnb.epoxy.t_2 holder) {
        // No work needed for this model.
    }

    @Override
    public final void z(int visibilityState, com.airbnb.epoxy.t_2 holder) {
        // No work needed for this model.
    }

    @Override
    public final void A(com.airbnb.epoxy.t_2 holder) {
        super.J((com.airbnb.epoxy.k_2.a_2) holder);
    }

    /**
     * Forwards to the base class's CharSequence overload of r and drops its result, so, unlike r
     * below, this setter cannot be chained.
     */
    public final void id(String key) {
        super.r(key);
    }

    @Override
    public final void b(int position, Object holder) {
        B(position, "The model was changed during the bind call.");
    }

    @Override
    public final void d(int position, Object holder) {
        B(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof AddReactionToYourContactNotificationModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        // The earlier instanceof check guarantees this cast succeeds; holding it as the base type
        // still reaches every inherited field.
        NotificationBaseModel that = (AddReactionToYourContactNotificationModel) o;
        // Only the presence of the use case and the listener is compared.
        if ((userUseCase == null) != (that.userUseCase == null)) {
            return false;
        }
        AddReactionToYourContactNotification notification = this.notification;
        // Two null notifications count as equal; one null and one set do not.
        if (notification != null ? !notification.equals(that.notification) : that.notification != null) {
            return false;
        }
        // Two models with equal notifications and different non-null listeners are therefore
        // equal, so swapping only the listener does not make the model differ.
        return (listener == null) == (that.listener == null);
    }

    @Override
    public final void f(com.airbnb.epoxy.q_2 controller) {
        // g runs only after addInternal has been given this model.
        controller.addInternal(this);
        g(controller);
    }

    @Override
    public final int hashCode() {
        // With a base hash of 0, the use case set, the notification null and the listener set,
        // result is (0 + 1) * 31 = 31, and the return is (31 + 0) * 31 + 1 = 962.
        int result = (super.hashCode() * 28629151 + (userUseCase != null ? 1 : 0)) * 31;
        AddReactionToYourContactNotification notification = this.notification;
        return (result + (notification != null ? notification.hashCode() : 0)) * 31 + (listener == null ? 0 : 1);
    }

    @Override
    public final com.airbnb.epoxy.v_2 q(long id) {
        // Returns this rather than the base result, so the caller gets this model back for
        // chaining.
        super.q(id);
        return this;
    }

    @Override
    public final com.airbnb.epoxy.v_2 r(CharSequence key) {
        super.r(key);
        return this;
    }

    @Override
    public final String toString() {
        return "AddReactionToYourContactNotificationEpoxyModel_{userUseCase=" + userUseCase + ", notification=" + notification
                + ", listener=" + listener + "}" + super.toString();
    }

    @Override
    public final void y(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object holder) {
        // No work needed for this model.
    }

    @Override
    public final void z(int visibilityState, Object holder) {
        // No work needed for this model.
    }
}
