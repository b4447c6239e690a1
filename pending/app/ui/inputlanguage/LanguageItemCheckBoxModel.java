/*
 * Epoxy data-binding model for one row drawn with
 * input_language_item_selectable_language_checkbox, keyed by a caller-supplied string through
 * withId. It compares and hashes language, selectedLanguage and listener on top of
 * AccountSettingSubcomponent's own equality, counting the listener only as present or absent. A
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

public final class LanguageItemCheckBoxModel extends AccountSettingSubcomponent implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {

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
     * 言語項目の固有の ID
     */
    public LanguageItemCheckBoxModel withId(String value) {
        // Equal strings give equal Epoxy ids, so two rows built with the same value share one id.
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
        if (!(obj instanceof LanguageItemCheckBoxModel)) {
            return false;
        }
        if (super.equals(obj)) {
            LanguageItemCheckBoxModel that = (LanguageItemCheckBoxModel) obj;
            // Null-safe comparison: two nulls match, null against non-null does not, and otherwise
            // the value's own equals decides. selectedLanguage below follows the same pattern.
            if (language == null ?
                    that.language != null :
                    !language.equals(that.language)) {
                return false;
            }
            if (selectedLanguage == null ?
                    that.selectedLanguage != null :
                    !selectedLanguage.equals(that.selectedLanguage)) {
                return false;
            }
            // The listener counts only as set or unset, so replacing one non-null listener with
            // another keeps the models equal.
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
        // Folds the fields in the same order equals checks them, with 31 as the step multiplier
        // and the listener counted as 1 or 0. Example: superclass hash 1, both languages null and
        // a listener set gives 923521, then 28629151, then 887503681. The final 31 times 887503681
        // plus 1 wraps in int arithmetic to 1742810336.
        int _result = super.hashCode() * 923521;
        _result = 31 * _result + (language != null ? language.hashCode() : 0);
        _result = 31 * _result + (selectedLanguage != null ? selectedLanguage.hashCode() : 0);
        _result = 31 * _result + (listener != null ? 1 : 0);
        return _result;
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.input_language_item_selectable_language_checkbox;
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
        // Lists the three compared fields before appending the superclass text; the listener
        // prints through its own toString.
        return "LanguageItemCheckBoxEpoxyModel_{"
                + "language=" + language
                + ", selectedLanguage=" + selectedLanguage
                + ", listener=" + listener
                + "}"
                + super.toString();
    }

    /**
     * Visibility callbacks only cast the holder, so they throw for a foreign holder type and
     * otherwise leave the model unchanged.
     */
    @Override
    public void y(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object object) {
        DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder) object;
    }

    @Override
    public void z(int visibilityState, Object object) {
        DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder) object;
    }
}
