/*
 * Epoxy model for one related-user row on the person-detail screen that inflates
 * item_person_detail_related_user. It is built from a PersonRelatedUserViewModel and an int, both
 * passed unchanged to TelvaViaHistoryBaseEpoxyModel. It holds no fields of its own, so equality,
 * hashing and binding stay with that base class. This class only narrows holder types, sends
 * bind-time checks through B and registers itself with an EpoxyController.
 */
package app.persondetail.ui;

import com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.welrerio.R;

import app.personhistory.TelvaViaHistoryBaseEpoxyModel;

public final class RelatedUserEpoxyModel extends TelvaViaHistoryBaseEpoxyModel implements GeneratedModel<DataBindingHolder> {

    @Override
    public final void A(final Object holder) {
        // Both A overloads cast the holder to DataBindingHolder before calling J, so a holder of
        // any other type throws ClassCastException.
        super.J((DataBindingHolder) holder);
    }

    @Override
    public final void E(final EpoxyHolder holder) {
    }

    @Override
    public final void onVisibilityStateChanged(final int visibilityState, final EpoxyHolder holder) {
    }

    @Override
    public final void A(final EpoxyHolder holder) {
        super.J((DataBindingHolder) holder);
    }

    @Override
    public final void b(final int position, final Object holder) {
        // b and d hand the same position to B; only the message differs, so the during-bind case
        // can be told apart from the added-to-bound case.
        B(position, "The model was changed during the bind call.");
    }

    @Override
    public final void d(final int position, final Object holder) {
        B(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof RelatedUserEpoxyModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        return true;
    }

    @Override
    public final void addTo(final EpoxyController epoxyController) {
        epoxyController.addInternal(this);
        addWithDebugValidation(epoxyController);
    }

    @Override
    public final int hashCode() {
        // Multiplying the superclass hash by a fixed multiplier keeps equal superclass hashes
        // equal here, which matches equals also deferring to the superclass.
        return super.hashCode() * 923521;
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.item_person_detail_related_user;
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
        return "RelatedUserEpoxyModel_{}" + super.toString();
    }

    @Override
    public final void onVisibilityChanged(final float percentVisibleHeight, final float percentVisibleWidth, final int visibleHeight, final int visibleWidth, final Object holder) {
    }

    @Override
    public final void onVisibilityStateChanged(final int visibilityState, final Object holder) {
    }

    public RelatedUserEpoxyModel(final PersonRelatedUserViewModel personRelatedUserViewModel, final int i) {
        super(personRelatedUserViewModel, i);
    }
}
