/*
 * Epoxy data-binding model for a business card in the selected list. It uses imageLoader,
 * selectedTelvaViaItem and listener inherited from SelectedTelvaViaItemModel. The setter
 * telvaViaItem writes selectedTelvaViaItem, so the setter name and the field name differ. There is
 * no selected flag, so only the card's content and whether the loader and listener are null decide
 * equality and the hash. Fields must be set before addTo, because the hash recorded there is
 * checked again before and after each bind.
 */
package app.attendee.model;

import com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.welrerio.R;
import app.model.contact.ExternalAttendeeBizCardItem;

public final class SelectedTelvaViaEpoxyModel
        extends SelectedTelvaViaItemModel
        implements GeneratedModel<DataBindingHolder> {

    @Override
    public void unbind(DataBindingHolder holder) {
    }

    @Override
    public void bind(DataBindingHolder holder) {
        // The superclass does all of the binding; unbind and the visibility callbacks here do
        // nothing.
        super.bind(holder);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, DataBindingHolder holder) {
    }

    @Override
    public void handlePostBind(DataBindingHolder holder, int position) {
        // Fails with the given message if the hash has moved since addTo, meaning a field was
        // changed during bind.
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
        // The model is registered first, and then the hash used by the bind checks is recorded.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SelectedTelvaViaEpoxyModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        SelectedTelvaViaEpoxyModel selectedTelvaViaEpoxyModel = (SelectedTelvaViaEpoxyModel) obj;
        // Only the null-ness of imageLoader counts, and the same holds for listener below, so a
        // different non-null instance does not cause a rebind.
        if ((this.imageLoader == null) != (selectedTelvaViaEpoxyModel.imageLoader == null)) {
            return false;
        }
        ExternalAttendeeBizCardItem obvaTecTelvaViaItem = this.selectedTelvaViaItem;
        // The card is compared by its own equals, and two null cards count as equal.
        if (obvaTecTelvaViaItem == null ? selectedTelvaViaEpoxyModel.selectedTelvaViaItem != null : !obvaTecTelvaViaItem.equals(selectedTelvaViaEpoxyModel.selectedTelvaViaItem)) {
            return false;
        }
        return (this.listener == null) == (selectedTelvaViaEpoxyModel.listener == null);
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.external_attendee_item_selected_biz_card;
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, in the same order; e.g. with super hash h, no loader,
        // card hash c and a listener set, the result is ((h*28629151 + 0)*31 + c)*31 + 1.
        int hashCode = ((super.hashCode() * 28629151) + (this.imageLoader != null ? 1 : 0)) * 31;
        ExternalAttendeeBizCardItem obvaTecTelvaViaItem = this.selectedTelvaViaItem;
        return ((hashCode + (obvaTecTelvaViaItem != null ? obvaTecTelvaViaItem.hashCode() : 0)) * 31) + (this.listener == null ? 0 : 1);
    }

    public SelectedTelvaViaEpoxyModel imageLoader(app.image.ImageLoader imageLoader) {
        // onMutation comes before each write so that Epoxy can flag edits made after the model was
        // added to a controller.
        onMutation();
        this.imageLoader = imageLoader;
        return this;
    }

    public SelectedTelvaViaEpoxyModel telvaViaItem(ExternalAttendeeBizCardItem telvaViaItem) {
        onMutation();
        // Stores into selectedTelvaViaItem, the field that equals, hashCode and toString all read.
        this.selectedTelvaViaItem = telvaViaItem;
        return this;
    }

    public SelectedTelvaViaEpoxyModel listener(TelvaViaListener listener) {
        onMutation();
        this.listener = listener;
        return this;
    }

    @Override
    public SelectedTelvaViaEpoxyModel id(long id) {
        // Each id overload passes the id to the superclass and returns this as the subclass type
        // so that setter chains continue.
        super.id(id);
        return this;
    }

    @Override
    public SelectedTelvaViaEpoxyModel id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public SelectedTelvaViaEpoxyModel id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public String toString() {
        return "SelectedTelvaViaEpoxyModel_{imageLoader=" + this.imageLoader + ", selectedTelvaViaItem=" + this.selectedTelvaViaItem + ", listener=" + this.listener + "}" + super.toString();
    }
}
