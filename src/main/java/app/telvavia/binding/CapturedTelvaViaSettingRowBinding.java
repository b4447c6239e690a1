/*
 * Binds one captured card's row: its display number, and which of its two language includes is
 * shown. A dirty-flag word records why a rebind is due. setItem and invalidateAll set 0x1, and
 * property changes of the observed item set 0x2. executeBindings takes the flags under the lock
 * and refreshes the title and the include visibility for either flag. It hands the item down to
 * both includes only on 0x1, then runs the includes' own bindings in the same pass.
 */
package app.telvavia.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welrerio.R;
import com.welrerio.feature.cyletix.CapturedTelvaViaImagesLayout;

import app.ocr.CapturedTelvaViaViewModel;

/**
 * The binding of layout/item_captured_telvavia_setting_telvavia, a captured card's row in its settings: the
 * card's number, and its languages in the single-select include, or in the multiple-select include once a
 * second language is set.
 */
public final class CapturedTelvaViaSettingRowBinding extends CapturedTelvaViaBinding {

    // The language includes sit in the tagged container at index 5.
    static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(12);
    /**
     * Slots 8 to 11 hold the delete view, the share radio group and its two radio buttons.
     */
    static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // Slots 6 and 7 are the single-select and multiple-select include bindings inside the
        // container at slot 5. The parent receives slot 7 as the GaldaRiaBinding and slot 6 as the
        // LanguageSettingBinding.
        INCLUDES.setIncludes(5,
                new String[] {"item_captured_telvavia_languages_single_select", "item_captured_telvavia_languages_multiple_select"},
                new int[] {6, 7},
                new int[] {R.layout.item_captured_telvavia_languages_single_select, R.layout.item_captured_telvavia_languages_multiple_select});
        VIEWS_WITH_IDS.put(R.id.delete, 8);
        VIEWS_WITH_IDS.put(R.id.shareSetting, 9);
        VIEWS_WITH_IDS.put(R.id.publicShare, 10);
        VIEWS_WITH_IDS.put(R.id.privateShare, 11);
    }

    /** 0x1: the item set or everything invalidated; 0x2: a property of the item changed. */
    private long dirtyFlags = -1L;

    public CapturedTelvaViaSettingRowBinding(DataBindingComponent bindingComponent, View root) {
        // 12 slots: 0 to 5 are tagged views, 6 and 7 are the includes, and 8 to 11 are the views
        // with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, INCLUDES, VIEWS_WITH_IDS));
    }

    private CapturedTelvaViaSettingRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LinearLayout) bindings[5], (TextView) bindings[1], (TextView) bindings[8],
                (CapturedTelvaViaImagesLayout) bindings[3], (GaldaRiaBinding) bindings[7], (RadioButton) bindings[11],
                (RadioButton) bindings[10], (RadioGroup) bindings[9], (LanguageSettingBinding) bindings[6], (TextView) bindings[4]);
        // Registers both includes as children of this binding.
        setContainedBinding(includedBinding);
        setContainedBinding(languageBinding);
        setRootTag(root);
        // Sets flag 0x1, so the first pass binds the title and hands the item, still null, to the
        // includes.
        invalidateAll();
    }

    @Override
    public void setItem(CapturedTelvaViaViewModel item) {
        // Local field 0 observes the item, so its property changes arrive in onFieldChange with
        // localFieldId 0.
        updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 10 is the item. Every other id is refused with false.
        if (variableId == 10) {
            setItem((CapturedTelvaViaViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The number (30) and the languages (44) of the item.
        if (localFieldId == 0 && (fieldId == 0 || fieldId == 30 || fieldId == 44)) {
            // Field 0 stands for the whole item. Only it, the number (30) and the languages (44)
            // mark the row dirty; any other change answers false and sets no flag.
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // Reading and clearing the flags together under the lock means a change that arrives
            // during this pass sets fresh bits for a later pass instead of being cleared here.
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        CapturedTelvaViaViewModel item = this.item;
        if ((flags & 0x3L) != 0) {
            // getDisplayIndex is zero-based, so index 0 shows as card 1. With no item, the title
            // is cleared.
            String title = item == null ? null : item.getContext().getString(
                    R.string.captured_telvavia_list_telvavia_count_label_text, item.getDisplayIndex() + 1);
            titleText.setText(title);
            // Exactly one include is visible: single-select while no second language is set,
            // multiple-select once one is. With no item, the single-select include shows.
            boolean multiple = item != null && item.getSecondLanguage().isSet();
            languageBinding.getRoot().setVisibility(multiple ? View.GONE : View.VISIBLE);
            includedBinding.getRoot().setVisibility(multiple ? View.VISIBLE : View.GONE);
        }
        if ((flags & 0x1L) != 0) {
            // Only flag 0x1 passes the item down. A property change alone (0x2) does not set it on
            // the includes again.
            languageBinding.setItem(item);
            includedBinding.setItem(item);
        }
        // The includes' pending bindings run on every pass, even when this row had no flags of its
        // own.
        executeBindingsOn(languageBinding);
        executeBindingsOn(includedBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The row is pending if it has flags of its own or if either include still does.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return languageBinding.hasPendingBindings() || includedBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x1 rather than OR-ing it in, replacing any 0x2. The 0x1 pass already does
            // everything a 0x2 pass would.
            dirtyFlags = 0x1L;
        }
        // Also invalidates both includes, so the next pass rebinds them fully.
        languageBinding.invalidateAll();
        includedBinding.invalidateAll();
        requestRebind();
    }
}
