package app.persondetail.ui;

import androidx.lifecycle.LifecycleOwner;

import com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.welrerio.R;

import app.model.company.ContactMessageThreadCountViewProperty;

/**
 * Epoxy model for the contact section. The thread count resolver goes straight to the superclass.
 */
public final class ContactSectionEpoxyModel extends ContactsSectionModel implements com.airbnb.epoxy.GeneratedModel<com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> {

    @Override
    public final void unbind(final com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder) {
        super.unbind(holder);
    }

    @Override
    public final void onVisibilityStateChanged(final int visibilityState, final com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder) {
    }

    public final void applyFixedId() {
        // Contact section uses id 2, career 1 and related users 5. Reusing one of these would
        // merge two sections.
        super.id(2L);
    }

    @Override
    public final void handlePostBind(final com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder, final int position) {
        // The message names the during-bind case. The one in handlePreBind names the added-to-bound case, so
        // the two can be told apart.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void handlePreBind(final com.airbnb.epoxy.EpoxyViewHolder viewHolder, final com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder, final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ContactSectionEpoxyModel)) {
            return false;
        }
        // There are no fields of its own, so equality rests wholly on the superclass state.
        return super.equals(o);
    }

    @Override
    public final void addTo(final com.airbnb.epoxy.EpoxyController epoxyController) {
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
    }

    @Override
    public final int hashCode() {
        // 923521 is 31 to the fourth power; only the superclass hash matters here.
        return super.hashCode() * 923521;
    }

    @Override
    protected final int getDefaultLayout() {
        return R.layout.item_person_detail_contact_section;
    }

    @Override
    public final com.airbnb.epoxy.EpoxyModel id(final long id) {
        super.id(id);
        return this;
    }

    @Override
    public final com.airbnb.epoxy.EpoxyModel id(final CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public final String toString() {
        return "ContactSectionEpoxyModel_{}" + super.toString();
    }

    @Override
    public final void onVisibilityChanged(final float percentVisibleHeight, final float percentVisibleWidth, final int visibleHeight, final int visibleWidth, final com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder) {
    }

    public ContactSectionEpoxyModel(final PersonContactViewModel personContactViewModel, final LifecycleOwner lifecycleOwner, final ContactMessageThreadCountViewProperty.ThreadCountStringResolver personContactThreadCountResolver) {
        super(personContactViewModel, lifecycleOwner, personContactThreadCountResolver);
    }
}
