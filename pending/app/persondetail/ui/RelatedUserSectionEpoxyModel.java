package app.persondetail.ui;

import androidx.lifecycle.LifecycleOwner;

import com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.welrerio.R;

/**
 * Epoxy model for the related-user section header and list.
 */
public final class RelatedUserSectionEpoxyModel extends RelatedUsersSectionModel implements com.airbnb.epoxy.GeneratedModel<com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> {

    @Override
    public final void unbind(final com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder) {
        super.unbind(holder);
    }

    @Override
    public final void onVisibilityStateChanged(final int visibilityState, final com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder) {
    }

    public final void applyFixedId() {
        // Related users use id 5, career 1 and contacts 2. Keep these values distinct from one
        // another.
        super.id(5L);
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
        if (!(o instanceof RelatedUserSectionEpoxyModel)) {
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
        return R.layout.item_person_detail_related_user_section;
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
        return "RelatedUserSectionEpoxyModel_{}" + super.toString();
    }

    @Override
    public final void onVisibilityChanged(final float percentVisibleHeight, final float percentVisibleWidth, final int visibleHeight, final int visibleWidth, final com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder) {
    }

    public RelatedUserSectionEpoxyModel(final PersonRelatedUserViewModel personRelatedUserViewModel, final LifecycleOwner lifecycleOwner) {
        super(personRelatedUserViewModel, lifecycleOwner);
    }
}
