package app.handlers;

import binding.DataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.welrerio.R;

/**
 * Data-binding row for the reply progress layout. It has no fields of its own, so binding sets no
 * variables.
 */
public final class ReplyProgressItemModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
    @Override
    public final void A(Object holder) {
        super.J((DataBindingEpoxyModel.DataBindingHolder) holder);
    }

    @Override
    public final void A(EpoxyHolder holder) {
        super.J((DataBindingEpoxyModel.DataBindingHolder) holder);
    }

    @Override
    public final void invalidateAll(EpoxyHolder holder) {
    }

    @Override
    public final void H(DataBinding binding) {
    }

    @Override
    public final void I(DataBinding binding, EpoxyModel previousModel) {
        boolean isSameType = previousModel instanceof ReplyProgressItemModel;
    }

    @Override
    public final void z(int state, EpoxyHolder holder) {
    }

    @Override
    public final void z(int state, Object holder) {
    }

    @Override
    public final void y(float visibleHeightPercent, float visibleWidthPercent, int visibleHeight, int visibleWidth, Object holder) {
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
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ReplyProgressItemModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        ((ReplyProgressItemModel) obj).getClass();
        // With no fields, any two instances are equal whenever their base models are equal.
        return true;
    }

    @Override
    public final void f(EpoxyController controller) {
        controller.addInternal(this);
        g(controller);
    }

    @Override
    public final int n() {
        return R.layout.contact_detail_item_progress_of_reply_message;
    }

    @Override
    public final EpoxyModel r(CharSequence charSequence) {
        super.r(charSequence);
        return this;
    }

    @Override
    public final String toString() {
        return "ContactDetailItemProgressOfReplyMessageBindingModel_{}" + super.toString();
    }

    /**
     * Forwards text to super.r and returns this typed model, so calls can be chained.
     */
    public final ReplyProgressItemModel setText(String text) {
        super.r(text);
        return this;
    }

    @Override
    public final int hashCode() {
        // With no fields, the hash is only the base hash multiplied by 923521, so it stays
        // consistent with equals.
        return super.hashCode() * 923521;
    }

    @Override
    public final EpoxyModel q(long id) {
        super.q(id);
        return this;
    }
}
