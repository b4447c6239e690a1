package app.persondetail.ui;

import com.welrerio.R;

/**
 * Epoxy model for a career entry. It adds no state, so equality and hashing follow the superclass.
 */
public final class CareerEpoxyModel extends PersonDetailCareerSectionBase implements com.airbnb.epoxy.d0_2<com.airbnb.epoxy.k_2.a_2> {
    @Override
    public final void b(int position, Object attachable) {
        com.airbnb.epoxy.k_2.a_2 holder = (com.airbnb.epoxy.k_2.a_2) attachable;
        // The message names the during-bind case. The one in d names the added-to-bound case, so
        // the two can be told apart.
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
        if (!(other instanceof CareerEpoxyModel)) {
            return false;
        }
        if (super.equals(other)) {
            ((CareerEpoxyModel) other).getClass();
            // Equal whenever the superclass considers them equal, since this class adds no state.
            return true;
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
        // 923521 is 31 to the fourth power. A super hash of 5 gives 4617605. Only the super hash
        // matters here.
        return super.hashCode() * 923521;
    }

    @Override
    public final int n() {
        return R.layout.item_person_detail_career;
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
        return "CareerEpoxyModel_{}" + super.toString();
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

    /**
     * The index goes to the base unchanged. There is no fixed id here.
     */
    public CareerEpoxyModel(CareerSource source, int index) {
        super(source, index);
    }
}
