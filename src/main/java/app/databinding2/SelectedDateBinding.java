/*
 * Binding for a selected date cell that holds a text view and a divider and binds no variables.
 * invalidateAll() and executeBindings() only set and clear a single pending bit.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welrerio.R;
import androidx.databinding.DataBindingComponent;

public final class SelectedDateBinding extends DayBinding  {

    /**
     * These views are located by id, each mapped to its slot: the selected background and the date
     * text.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.selectedBgView, 1);
        sViewsWithIds.put(R.id.dateTextView, 2);
    }

    /**
     * Starts at 0. invalidateAll() sets 0x1 and executeBindings() clears it, so hasPendingBindings() reports pending work only in between.
     */
    public long dirtyFlags;

    /**
     * The views are supplied ready-made. The constructor does not call invalidateAll(), so
     * dirtyFlags starts at 0.
     */
    public SelectedDateBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull TextView textView, @NonNull View divider) {
        super(bindingComponent, root, textView, divider
        );
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is reported as set, but nothing is stored and no rebind is requested.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The only work in a pass is clearing the pending bit, so hasPendingBindings() returns
        // false afterwards.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
