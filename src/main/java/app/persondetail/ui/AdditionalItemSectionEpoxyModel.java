package app.persondetail.ui;

import com.welrerio.R;

/**
 * Epoxy model for the additional-item section. Equality adds only whether a listener is set.
 */
public final class AdditionalItemSectionEpoxyModel extends PersonDetailEpoxyModel implements com.airbnb.epoxy.GeneratedModel<com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> {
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
        if (!(other instanceof AdditionalItemSectionEpoxyModel)) {
            return false;
        }
        if (super.equals(other)) {
            AdditionalItemSectionEpoxyModel otherModel = (AdditionalItemSectionEpoxyModel) other;
            otherModel.getClass();
            // Listener identity is ignored. Only null versus non-null affects equality.
            return (this.listener == null) == (otherModel.listener == null);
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
        // Matches equals: the listener contributes 0 or 1. For example, a super hash of 2 with a
        // listener gives 2 * 28629151 + 1 = 57258303.
        return super.hashCode() * 28629151 + (this.listener == null ? 0 : 1);
    }

    @Override
    public final int n() {
        return R.layout.item_person_detail_additional_item_section;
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
        return "AdditionalItemSectionEpoxyModel_{listener=" + this.listener + "}" + super.toString();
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
        // Fixed id 4. The other section models here use 0 and 3. Keep ids distinct so Epoxy does
        // not treat different sections as the same item.
        super.q(4L);
    }

    public AdditionalItemSectionEpoxyModel(LoadingStateViewModel source, androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super(source, lifecycleOwner);
    }
}
