/*
 * Epoxy data-binding model that draws the input_language_item_header layout and adds no fields to
 * HeaderSelectBaseModel. Because of that, equality, hashing and text output all defer to the
 * superclass after a type check. A caller gives it the fixed id "header" through withHeaderId and
 * hands it to a controller through addTo. Holder callbacks cast the holder to DataBindingHolder:
 * the two A overloads forward it to J, the two bind-check hooks pass their visibility state and a
 * message to B, and the rest stop after the cast.
 */
package app.ui.inputlanguage;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.welrerio.R;

public final class HeaderSelectModel extends HeaderSelectBaseModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {

    /**
     * The cast happens here, before J is reached, so a holder of another type fails with
     * ClassCastException at this point rather than inside the superclass.
     */
    @Override
    public void A(Object object) {
        super.J((DataBindingEpoxyModel.DataBindingHolder) object);
    }

    @Override
    public void A(EpoxyHolder object) {
        super.J((DataBindingEpoxyModel.DataBindingHolder) object);
    }

    @Override
    public void E(EpoxyHolder object) {
        DataBindingEpoxyModel.DataBindingHolder resetRefHolder = (DataBindingEpoxyModel.DataBindingHolder) object;
    }

    @Override
    public void z(int visibilityState, EpoxyHolder view) {
        DataBindingEpoxyModel.DataBindingHolder resetRefHolder = (DataBindingEpoxyModel.DataBindingHolder) view;
    }

    /**
     * Epoxy matches models across rebuilds by id, so the fixed key "header" lets this row be
     * recognized as the same model each time. Returning this keeps the builder chain typed as
     * HeaderSelectModel.
     */
    public HeaderSelectModel withHeaderId() {
        super.id("header");
        return this;
    }

    /**
     * Identical to d apart from the message handed to B, which names a change made during the bind
     * call.
     */
    @Override
    public void b(int epoxyVisibilityState, Object object) {
        DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder) object;
        B(
                epoxyVisibilityState,
                "The model was changed during the bind call."
        );
    }

    @Override
    public void d(int epoxyVisibilityState, Object object) {
        DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder) object;
        B(
                epoxyVisibilityState,
                "The model was changed between being added to the controller and being bound."
        );
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof HeaderSelectModel)) {
            return false;
        }
        if (super.equals(obj)) {
            HeaderSelectModel that = (HeaderSelectModel) obj;
            return true;
        }
        return false;
    }

    @Override
    public void addTo(EpoxyController modelCollector) {
        modelCollector.addInternal(this);
        addWithDebugValidation(modelCollector);
    }

    /**
     * Multiplies the superclass hash with int wraparound; for example, 2 becomes 1847042. Since
     * equals also checks nothing beyond the superclass, equal models still hash alike.
     */
    @Override
    public int hashCode() {
        return super.hashCode() * 923521;
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.input_language_item_header;
    }

    @Override
    public EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    /**
     * Prints HeaderSelectEpoxyModel_{} with an empty field list, followed by the superclass text.
     */
    @Override
    public String toString() {
        return "HeaderSelectEpoxyModel_{"
                + "}"
                + super.toString();
    }

    /**
     * Visibility callbacks only cast the holder: a mismatched holder type throws, and otherwise
     * nothing happens.
     */
    @Override
    public void y(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object object) {
        DataBindingEpoxyModel.DataBindingHolder resetRefHolder = (DataBindingEpoxyModel.DataBindingHolder) object;
    }

    @Override
    public void z(int visibilityState, Object object) {
        DataBindingEpoxyModel.DataBindingHolder resetRefHolder = (DataBindingEpoxyModel.DataBindingHolder) object;
    }
}
