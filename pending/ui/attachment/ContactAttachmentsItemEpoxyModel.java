package ui.attachment;

import com.airbnb.epoxy.d0_2;
import com.airbnb.epoxy.k_2;
import com.airbnb.epoxy.q_2;
import com.airbnb.epoxy.t_2;
import com.airbnb.epoxy.v_2;
import com.welrerio.R;

/**
 * Model for one attachment row in contact editing. It carries property by value and fileActions by
 * presence.
 */
public final class ContactAttachmentsItemEpoxyModel extends AttachmentItemModel implements d0_2<k_2.a_2> {

    @Override
    public final int n() {
        return R.layout.contact_detail_edit_item_attachment;
    }

    @Override
    public final void invalidateAll(t_2 holder) {
    }

    @Override
    public final void z(int visibilityState, t_2 holder) {
    }

    @Override
    public final void y(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object holder) {
    }

    @Override
    public final void A(Object holder) {
        super.J((k_2.a_2) holder);
    }

    /**
     * This returns the concrete type, so chained calls keep access to this class's members. The q
     * and r overrides return only v_2.
     */
    public final ContactAttachmentsItemEpoxyModel withIdString(String str) {
        super.r(str);
        return this;
    }

    @Override
    public final void A(t_2 holder) {
        super.J((k_2.a_2) holder);
    }

    @Override
    public final void z(int visibilityState, Object holder) {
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
    public final void f(q_2 collector) {
        collector.addInternal(this);
        g(collector);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ContactAttachmentsItemEpoxyModel)) return false;
        if (!super.equals(o)) return false;
        ContactAttachmentsItemEpoxyModel that = (ContactAttachmentsItemEpoxyModel) o;
        // Any difference in property makes the models unequal and rebinds the row.
        if (property != null ? !property.equals(that.property) : that.property != null) return false;
        // Only whether fileActions is set counts; a different non-null instance does not change
        // equality.
        return (fileActions == null) == (that.fileActions == null);
    }

    @Override
    public final int hashCode() {
        // 28629151 is 31^5
        int result = super.hashCode() * 28629151;
        // This is kept in step with equals, with fileActions contributing only 0 or 1.
        result = result + (property != null ? property.hashCode() : 0);
        result = 31 * result + (fileActions != null ? 1 : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "ContactAttachmentsItemEpoxyModel_{"
                + "viewProperty=" + property
                + "}" + super.toString();
    }

    @Override
    public final v_2 q(long id) {
        super.q(id);
        return this;
    }

    @Override
    public final v_2 r(CharSequence key) {
        super.r(key);
        return this;
    }
}
