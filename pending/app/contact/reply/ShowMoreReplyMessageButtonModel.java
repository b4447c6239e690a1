package app.contact.reply;

import app.contact.view.ShowMoreButtonViewProperty;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.welrerio.R;

/**
 * Uses layout contact_detail_item_show_more_reply_message_button and carries viewProperty and
 * listener from its superclass.
 */
public final class ShowMoreReplyMessageButtonModel extends MessageFooterModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {

    @Override
    protected int getDefaultLayout() {
        return R.layout.contact_detail_item_show_more_reply_message_button;
    }

    @Override
    public void bind(DataBindingEpoxyModel.DataBindingHolder holder) {
        super.bind(holder);
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
        super.unbind(holder);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, DataBindingEpoxyModel.DataBindingHolder holder) {
    }

    // The attribute setters: each marks the model changed, then returns it so calls can be chained.
    public ShowMoreReplyMessageButtonModel viewProperty(ShowMoreButtonViewProperty viewProperty) {
        onMutation();
        this.viewProperty = viewProperty;
        return this;
    }

    public ShowMoreReplyMessageButtonModel messageItemClickListener(ContactActionListener listener) {
        onMutation();
        this.listener = listener;
        return this;
    }

    public final ShowMoreReplyMessageButtonModel withId(String id) {
        super.id(id);
        return this;
    }

    @Override
    public ShowMoreReplyMessageButtonModel id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
        // Both bind checks pass the position with a message naming the phase: during bind here,
        // between adding and binding below.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, DataBindingEpoxyModel.DataBindingHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // super.equals must also match, so superclass state counts toward equality.
        if (!(obj instanceof ShowMoreReplyMessageButtonModel) || !super.equals(obj)) {
            return false;
        }
        MessageFooterModel showMoreReplyMessageButtonModel = (ShowMoreReplyMessageButtonModel) obj;
        // viewProperty and listener compare only by being null or not, so a model that swaps one
        // non-null listener for another equals the old one.
        if ((this.viewProperty == null) != (showMoreReplyMessageButtonModel.viewProperty == null)) {
            return false;
        }
        return (this.listener == null) == (showMoreReplyMessageButtonModel.listener == null);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public final int hashCode() {
        // Each field adds 1 when non-null and 0 when null, matching equals, so equal models hash
        // alike.
        return (((super.hashCode() * 28629151) + (this.viewProperty != null ? 1 : 0)) * 31) + (this.listener == null ? 0 : 1);
    }

    @Override
    public final String toString() {
        // Prints full field values, though equals only checks whether they are null.
        return "ShowMoreReplyMessageButtonEpoxyModel_{viewProperty=" + this.viewProperty + ", listener=" + this.listener + "}" + super.toString();
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, DataBindingEpoxyModel.DataBindingHolder holder) {
    }

    @Override
    public ShowMoreReplyMessageButtonModel id(long id) {
        super.id(id);
        return this;
    }
}
