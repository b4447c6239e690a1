package app.persondetail.ui;

import com.welrerio.R;

/**
 * Epoxy model for the latest-info section. It has no fields of its own, so equals and hashCode
 * depend entirely on the superclass.
 */
public final class LatestPersonInfoSectionEpoxyModel extends PersonDetailLatestInfoSectionBase implements com.airbnb.epoxy.GeneratedModel<com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> {

    @Override
    public final void unbind(final com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder) {
        super.unbind(holder);
    }

    @Override
    public final void onVisibilityStateChanged(final int visibilityState, final com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder) {
    }

    public final void applyFixedId() {
        // Fixed id 0. It must differ from the ids 3 and 4 used by the other section models.
        super.id(0L);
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
        if (!(o instanceof LatestPersonInfoSectionEpoxyModel)) {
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
        return R.layout.item_person_detail_latest_info_section;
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
        return "LatestPersonInfoSectionEpoxyModel_{}" + super.toString();
    }

    @Override
    public final void onVisibilityChanged(final float percentVisibleHeight, final float percentVisibleWidth, final int visibleHeight, final int visibleWidth, final com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder) {
    }

    public LatestPersonInfoSectionEpoxyModel(PersonDetailViewModel source, androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super(source, lifecycleOwner);
    }
}
