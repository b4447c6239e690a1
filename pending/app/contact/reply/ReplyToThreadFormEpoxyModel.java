package app.contact.reply;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.welrerio.R;
import app.contact.view.ReplyToThreadFormViewProperty;
import app.image.ImageLoader;

/**
 * Reply form row on contact_detail_item_reply_to_thread_form. viewProperty is compared by value;
 * listener and imageLoader only by whether they are null.
 */
public final class ReplyToThreadFormEpoxyModel extends ReplyFormBaseModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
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
    public ReplyToThreadFormEpoxyModel viewProperty(ReplyToThreadFormViewProperty viewProperty) {
        onMutation();
        this.viewProperty = viewProperty;
        return this;
    }

    public ReplyToThreadFormEpoxyModel messageItemClickListener(ContactActionListener listener) {
        onMutation();
        this.listener = listener;
        return this;
    }

    public ReplyToThreadFormEpoxyModel imageLoader(ImageLoader imageLoader) {
        onMutation();
        this.imageLoader = imageLoader;
        return this;
    }

    @Override
    public ReplyToThreadFormEpoxyModel id(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public ReplyToThreadFormEpoxyModel id(long id) {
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
        return R.layout.contact_detail_item_reply_to_thread_form;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ReplyToThreadFormEpoxyModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ReplyFormBaseModel model = (ReplyToThreadFormEpoxyModel) o;
        ReplyToThreadFormViewProperty replyToThreadFormViewProperty = this.viewProperty;
        if (replyToThreadFormViewProperty == null ? model.viewProperty != null : !replyToThreadFormViewProperty.equals(model.viewProperty)) {
            return false;
        }
        // Any two non-null listeners count as equal, so a listener change alone leaves the model
        // equal.
        if ((this.listener == null) != (model.listener == null)) {
            return false;
        }
        return (this.imageLoader == null) == (model.imageLoader == null);
    }

    @Override
    public final int hashCode() {
        // Consistent with equals. Example: super hash 0, viewProperty null, listener null,
        // imageLoader set gives ((0 + 0) * 31 + 0) * 31 + 1 = 1. Int overflow wraps.
        int hashCode = super.hashCode() * 28629151;
        ReplyToThreadFormViewProperty replyToThreadFormViewProperty = this.viewProperty;
        return ((hashCode + (replyToThreadFormViewProperty != null ? replyToThreadFormViewProperty.hashCode() : 0)) * 31 + (this.listener != null ? 1 : 0)) * 31 + (this.imageLoader != null ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "ReplyToThreadFormEpoxyModel_{viewProperty=" + this.viewProperty + ", listener=" + this.listener + ", imageLoader=" + this.imageLoader + "}" + super.toString();
    }
}
