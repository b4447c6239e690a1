/*
 * Epoxy data-binding model for a selectable business-card item. It uses imageLoader, telvaVia,
 * listener and a selected flag inherited from TelvaViaItemModel. Each chained setter calls
 * onMutation before writing, and the selected flag is read and written only through getSelected
 * and setSelected. Callers give the model an id (setId accepts a String), fill its fields and then
 * call addTo, which records the hash that handlePreBind and handlePostBind later compare against.
 * For that reason, nothing may change after addTo.
 */
package app.attendee.model;

import com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.welrerio.R;
import app.model.contact.ExternalAttendeeBizCardItem;

/**
 * Selectable business-card row. selected is part of equality, so toggling selection rebinds the
 * row.
 */
public final class ObvaTecSelectableTelvaViaEpoxyModel
        extends TelvaViaItemModel
        implements GeneratedModel<DataBindingHolder> {

    @Override
    public void unbind(DataBindingHolder holder) {
    }

    @Override
    public void bind(DataBindingHolder holder) {
        // All binding work is left to the superclass; unbind and both visibility callbacks do
        // nothing.
        super.bind(holder);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, DataBindingHolder holder) {
    }

    public final void setId(String id) {
        // A String form of the id that calls super.id directly and returns void, so unlike the id
        // overloads it cannot be chained.
        super.id(id);
    }

    @Override
    public void handlePostBind(DataBindingHolder holder, int position) {
        // Fails with the given message if the hash differs from the one recorded in addTo, for
        // example because a setter ran during bind.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, DataBindingHolder holder) {
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, DataBindingHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        // The model is registered with the controller first; addWithDebugValidation then records
        // the hash used by the pre-bind and post-bind checks.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ObvaTecSelectableTelvaViaEpoxyModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        ObvaTecSelectableTelvaViaEpoxyModel obvaTecSelectableTelvaViaEpoxyModel = (ObvaTecSelectableTelvaViaEpoxyModel) obj;
        // imageLoader and listener count only by whether they are null, so replacing one non-null
        // instance with another changes neither equality nor the hash.
        if ((this.imageLoader == null) != (obvaTecSelectableTelvaViaEpoxyModel.imageLoader == null)) {
            return false;
        }
        ExternalAttendeeBizCardItem obvaTecTelvaViaItem = this.telvaVia;
        // The card is compared with its own equals, and two null cards count as equal.
        if (obvaTecTelvaViaItem == null ? obvaTecSelectableTelvaViaEpoxyModel.telvaVia != null : !obvaTecTelvaViaItem.equals(obvaTecSelectableTelvaViaEpoxyModel.telvaVia)) {
            return false;
        }
        if ((this.listener == null) != (obvaTecSelectableTelvaViaEpoxyModel.listener == null)) {
            return false;
        }
        // Reads the flag through getSelected, so whatever setSelected stores in the superclass
        // decides equality.
        return this.getSelected() == obvaTecSelectableTelvaViaEpoxyModel.getSelected();
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.external_attendee_item_external_attendee_selectable_biz_card;
    }

    @Override
    public int hashCode() {
        // The hash folds in the same fields as equals. For example, with super hash h, all fields
        // set and selected false: (((h*28629151 + 1)*31 + b)*31 + 1)*31 + 0, where b is the
        // card's hash.
        int hashCode = ((super.hashCode() * 28629151) + (this.imageLoader != null ? 1 : 0)) * 31;
        ExternalAttendeeBizCardItem obvaTecTelvaViaItem = this.telvaVia;
        return ((((hashCode + (obvaTecTelvaViaItem != null ? obvaTecTelvaViaItem.hashCode() : 0)) * 31) + (this.listener == null ? 0 : 1)) * 31) + (this.getSelected() ? 1 : 0);
    }

    @Override
    public ObvaTecSelectableTelvaViaEpoxyModel id(long id) {
        // Each id overload passes the id to the superclass and returns this as the subclass type
        // so that the setter chain can continue.
        super.id(id);
        return this;
    }

    @Override
    public ObvaTecSelectableTelvaViaEpoxyModel id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public ObvaTecSelectableTelvaViaEpoxyModel id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    public ObvaTecSelectableTelvaViaEpoxyModel imageLoader(app.image.ImageLoader imageLoader) {
        // onMutation runs before each field write so that Epoxy can flag a change to a model
        // already added to a controller.
        onMutation();
        this.imageLoader = imageLoader;
        return this;
    }

    public ObvaTecSelectableTelvaViaEpoxyModel telvaVia(ExternalAttendeeBizCardItem telvaVia) {
        onMutation();
        this.telvaVia = telvaVia;
        return this;
    }

    public ObvaTecSelectableTelvaViaEpoxyModel listener(TelvaViaListener listener) {
        onMutation();
        this.listener = listener;
        return this;
    }

    public ObvaTecSelectableTelvaViaEpoxyModel selected(boolean selected) {
        onMutation();
        // Because the value goes through setSelected after onMutation, a selection change on an
        // already added model is flagged like any other field change.
        setSelected(selected);
        return this;
    }

    @Override
    public String toString() {
        return "ObvaTecSelectableTelvaViaEpoxyModel_{imageLoader=" + this.imageLoader + ", telvaVia=" + this.telvaVia + ", listener=" + this.listener + ", selected=" + this.getSelected() + "}" + super.toString();
    }
}
