/*
 * Concrete IconTitleValueBinding that sets none of its views and keeps only a dirty flag.
 * invalidateAll() marks it 1 and asks for a rebind, executeBindings() resets it to 0 without
 * touching icon, title or value, and hasPendingBindings() tests it for nonzero. All three are
 * synchronized on this instance.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.welrerio.R;

import androidx.databinding.DataBindingComponent;

public final class IconTitleValueBindingImpl extends IconTitleValueBinding {

    /**
     * Maps the icon, title and value view ids to indexes 1 to 3 when the class loads.
     */
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();

    static {
        viewIdIndexes.put(R.id.icon, 1);
        viewIdIndexes.put(R.id.title, 2);
        viewIdIndexes.put(R.id.value, 3);
    }

    public long dirtyFlags;

    public IconTitleValueBindingImpl(DataBindingComponent component, View view, ConstraintLayout root,
                                     ImageView icon, TextView title, TextView value) {
        super(component, view, root, icon, title, value);
    }

    /**
     * Assigns rather than ORs the flags. hasPendingBindings() then returns true until executeBindings() clears them.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Stores nothing and reports success for any id, including unknown ones.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // The lock makes a flag written by another thread's invalidateAll() visible here.
        synchronized (this) {
            if (dirtyFlags == 0) {
                return false;
            }
        }

        return true;
    }
}
