/*
 * Epoxy data-binding model for one row drawn with
 * input_language_item_selectable_language_radio_button, extending CardUpdate and keyed by a
 * caller-supplied string through withId. Its equality and hash add languageItem and the presence
 * of a listener to the superclass result. As a result, a rebuilt list sees a change only when the
 * item differs or a listener appears or disappears. Holder callbacks cast to DataBindingHolder;
 * the A overloads forward to J, and the bind-check hooks pass their state and a message to B.
 */
package app.ui.inputlanguage;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.welrerio.R;

public final class LanguageItemRadioButtonModel extends CardUpdate implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {

    @Override
    public void A(Object object) {
        // Both A overloads cast first, so any holder that is not a DataBindingHolder fails with
        // ClassCastException before J runs.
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
     * 言語項目の固有の ID
     */
    public LanguageItemRadioButtonModel withId(String value) {
        // The string goes to Epoxy's CharSequence id, so equal strings map to the same id.
        super.id(value);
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
        if (!(obj instanceof LanguageItemRadioButtonModel)) {
            return false;
        }
        if (super.equals(obj)) {
            LanguageItemRadioButtonModel that = (LanguageItemRadioButtonModel) obj;
            // Null-safe: both null counts as equal, exactly one null as different, and otherwise
            // languageItem's own equals decides.
            if (languageItem == null ?
                    that.languageItem != null :
                    !languageItem.equals(that.languageItem)) {
                return false;
            }
            // Only whether a listener is set matters; a freshly created listener in place of an
            // old one leaves the models equal.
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
        // Uses the same field order as equals. Example with superclass hash 2, languageItem null
        // and no listener: 1847042, then 57258302, then 1775007362.
        int _result = super.hashCode() * 923521;
        _result = 31 * _result + (languageItem != null ? languageItem.hashCode() : 0);
        _result = 31 * _result + (listener != null ? 1 : 0);
        return _result;
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.input_language_item_selectable_language_radio_button;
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
        return "LanguageItemRadioButtonEpoxyModel_{"
                + "languageItem=" + languageItem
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
