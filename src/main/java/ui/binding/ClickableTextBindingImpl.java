package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.welrerio.R;

import androidx.databinding.DataBindingComponent;

/**
 * R.id.title is the only entry, and its index is 2.
 */
public final class ClickableTextBindingImpl extends ClickableTextBinding {

    public static final SparseIntArray viewIdIndexes = new SparseIntArray();

    static {
        viewIdIndexes.put(R.id.title, 2);
    }

    public long dirtyFlags;

    public ClickableTextBindingImpl(DataBindingComponent component, View view, TextView textView) {
        super(component, view, textView);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Value 2 is set only here. Because executeBindings() masks with 3, this alone makes executeBindings() re-apply
            // the current listener, even a null one.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean executed;
        // Only variable id 89 is consumed. Any other id returns false and changes nothing. A value
        // that is not an OnClickListener throws ClassCastException before any state changes.
        if (89 == variableId) {
            setClickListener((View.OnClickListener) variable);
            executed = true;
        } else {
            executed = false;
        }
        return executed;
    }

    @Override
    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        // Bit 1 marks the listener as changed. It is ORed in so a pending bit 2 from invalidateAll() survives:
        // 2 | 1 = 3.
        synchronized(this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(89);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        View.OnClickListener clickListener;

        // Snapshot and clear under the lock, then apply outside it. A setter that runs after the
        // snapshot sets its bit again, so the next executeBindings() picks it up.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        clickListener = this.clickListener;
        // Mask 3 covers both bits: 1 from setClickListener and 2 from invalidateAll(). A null listener removes
        // any click handler from textView.
        if ((dirtyFlags & 3L) != 0) {
            textView.setOnClickListener(clickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }
}
