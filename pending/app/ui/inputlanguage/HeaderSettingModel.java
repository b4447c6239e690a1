/*
 * Epoxy data-binding model built on ListContent that draws the input_language_item_header_default
 * layout and holds no state of its own. withSettingHeaderId gives it the fixed id "header", and
 * addTo hands it to a controller. Equality and hashing rest entirely on the superclass after a
 * type check. Holder callbacks cast their argument to DataBindingHolder, and only the A overloads
 * go further by forwarding it to J.
 */
package app.ui.inputlanguage;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.welrerio.R;

public final class HeaderSettingModel extends ListContent implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {

    /**
     * A non-DataBindingHolder argument throws ClassCastException at this cast, before J runs.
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
        DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder) object;
    }

    @Override
    public void z(int visibilityState, EpoxyHolder view) {
        DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder) view;
    }

    /**
     * The id is a fixed string, so every instance built through here carries the same Epoxy id and
     * is matched as one row across rebuilds.
     */
    public HeaderSettingModel withSettingHeaderId() {
        super.id("header");
        return this;
    }

    @Override
    public void b(int epoxyVisibilityState, Object object) {
        DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder) object;
        B(
                epoxyVisibilityState,
                "The model was changed during the bind call."
        );
    }

    /**
     * Passes the visibility state to B with a message naming a change made between adding the
     * model to the controller and binding it.
     */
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
        if (!(obj instanceof HeaderSettingModel)) {
            return false;
        }
        if (super.equals(obj)) {
            HeaderSettingModel that = (HeaderSettingModel) obj;
            return true;
        }
        return false;
    }

    @Override
    public void addTo(EpoxyController modelCollector) {
        // The model is added to the controller before the base class's debug-validation add runs
        // on that same controller.
        modelCollector.addInternal(this);
        addWithDebugValidation(modelCollector);
    }

    @Override
    public int hashCode() {
        // equals compares nothing beyond the superclass, so scaling the superclass hash by 923521
        // keeps equal models hashing alike. The product wraps on int overflow.
        return super.hashCode() * 923521;
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.input_language_item_header_default;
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

    @Override
    public String toString() {
        // Prints HeaderSettingEpoxyModel_{} with an empty field list, then the superclass text.
        return "HeaderSettingEpoxyModel_{"
                + "}"
                + super.toString();
    }

    @Override
    public void y(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object object) {
        DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder) object;
    }

    @Override
    public void z(int visibilityState, Object object) {
        DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder) object;
    }
}
