/*
 * Epoxy model for one career entry on the person-detail screen, inflating the career item layout.
 * All of its data and binding come from PersonDetailCareerSectionBase. This class adds only the
 * debug checks against changes after adding, plus equality and hash. Unlike the section models, it
 * has no fixed-id helper, so its id has to be given through one of the id overloads.
 */
package app.persondetail.ui;

import com.welrerio.R;

public final class CareerEpoxyModel extends PersonDetailCareerSectionBase implements com.airbnb.epoxy.GeneratedModel<com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> {
    @Override
    public final void handlePostBind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder, int position) {
        // The message names the during-bind case. The one in handlePreBind names the added-to-bound case, so
        // the two can be told apart.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof CareerEpoxyModel)) {
            return false;
        }
        // The class has no fields of its own, so once the type check passes, equality is decided
        // wholly by the superclass.
        if (super.equals(other)) {
            ((CareerEpoxyModel) other).getClass();
            return true;
        }
        return false;
    }

    @Override
    public final void addTo(com.airbnb.epoxy.EpoxyController allModelsBuilderParams) {
        super.addTo(allModelsBuilderParams);
        addWithDebugValidation(allModelsBuilderParams);
    }

    @Override
    public final int hashCode() {
        // 923521 is 31 to the fourth power. The result is the superclass hash scaled, with nothing
        // of this class added.
        return super.hashCode() * 923521;
    }

    @Override
    protected final int getDefaultLayout() {
        return R.layout.item_person_detail_career;
    }

    @Override
    public final com.airbnb.epoxy.EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final com.airbnb.epoxy.EpoxyModel id(CharSequence viewTypeString) {
        super.id(viewTypeString);
        return this;
    }

    @Override
    public final String toString() {
        return "CareerEpoxyModel_{}" + super.toString();
    }

    public CareerEpoxyModel(PersonDetailViewModel2 source, int index) {
        // The source and index pass straight to the base class, which decides which career entry
        // this model shows.
        super(source, index);
    }
}
