package app.persondetail.ui;

import com.welrerio.R;

/**
 * Epoxy model for the additional-item section. Equality adds only whether a listener is set.
 */
public final class AdditionalItemSectionEpoxyModel extends PersonDetailEpoxyModel implements com.airbnb.epoxy.d0_2<com.airbnb.epoxy.k_2.a_2> {
    @Override
    public final void b(int position, Object attachable) {
        com.airbnb.epoxy.k_2.a_2 holder = (com.airbnb.epoxy.k_2.a_2) attachable;
        B(position, "The model was changed during the bind call.");
    }

    @Override
    public final void A(com.airbnb.epoxy.t_2 epoxyHolder) {
        super.J((com.airbnb.epoxy.k_2.a_2) epoxyHolder);
    }

    @Override
    public final void d(int position, Object attachable) {
        com.airbnb.epoxy.k_2.a_2 holder = (com.airbnb.epoxy.k_2.a_2) attachable;
        B(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void y(float xvel, float yvel, int totalHeight, int currentHeight, Object attachable) {
        com.airbnb.epoxy.k_2.a_2 holder = (com.airbnb.epoxy.k_2.a_2) attachable;
    }

    @Override
    public final void z(int totalWidth, Object attachable) {
        com.airbnb.epoxy.k_2.a_2 holder = (com.airbnb.epoxy.k_2.a_2) attachable;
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
    public final void f(com.airbnb.epoxy.q_2 allModelsBuilderParams) {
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
    public final com.airbnb.epoxy.v_2 q(long id) {
        super.q(id);
        return this;
    }

    @Override
    public final com.airbnb.epoxy.v_2 r(CharSequence viewTypeString) {
        super.r(viewTypeString);
        return this;
    }

    @Override
    public final String toString() {
        return "AdditionalItemSectionEpoxyModel_{listener=" + this.listener + "}" + super.toString();
    }

    @Override
    public final void z(int visibilityState, com.airbnb.epoxy.t_2 epoxyHolder) {
        com.airbnb.epoxy.k_2.a_2 holder = (com.airbnb.epoxy.k_2.a_2) epoxyHolder;
    }

    @Override
    public final void A(Object attachable) {
        super.J((com.airbnb.epoxy.k_2.a_2) attachable);
    }

    @Override
    public final void E(com.airbnb.epoxy.t_2 epoxyHolder) {
        // Nothing happens beyond the cast. A holder of another type throws ClassCastException.
        com.airbnb.epoxy.k_2.a_2 holder = (com.airbnb.epoxy.k_2.a_2) epoxyHolder;
    }

    public final void applyFixedId() {
        // Fixed id 4. The other section models here use 0 and 3. Keep ids distinct so Epoxy does
        // not treat different sections as the same item.
        super.q(4L);
    }

    public AdditionalItemSectionEpoxyModel(AdditionalItemSectionSource source, androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super(source, lifecycleOwner);
    }
}
