/*
 * Concrete TextBinding that binds no variables and never writes its text view. dirtyFlags is 1
 * after invalidateAll() and 0 after executeBindings(), and hasPendingBindings() reports it. Each
 * access is synchronized on the instance, while requestRebind() runs after the lock is released.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.welrerio.R;

import androidx.databinding.DataBindingComponent;

public final class TitleTextBindingImpl extends TextBinding {

    /**
     * Maps the title text view id to index 1 once at class load.
     */
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();

    static {
        viewIdIndexes.put(R.id.titleText, 1);
    }

    public long dirtyFlags;

    public TitleTextBindingImpl(DataBindingComponent bindingComponent, View view, TextView textView) {
        super(bindingComponent, view, textView);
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
        // Accepts any id and keeps nothing.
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
