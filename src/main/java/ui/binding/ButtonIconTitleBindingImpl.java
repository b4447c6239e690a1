/*
 * Concrete ButtonBinding that holds no variables and sets no view properties. dirtyFlags is its
 * only state: invalidateAll() sets it to 1 and requests a rebind, executeBindings() clears it to
 * 0, and hasPendingBindings() reports whether it is nonzero. Every access to the flag is
 * synchronized on the instance.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import com.welrerio.R;

import androidx.databinding.DataBindingComponent;

public final class ButtonIconTitleBindingImpl extends ButtonBinding {

    /**
     * Maps the icon, title, message and retry view ids to indexes 1 to 4, filled once when the
     * class loads.
     */
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();

    static {
        viewIdIndexes.put(R.id.icon, 1);
        viewIdIndexes.put(R.id.title, 2);
        viewIdIndexes.put(R.id.message, 3);
        viewIdIndexes.put(R.id.retry, 4);
    }

    public long dirtyFlags;

    public ButtonIconTitleBindingImpl(DataBindingComponent component, View view, AppCompatButton button) {
        super(component, view, button);
    }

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
        synchronized (this) {
            if (dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }
}
