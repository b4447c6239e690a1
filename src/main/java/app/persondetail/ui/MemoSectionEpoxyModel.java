package app.persondetail.ui;

import com.welrerio.R;

/**
 * Epoxy model for the memo section header. It adds no state, so equality and hashing follow the
 * superclass.
 */
public final class MemoSectionEpoxyModel extends PersonDetailMemoSectionBase implements com.airbnb.epoxy.GeneratedModel<com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> {
    @Override
    public final void b(int position, Object attachable) {
        com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder = (com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder) attachable;
        // The message names the during-bind case. The one in d names the added-to-bound case.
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
        if (!(other instanceof MemoSectionEpoxyModel)) {
            return false;
        }
        if (super.equals(other)) {
            ((MemoSectionEpoxyModel) other).getClass();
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
        // 923521 is 31 to the fourth power. A super hash of 4 gives 3694084. Only the super hash
        // matters here.
        return super.hashCode() * 923521;
    }

    @Override
    public final int n() {
        return R.layout.item_person_detail_memo_section;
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
        return "MemoSectionEpoxyModel_{}" + super.toString();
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
        // Fixed id 3. It must differ from ids 0 and 4 used by the other section models.
        super.q(3L);
    }

    public MemoSectionEpoxyModel(PersonDetailMemoSource source, androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super(source, lifecycleOwner);
    }
}
