package app.contact.reply;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.welrerio.R;
import app.contact.view.ContactMessageViewProperty;
import app.image.ImageLoader;

/**
 * Message row on contact_detail_item_message. viewProperty is compared by value; listener and
 * imageLoader only by whether they are null.
 */
public final class ContactMessageEpoxyModel extends ContactMessageBaseModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
        super.unbind(holder);
    }

    @Override
    public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, DataBindingEpoxyModel.DataBindingHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, DataBindingEpoxyModel.DataBindingHolder holder) {
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, DataBindingEpoxyModel.DataBindingHolder holder) {
    }

    // The attribute setters: each marks the model changed, then returns it so calls can be chained.
    public ContactMessageEpoxyModel viewProperty(ContactMessageViewProperty viewProperty) {
        onMutation();
        this.viewProperty = viewProperty;
        return this;
    }

    public ContactMessageEpoxyModel messageItemClickListener(ContactActionListener listener) {
        onMutation();
        this.listener = listener;
        return this;
    }

    public ContactMessageEpoxyModel imageLoader(ImageLoader imageLoader) {
        onMutation();
        this.imageLoader = imageLoader;
        return this;
    }

    @Override
    public ContactMessageEpoxyModel id(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public ContactMessageEpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.contact_detail_item_message;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ContactMessageEpoxyModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ContactMessageBaseModel model = (ContactMessageEpoxyModel) o;
        ContactMessageViewProperty contactMessageViewProperty = this.viewProperty;
        if (contactMessageViewProperty == null ? model.viewProperty != null : !contactMessageViewProperty.equals(model.viewProperty)) {
            return false;
        }
        // Two different non-null listeners compare equal, so replacing only the listener does not
        // make the model differ.
        if ((this.listener == null) != (model.listener == null)) {
            return false;
        }
        return (this.imageLoader == null) == (model.imageLoader == null);
    }

    @Override
    public final int hashCode() {
        // Consistent with equals. Example: super hash 0, viewProperty null, listener set,
        // imageLoader null gives ((0 + 0) * 31 + 1) * 31 + 0 = 31. Int overflow wraps.
        int hashCode = super.hashCode() * 28629151;
        ContactMessageViewProperty contactMessageViewProperty = this.viewProperty;
        return ((hashCode + (contactMessageViewProperty != null ? contactMessageViewProperty.hashCode() : 0)) * 31 + (this.listener != null ? 1 : 0)) * 31 + (this.imageLoader != null ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "ContactReplyMessageEpoxyModel_{viewProperty=" + this.viewProperty + ", listener=" + this.listener + ", imageLoader=" + this.imageLoader + "}" + super.toString();
    }
}
