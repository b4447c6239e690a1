/*
 * Epoxy model for a colleague item in the message input form, bound through data binding with a
 * fixed layout. Equality and hash use contactMessageUser by value but check the listener only for
 * null. Swapping one listener for another therefore does not count as a change. The pre-bind and
 * post-bind hooks check that the model was not altered after being added to a controller.
 */
package app.telvavia.list;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.welrerio.R;
import com.welrerio.domain.entity.ContactMessageUser;

public final class MessageColleagueInputFormModel extends ContactMessageEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
    @Override
    public final void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
        super.unbind(holder);
    }

    /**
     * Uses the text as the model id, so two models given the same text get the same id.
     */
    public final void setText(String text) {
        super.id(text);
    }

    @Override
    public final void handlePostBind(DataBindingEpoxyModel.DataBindingHolder holder, int value) {
        // Passes the value to the check with a message naming the bind call as the phase being checked.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", value);
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder viewHolder, DataBindingEpoxyModel.DataBindingHolder holder, int value) {
        // Runs the same state check as post-bind, with a message that names the gap between adding
        // and binding.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", value);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MessageColleagueInputFormModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        MessageColleagueInputFormModel other = (MessageColleagueInputFormModel) obj;
        other.getClass();
        ContactMessageUser user = this.contactMessageUser;
        if (user != null ? !user.equals(other.contactMessageUser) : other.contactMessageUser != null) {
            return false;
        }
        return (getListener() == null) == (other.getListener() == null);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        // The model registers itself with the controller before the debug check runs.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public final int hashCode() {
        // Keeps the hash in step with equals. With super hash 1, user null and no listener, the
        // result is 28629151 * 31 = 887503681. Int overflow wraps without error.
        int result = super.hashCode() * 28629151;
        ContactMessageUser user = this.contactMessageUser;
        return (result + (user != null ? user.hashCode() : 0)) * 31 + (getListener() != null ? 1 : 0);
    }

    @Override
    protected final int getDefaultLayout() {
        return R.layout.contact_detail_view_message_input_form_colleague_item;
    }

    @Override
    public final EpoxyModel id(long j) {
        // Returns this model typed as EpoxyModel so id calls can chain.
        super.id(j);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    public final String toString() {
        // String.valueOf writes a null field as "null" rather than throwing.
        String userText = String.valueOf(this.contactMessageUser);
        String listenerText = String.valueOf(getListener());
        String superText = super.toString();

        StringBuilder builder = new StringBuilder();
        builder.append("MessageColleagueInputFormEpoxyModel_{contactMessageUser=");
        builder.append(userText);
        // The listener is printed under the label colleagueRemoveActionCreator.
        builder.append(", colleagueRemoveActionCreator=");
        builder.append(listenerText);
        builder.append("}");
        builder.append(superText);
        return builder.toString();
    }

    /**
     * Visibility callbacks are accepted and ignored, and this model takes no action on them.
     */
    @Override
    public final void onVisibilityChanged(float value, float value2, int value3, int value4, DataBindingEpoxyModel.DataBindingHolder holder) {
    }

    @Override
    public final void onVisibilityStateChanged(int value, DataBindingEpoxyModel.DataBindingHolder holder) {
    }
}
