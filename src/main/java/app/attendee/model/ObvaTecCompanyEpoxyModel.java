/*
 * Epoxy data-binding model for one company item in the attendee selection list, tied to a single
 * fixed layout. The imageLoader, company and listener fields come from CompanyItemModel and are
 * filled through the chained setters here. equals and hashCode decide whether Epoxy treats a new
 * model as a change. Callers set an id and the fields, then call addTo. From then on,
 * handlePreBind and handlePostBind check that the model's hash still matches the one recorded when
 * it was added, so every field must be set before addTo.
 */
package app.attendee.model;

import com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.welrerio.R;
import app.model.company.ObvaTecCompanyItem;

public final class ObvaTecCompanyEpoxyModel
        extends CompanyItemModel
        implements GeneratedModel<DataBindingHolder> {

    @Override
    public void unbind(DataBindingHolder holder) {
    }

    @Override
    public void bind(DataBindingHolder holder) {
        // All binding work is done by the superclass; unbind and both visibility callbacks in this
        // class do nothing.
        super.bind(holder);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, DataBindingHolder holder) {
    }

    @Override
    public void handlePostBind(DataBindingHolder holder, int position) {
        // Compares the current hash with the one recorded in addTo, so a setter called from inside
        // bind makes this check fail with the given message.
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
        // The model is registered with the controller first, and then addWithDebugValidation
        // records the hash that the pre-bind and post-bind checks compare against.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ObvaTecCompanyEpoxyModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        ObvaTecCompanyEpoxyModel obvaTecCompanyEpoxyModel = (ObvaTecCompanyEpoxyModel) obj;
        // imageLoader and listener count only by whether they are null, so swapping one non-null
        // loader or listener for another does not make the models unequal and does not cause a
        // rebind.
        if ((this.imageLoader == null) != (obvaTecCompanyEpoxyModel.imageLoader == null)) {
            return false;
        }
        ObvaTecCompanyItem obvaTecCompanyItem = this.company;
        // company is compared with its own equals, and two null companies count as equal; this is
        // the only field whose content, not just presence, affects equality.
        if (obvaTecCompanyItem == null ? obvaTecCompanyEpoxyModel.company != null : !obvaTecCompanyItem.equals(obvaTecCompanyEpoxyModel.company)) {
            return false;
        }
        return (this.listener == null) == (obvaTecCompanyEpoxyModel.listener == null);
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.external_attendee_item_external_attendee_selection_company_item;
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, in the same order, so equal models hash alike;
        // e.g. with super hash h, a loader set, company hash c and no listener, the result is
        // ((h*28629151 + 1)*31 + c)*31 + 0.
        int hashCode = ((super.hashCode() * 28629151) + (this.imageLoader != null ? 1 : 0)) * 31;
        ObvaTecCompanyItem obvaTecCompanyItem = this.company;
        return ((hashCode + (obvaTecCompanyItem != null ? obvaTecCompanyItem.hashCode() : 0)) * 31) + (this.listener == null ? 0 : 1);
    }

    @Override
    public ObvaTecCompanyEpoxyModel id(long id) {
        // Each id overload hands the id to the superclass and returns this as the subclass type,
        // so a setter chain can continue after it.
        super.id(id);
        return this;
    }

    @Override
    public ObvaTecCompanyEpoxyModel id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public ObvaTecCompanyEpoxyModel id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    public ObvaTecCompanyEpoxyModel imageLoader(app.image.ImageLoader imageLoader) {
        // onMutation runs before the field changes, which lets Epoxy flag a change made to a model
        // that has already been added to a controller.
        onMutation();
        this.imageLoader = imageLoader;
        return this;
    }

    public ObvaTecCompanyEpoxyModel company(ObvaTecCompanyItem company) {
        onMutation();
        this.company = company;
        return this;
    }

    public ObvaTecCompanyEpoxyModel listener(CompanyClickListener listener) {
        onMutation();
        this.listener = listener;
        return this;
    }

    @Override
    public String toString() {
        return "ObvaTecCompanyEpoxyModel_{imageLoader=" + this.imageLoader + ", company=" + this.company + ", listener=" + this.listener + "}" + super.toString();
    }
}
