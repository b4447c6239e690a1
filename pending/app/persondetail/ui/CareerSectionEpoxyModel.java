package app.persondetail.ui;

import androidx.lifecycle.LifecycleOwner;

import com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.welrerio.R;

/**
 * Epoxy model for the career section, bound through data binding using the default layout below.
 */
public final class CareerSectionEpoxyModel extends LoadingIndicatorModel implements GeneratedModel<DataBindingHolder> {

    @Override
    public final void unbind(final DataBindingHolder holder) {
        super.unbind(holder);
    }

    @Override
    public final void onVisibilityStateChanged(final int visibilityState, final DataBindingHolder holder) {
    }

    // Gives this section its fixed model id.
    public final void applyFixedId() {
        // Career uses id 1, the contact section 2 and the related-user section 5. Keep them
        // distinct so the sections stay told apart.
        super.id(1L);
    }

    @Override
    public final void handlePostBind(final DataBindingHolder holder, final int position) {
        // Fails if the model is mutated while it is being bound. A model must stay unchanged once
        // added.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void handlePreBind(final EpoxyViewHolder viewHolder, final DataBindingHolder holder, final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CareerSectionEpoxyModel)) {
            return false;
        }
        // There are no fields of its own, so equality rests wholly on the superclass state.
        if (!super.equals(o)) {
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
        // Scales the superclass hash, and int overflow simply wraps. This must stay in step with
        // equals, so any field added there must be hashed here too.
        return super.hashCode() * 923521;
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.item_person_detail_career_section;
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
        return "CareerSectionEpoxyModel_{}" + super.toString();
    }

    @Override
    public final void onVisibilityChanged(final float percentVisibleHeight, final float percentVisibleWidth, final int visibleHeight, final int visibleWidth, final DataBindingHolder holder) {
    }

    public CareerSectionEpoxyModel(final PersonDetailViewModel2 personCareerViewModel, final LifecycleOwner lifecycleOwner) {
        super(personCareerViewModel, lifecycleOwner);
    }
}
