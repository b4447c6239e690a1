package app.telvavia.list;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.welrerio.R;

import js.SelectedTelvaVia;

/**
 * Epoxy model for a selected biz card in the message input form. Equality uses telvaVia by value,
 * but imageLoader and listener only by whether they are null.
 */
public final class MessageTelvaViaInputFormModel extends TelvaViaEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
    @Override
    public final void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
        super.unbind(holder);
    }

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
        // Same check as above, but the message names the window between adding to the controller
        // and binding.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", value);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MessageTelvaViaInputFormModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        MessageTelvaViaInputFormModel other = (MessageTelvaViaInputFormModel) obj;
        other.getClass();
        SelectedTelvaVia telvaVia = this.telvaVia;
        if (telvaVia != null ? !telvaVia.equals(other.telvaVia) : other.telvaVia != null) {
            return false;
        }
        // Only null-ness is compared. Replacing one non-null imageLoader or listener with another
        // does not make the models unequal, so diffing does not see it as a change.
        if ((this.imageLoader == null) != (other.imageLoader == null)) {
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
        // Must stay consistent with equals. With super hash 0, telvaVia null and both imageLoader
        // and listener set, the result is ((0 + 0) * 31 + 1) * 31 + 1 = 32. Overflow wraps
        // silently.
        int result = super.hashCode() * 28629151;
        SelectedTelvaVia telvaVia = this.telvaVia;
        return ((result + (telvaVia != null ? telvaVia.hashCode() : 0)) * 31 + (this.imageLoader != null ? 1 : 0)) * 31 + (getListener() != null ? 1 : 0);
    }

    @Override
    protected final int getDefaultLayout() {
        return R.layout.contact_detail_view_message_input_form_telvavia_item;
    }

    @Override
    public final EpoxyModel id(long j) {
        // Delegates to super and returns this model, so chained calls keep working on this
        // instance.
        super.id(j);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    public final String toString() {
        String telvaViaText = String.valueOf(this.telvaVia);
        String imageLoaderText = String.valueOf(this.imageLoader);
        String listenerText = String.valueOf(getListener());
        String superText = super.toString();

        StringBuilder builder = new StringBuilder();
        // The label and field names here are text only. Changing them alters log output, not
        // behaviour.
        builder.append("MessageTelvaViaInputFormEpoxyModel_{telvaVia=");
        builder.append(telvaViaText);
        builder.append(", imageLoader=");
        builder.append(imageLoaderText);
        builder.append(", listener=");
        builder.append(listenerText);
        builder.append("}");
        builder.append(superText);
        return builder.toString();
    }

    @Override
    public final void onVisibilityChanged(float value, float value2, int value3, int value4, DataBindingEpoxyModel.DataBindingHolder holder) {
    }

    @Override
    public final void onVisibilityStateChanged(int value, DataBindingEpoxyModel.DataBindingHolder holder) {
    }
}
