/*
 * Epoxy model for the contact body row of the contact detail list, bound through data binding to
 * the contact_detail_item_contact_body layout. Its setters store the contact id, state store,
 * lifecycle owner, click listener and image loader in fields inherited from ContactFragment. Each
 * setter calls onMutation first, so Epoxy can flag changes made after the model was added.
 * Equality and hashCode decide when Epoxy rebinds: the contact id is compared by value, and the
 * other four only by whether they are set.
 */
package contactdetail;

import androidx.lifecycle.LifecycleOwner;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.welrerio.R;
import com.welrerio.domain.entity.ContactId;

import app.image.ImageLoader;
import contactdetailstore.ContactDetailStateStore;

public final class ContactBodyEpoxyModel extends ContactFragment implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
        super.unbind(holder);
    }

    @Override
    public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
        // Epoxy raises an error here if any setter ran while the row was being bound.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, DataBindingEpoxyModel.DataBindingHolder object, int position) {
        // Same check, covering the interval between adding the model to the controller and binding
        // it.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Both visibility callbacks are empty, so this row does not react to visibility changes.
     */
    @Override
    public void onVisibilityStateChanged(int visibilityState, DataBindingEpoxyModel.DataBindingHolder holder) {
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, DataBindingEpoxyModel.DataBindingHolder holder) {
    }

    // The attribute setters: each marks the model changed, then returns it so calls can be chained.
    public ContactBodyEpoxyModel contactId(ContactId contactId) {
        onMutation();
        this.contactId = contactId;
        return this;
    }

    public ContactBodyEpoxyModel contactDetailStateStore(ContactDetailStateStore store) {
        onMutation();
        this.contactDetailStateStore = store;
        return this;
    }

    public ContactBodyEpoxyModel lifecycleOwner(LifecycleOwner lifecycleOwner) {
        onMutation();
        this.lifecycleOwner = lifecycleOwner;
        return this;
    }

    public ContactBodyEpoxyModel contentBodyItemClickListener(ContactDetailListener listener) {
        onMutation();
        this.listener = listener;
        return this;
    }

    public ContactBodyEpoxyModel imageLoader(ImageLoader imageLoader) {
        onMutation();
        this.imageLoader = imageLoader;
        return this;
    }

    @Override
    public ContactBodyEpoxyModel id(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public ContactBodyEpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Ties the model to the controller so Epoxy can detect setter calls made after it was
        // added.
        addWithDebugValidation(controller);
    }

    @Override
    protected int getDefaultLayout() {
        // Layout inflated for this row when no other layout is set.
        return R.layout.contact_detail_item_contact_body;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ContactBodyEpoxyModel) || !super.equals(obj)) {
            return false;
        }
        ContactBodyEpoxyModel contactBodyEpoxyModel = (ContactBodyEpoxyModel) obj;
        contactBodyEpoxyModel.getClass();
        ContactId contactId = this.contactId;
        // contactId is the only field compared by value; two null ids count as equal.
        if (contactId == null ? contactBodyEpoxyModel.contactId != null : !contactId.equals(contactBodyEpoxyModel.contactId)) {
            return false;
        }
        // The lifecycle owner, store, listener and image loader count as equal whenever both are
        // set or both are unset, so swapping one instance for another never causes a rebind by
        // itself.
        if ((this.lifecycleOwner == null) != (contactBodyEpoxyModel.lifecycleOwner == null)) {
            return false;
        }
        if ((this.contactDetailStateStore == null) != (contactBodyEpoxyModel.contactDetailStateStore == null)) {
            return false;
        }
        if ((this.listener == null) != (contactBodyEpoxyModel.listener == null)) {
            return false;
        }
        return (this.imageLoader == null) == (contactBodyEpoxyModel.imageLoader == null);
    }

    @Override
    public final int hashCode() {
        // 28629151 is 31 to the fifth power, which leaves room for the five field terms that
        // follow, each folded in with a factor of 31.
        int hashCode = (super.hashCode() + 0) * 28629151;
        ContactId contactId = this.contactId;
        // Each presence-only field adds 1 when set and 0 when null, so the hash follows the same
        // rules as equals. Example: base hash 0, contactId hash 2, and only the listener set gives
        // (((2*31+0)*31+0)*31+1)*31+0 = 1847040.
        return (((((hashCode + (contactId != null ? contactId.hashCode() : 0)) * 31 + (this.lifecycleOwner != null ? 1 : 0)) * 31 + (this.contactDetailStateStore != null ? 1 : 0)) * 31 + (this.listener != null ? 1 : 0)) * 31) + (this.imageLoader != null ? 1 : 0);
    }

    @Override
    public final String toString() {
        // Prints each field through its own toString, then appends the base model's text.
        return "ContactBodyEpoxyModel_{contactId=" + this.contactId + ", lifecycleOwner=" + this.lifecycleOwner + ", contactDetailStateStore=" + this.contactDetailStateStore + ", listener=" + this.listener + ", imageLoader=" + this.imageLoader + "}" + super.toString();
    }
}
