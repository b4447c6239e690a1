/*
 * Epoxy model for a single contact entry on the person-detail screen that inflates
 * item_person_detail_contact. It is built from a PersonContactViewModel and an int handed to
 * PersonContactIconModel. Unlike its sibling models, it folds the inherited viewProperty field
 * into equals, hashCode and toString, so a change to that property makes Epoxy treat it as a
 * different model.
 */
package app.persondetail.ui;

import com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.welrerio.R;

import app.persondetail.PersonContactViewProperty;

public final class ContactEpoxyModel extends PersonContactIconModel implements GeneratedModel<DataBindingHolder> {

    @Override
    public final void handlePostBind(final DataBindingHolder holder, final int position) {
        // Because viewProperty feeds hashCode, changing it after the model has been added is one
        // of the changes this check detects.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void handlePreBind(final com.airbnb.epoxy.EpoxyViewHolder viewHolder, final DataBindingHolder holder, final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ContactEpoxyModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        final ContactEpoxyModel that = (ContactEpoxyModel) o;
        final PersonContactViewProperty viewProperty = this.viewProperty;
        // Null-safe comparison: two null properties count as equal, a null and a non-null one do
        // not, and otherwise PersonContactViewProperty.equals decides.
        if (viewProperty != null ? !viewProperty.equals(that.viewProperty) : that.viewProperty != null) {
            return false;
        }
        return true;
    }

    @Override
    public final void addTo(final EpoxyController epoxyController) {
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
    }

    @Override
    public final int hashCode() {
        // The hash is the superclass hash times a fixed multiplier, plus the property hash, with 0
        // for null. Example: a superclass hash of 1 with a null property gives 28629151, and a
        // property hashing to 5 gives 28629156.
        final int result = super.hashCode() * 28629151;
        final PersonContactViewProperty viewProperty = this.viewProperty;
        return result + (viewProperty != null ? viewProperty.hashCode() : 0);
    }

    @Override
    protected final int getDefaultLayout() {
        return R.layout.item_person_detail_contact;
    }

    @Override
    public final EpoxyModel id(final long id) {
        super.id(id);
        return this;
    }

    @Override
    public final EpoxyModel id(final CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public final String toString() {
        return "ContactEpoxyModel_{viewProperty=" + viewProperty + "}" + super.toString();
    }

    @Override
    public final void onVisibilityChanged(final float percentVisibleHeight, final float percentVisibleWidth, final int visibleHeight, final int visibleWidth, final DataBindingHolder holder) {
    }

    @Override
    public final void onVisibilityStateChanged(final int visibilityState, final DataBindingHolder holder) {
    }

    public ContactEpoxyModel(final PersonContactViewModel personContactViewModel, final int i) {
        super(personContactViewModel, i);
    }
}
