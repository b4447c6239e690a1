/*
 * Binds the captured cards' info settings row without binding any data of its own. The constructor
 * maps the layout's views into the parent binding's fields, and every binding hook does nothing.
 * The only state that changes is the stored item. The three containers with ids are found through
 * VIEWS_WITH_IDS, and the switch and constraint layout come from tagged views at slots 5 and 4.
 */
package app.telvavia.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.welrerio.R;

import app.capture.setting.CaptureViewModel;

/**
 * The binding of layout/item_captured_biz_card_info_setting, the settings that the captured cards' header
 * applies to every card: its rows open the tag and memo screens; it binds no value of its own.
 */
public final class CapturedTelvaViaInfoSettingBinding extends ContactSettingBinding {

    /**
     * Maps view ids to slots in the array that mapBindings fills. Slots 6, 7 and 8 hold the
     * exchange date, tag and memo containers.
     */
    static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.exchange_date_container, 6);
        VIEWS_WITH_IDS.put(R.id.tag_container, 7);
        VIEWS_WITH_IDS.put(R.id.memo_container, 8);
    }

    public CapturedTelvaViaInfoSettingBinding(DataBindingComponent bindingComponent, View root) {
        // 10 is the size of the bindings array, so it must cover every slot the casts below read,
        // up to index 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, VIEWS_WITH_IDS));
    }

    private CapturedTelvaViaInfoSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The containers go to the parent in slot order 6, 8, 7, so the memo container comes
        // before the tag container.
        super(bindingComponent, root, (SwitchCompat) bindings[5], (ConstraintLayout) bindings[4],
                (LinearLayout) bindings[6], (LinearLayout) bindings[8], (LinearLayout) bindings[7]);
        // Marks the root view as belonging to this binding.
        setRootTag(root);
    }

    @Override
    public void setItem(CaptureViewModel item) {
        // Only stores the item. Nothing registers a listener or requests a rebind, so changes to
        // the item never reach the views through this binding.
        this.item = item;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Answers false for every variable id, so the item can only be set through setItem.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Nothing can be pending, because executeBindings does no work.
        return false;
    }

    @Override
    public void invalidateAll() {
    }
}
