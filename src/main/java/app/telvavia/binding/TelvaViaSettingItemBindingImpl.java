/*
 * Binds a list item that holds a confirmation text and an included contact-settings layout. The
 * item is forwarded to the nested ContactSettingBinding, and the count becomes a plural string.
 * Both go through mDirtyFlags, where 0x1 is the item, 0x8 is the count and 0x10 comes from
 * invalidateAll. Every executeBindings pass ends by flushing the nested binding, and invalidateAll
 * and hasPendingBindings also reach into it.
 */
package app.telvavia.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrerio.R;
import com.welrerio.feature.cyletix.CapturedTelvaViaSettingActivity;

import app.capture.setting.CaptureViewModel;

import androidx.databinding.ViewDataBinding;

public final class TelvaViaSettingItemBindingImpl extends TelvaViaSettingItemBinding {

    /**
     * There are three binding slots. Slot 0, the root, includes one layout whose binding lands in
     * slot 2 and is cast to ContactSettingBinding below.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    static {
        String[] layoutNames = {"item_captured_biz_card_info_setting"};
        sIncludes.setIncludes(0, layoutNames, new int[] {2}, new int[] {R.layout.item_captured_biz_card_info_setting});
    }
    public final TextView mboundView1;
    /**
     * Starts with every bit set. invalidateAll() in the constructor replaces it with 0x10.
     */
    public long mDirtyFlags = -1L;

    public TelvaViaSettingItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, null));
    }

    private TelvaViaSettingItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (ContactSettingBinding) bindings[2]
        );

        // setContainedBinding makes rebind requests from the nested binding go through this one.
        if (includedBinding != null) {
            setContainedBinding(includedBinding);
        }
        ((LinearLayout) bindings[0]).setTag(null);

        this.mboundView1 = (TextView) bindings[1];
        mboundView1.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // 21 only stores viewModel. It sets no dirty bit, so executeBindings() does not react to it. 20 is item
        // and 109 is count.
        if (21 == variableId) {
            viewModel = (CaptureViewModel) value;
        }
        else if (20 == variableId) {
            setItem((CaptureViewModel) value);
        }
        else if (109 == variableId) {
            setCount((Integer) value);
        }
        else {
            return false;
        }
        return true;
    }

    @Override
    public final void setItem(CaptureViewModel Item) {
        // Only fieldId 0 sets a bit here. Single-property changes reach the nested binding through
        // its own registration of the same item.
        updateRegistration(0, Item);
        this.item = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }

        notifyPropertyChanged(20);
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItem((CaptureViewModel) object, fieldId);
            case 1:
                return onChangeIncludedBinding((ContactSettingBinding) object, fieldId);

        }
        return false;
    }

    private boolean onChangeItem(CaptureViewModel item, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeIncludedBinding(ContactSettingBinding binding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        CaptureViewModel Item = this.item;
        Integer count = this.count;
        // itemDirty matches 0x1 or 0x10 and countDirty matches 0x8 or 0x10, so the first pass
        // after invalidateAll both forwards the item and formats the count.
        long itemDirty = 0x11L & dirtyFlags;
        long countDirty = dirtyFlags & 0x18L;
        String confirmText;

        if (countDirty != 0) {
            // count is unboxed here, so it must be non-null whenever 0x8 or 0x10 is set. Worked
            // example: a count of 3 selects the plural form for quantity 3 in the current locale
            // and formats 3 into it.
            mboundView1.getResources().getQuantityString(R.plurals.captured_telvavia_setting_confirm_registration_text, count.intValue(), count);
            confirmText = mboundView1.getResources().getQuantityString(R.plurals.captured_telvavia_setting_confirm_registration_text, count.intValue(), count);
        } else {
            confirmText = null;
        }
        if (itemDirty != 0) {
            // A null item is forwarded as well, which resets the nested binding's views on its
            // next pass.
            this.includedBinding.setItem(Item);
        }
        if (countDirty != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, confirmText);
        }
        // Runs the nested binding's pending work within this pass, so its views update together
        // with this item's text.
        executeBindingsOn(includedBinding);
    }

    @Override
    public final void setActivity(CapturedTelvaViaSettingActivity Activity) {
    }

    @Override
    public final void setCount(Integer Count) {
        // Integer is not observable, so unlike setItem there is no registration, and bit 0x8 is
        // the only trigger.
        this.count = Count;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }

        notifyPropertyChanged(109);
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding also counts, because executeBindings flushes it.
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // The nested binding is invalidated too, so the next pass rebinds all of its views as well
        // as this item's.
        includedBinding.invalidateAll();
        requestRebind();
    }
}
