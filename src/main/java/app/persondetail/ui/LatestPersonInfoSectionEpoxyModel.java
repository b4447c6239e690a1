package app.persondetail.ui;

import com.welrerio.R;

/**
 * Epoxy model for the latest-info section. It has no fields of its own, so equals and hashCode
 * depend entirely on the superclass.
 */
public final class LatestPersonInfoSectionEpoxyModel extends PersonDetailLatestInfoSectionBase implements com.airbnb.epoxy.GeneratedModel<com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> {
    @Override
    public final void b(int position, Object attachable) {
        com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder = (com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder) attachable;
        B(position, "The model was changed during the bind call.");
    }

    @Override
    public final void A(com.airbnb.epoxy.EpoxyHolder epoxyHolder) {
        super.J((com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder) epoxyHolder);
    }

    @Override
    public final void d(int position, Object attachable) {
        com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder = (com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder) attachable;
        B(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void y(float xvel, float yvel, int totalHeight, int currentHeight, Object attachable) {
        com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder = (com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder) attachable;
    }

    @Override
    public final void z(int totalWidth, Object attachable) {
        com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder = (com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder) attachable;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof LatestPersonInfoSectionEpoxyModel)) {
            return false;
        }
        if (super.equals(other)) {
            ((LatestPersonInfoSectionEpoxyModel) other).getClass();
            // Equal whenever the superclass considers them equal, since this class adds no state.
            return true;
        }
        return false;
    }

    @Override
    public final void f(com.airbnb.epoxy.EpoxyController allModelsBuilderParams) {
        allModelsBuilderParams.addInternal(this);
        g(allModelsBuilderParams);
    }

    @Override
    public final int hashCode() {
        // 923521 is 31 to the fourth power. A super hash of 2 gives 1847042. Since only the super
        // hash is used, equal models always hash alike.
        return super.hashCode() * 923521;
    }

    @Override
    public final int n() {
        return R.layout.item_person_detail_latest_info_section;
    }

    @Override
    public final com.airbnb.epoxy.EpoxyModel q(long id) {
        super.q(id);
        return this;
    }

    @Override
    public final com.airbnb.epoxy.EpoxyModel r(CharSequence viewTypeString) {
        super.r(viewTypeString);
        return this;
    }

    @Override
    public final String toString() {
        // The empty braces reflect that this class adds no fields.
        return "LatestPersonInfoSectionEpoxyModel_{}" + super.toString();
    }

    @Override
    public final void z(int visibilityState, com.airbnb.epoxy.EpoxyHolder epoxyHolder) {
        com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder = (com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder) epoxyHolder;
    }

    @Override
    public final void A(Object attachable) {
        super.J((com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder) attachable);
    }

    @Override
    public final void E(com.airbnb.epoxy.EpoxyHolder epoxyHolder) {
        // Nothing happens beyond the cast. A holder of another type throws ClassCastException.
        com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder = (com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder) epoxyHolder;
    }

    public final void applyFixedId() {
        // Fixed id 0. It must differ from the ids 3 and 4 used by the other section models.
        super.q(0L);
    }

    public LatestPersonInfoSectionEpoxyModel(PersonDetailViewModel source, androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super(source, lifecycleOwner);
    }
}
