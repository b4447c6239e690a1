/*
 * Epoxy data-binding model for the toggle row drawn with input_language_item_multiple_toggle,
 * extending MultipleSelectToggleBaseModel. withToggleId fixes its id to "toggleItem". Equality and
 * hashing add selectedLanguage and the presence of a listener to the superclass result. A
 * controller receives it through addTo. Holder callbacks cast to DataBindingHolder, the A
 * overloads forward to J, and the bind-check hooks pass their state and a message to B.
 */
package app.ui.inputlanguage;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.welrerio.R;

public final class MultipleSelectToggleModel extends MultipleSelectToggleBaseModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {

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
     * トグルID
     */
    public MultipleSelectToggleModel withToggleId() {
        // A fixed key makes each toggle built here keep the same Epoxy id across rebuilds.
        // Returning this keeps the chain typed as MultipleSelectToggleModel.
        super.id("toggleItem");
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
     * Passes the visibility state to B with a message naming a change made after the model was
     * added to the controller but before it was bound.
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
        if (!(obj instanceof MultipleSelectToggleModel)) {
            return false;
        }
        if (super.equals(obj)) {
            MultipleSelectToggleModel that = (MultipleSelectToggleModel) obj;
            // Null-safe: null matches only null, and otherwise selectedLanguage's own equals
            // decides.
            if (selectedLanguage == null ?
                    that.selectedLanguage != null :
                    !selectedLanguage.equals(that.selectedLanguage)) {
                return false;
            }
            // Listener identity is ignored; only set versus unset changes equality, and hashCode
            // below mirrors that with 1 or 0.
            if ((listener == null) != (that.listener == null)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public void addTo(EpoxyController modelCollector) {
        modelCollector.addInternal(this);
        addWithDebugValidation(modelCollector);
    }

    @Override
    public int hashCode() {
        // Example: superclass hash 1, selectedLanguage null and a listener set gives 923521, then
        // 28629151, then 887503682. A larger superclass hash wraps around in int arithmetic.
        int _result = super.hashCode() * 923521;
        _result = 31 * _result + (selectedLanguage != null ? selectedLanguage.hashCode() : 0);
        _result = 31 * _result + (listener != null ? 1 : 0);
        return _result;
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.input_language_item_multiple_toggle;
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
        // Lists selectedLanguage and listener, then appends the superclass text.
        return "MultipleSelectToggleEpoxyModel_{"
                + "selectedLanguage=" + selectedLanguage
                + ", listener=" + listener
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
