/*
 * An Epoxy data-binding model for a contact-edit attachment row that uses the
 * contact_detail_edit_item_attachment layout. Its viewProperty and fileActions fields are held in
 * AttachmentItemModel. The attachmentState and clickAction setters write those fields, and equals,
 * hashCode and toString read them. The bind hooks check that nothing changed after the model was
 * added to a controller.
 */
package ui.attachment;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.welrerio.R;

/**
 * Model for one attachment row in contact editing. It carries viewProperty by value and fileActions by
 * presence.
 */
public final class ContactAttachmentsItemEpoxyModel extends AttachmentItemModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {

    @Override
    protected int getDefaultLayout() {
        return R.layout.contact_detail_edit_item_attachment;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, DataBindingEpoxyModel.DataBindingHolder holder) {
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, DataBindingEpoxyModel.DataBindingHolder holder) {
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
        // Only delegates to the base unbind; nothing is cleared here.
        super.unbind(holder);
    }

    /**
     * This returns the concrete type, so chained calls keep access to this class's members. The q
     * and r overrides return only EpoxyModel.
     */
    public final ContactAttachmentsItemEpoxyModel withIdString(String str) {
        super.id(str);
        return this;
    }

    @Override
    public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, DataBindingEpoxyModel.DataBindingHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void addTo(EpoxyController collector) {
        super.addTo(collector);
        addWithDebugValidation(collector);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // Only another ContactAttachmentsItemEpoxyModel can be equal, and the base model's state
        // must match first.
        if (!(o instanceof ContactAttachmentsItemEpoxyModel)) return false;
        if (!super.equals(o)) return false;
        ContactAttachmentsItemEpoxyModel that = (ContactAttachmentsItemEpoxyModel) o;
        // Any difference in viewProperty makes the models unequal and rebinds the row.
        if (viewProperty != null ? !viewProperty.equals(that.viewProperty) : that.viewProperty != null) return false;
        // Only whether fileActions is set matters here, not which action it holds, so swapping one
        // action for another keeps the models equal.
        return (fileActions == null) == (that.fileActions == null);
    }

    @Override
    public final int hashCode() {
        // 28629151 is 31^5
        int result = super.hashCode() * 28629151;
        // For base hash h, a non-null viewProperty with hash v and a set fileActions, the result
        // is (h * 28629151 + v) * 31 + 1.
        result = result + (viewProperty != null ? viewProperty.hashCode() : 0);
        result = 31 * result + (fileActions != null ? 1 : 0);
        return result;
    }

    @Override
    public final String toString() {
        // fileActions is left out of this text.
        return "ContactAttachmentsItemEpoxyModel_{"
                + "viewProperty=" + viewProperty
                + "}" + super.toString();
    }

    // The attribute setters: each marks the model changed, then returns it so calls can be chained.
    public ContactAttachmentsItemEpoxyModel attachmentState(app.contact.viewstate.AttachmentViewProperty attachmentState) {
        onMutation();
        // The stored value is compared with equals, so a new but equal view property still leaves
        // the model equal to its previous version.
        this.viewProperty = attachmentState;
        return this;
    }

    public ContactAttachmentsItemEpoxyModel clickAction(app.message.contact.MultiAction clickAction) {
        onMutation();
        // clickAction becomes fileActions. It may be null, which equals tells apart from any
        // action.
        this.fileActions = clickAction;
        return this;
    }

    @Override
    public EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence key) {
        super.id(key);
        return this;
    }
}
