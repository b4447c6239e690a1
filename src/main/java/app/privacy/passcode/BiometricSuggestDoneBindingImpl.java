/*
 * Variable-free binding for the biometric done view with the same dirty-bit cycle as the
 * suggestion binding: invalidateAll marks it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reads it.
 */
package app.privacy.passcode;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import com.welrerio.R;

import androidx.databinding.DataBindingComponent;

public final class BiometricSuggestDoneBindingImpl extends BiometricSuggestDoneBindingBase {
    /**
     * Maps the title, message and enable view IDs to bound-view indexes 1 to 3; unlike the
     * suggestion binding, there is no disable entry.
     */
    public static final SparseIntArray viewIds;
    /**
     * Read and written only under this object's lock; 1 means pending and 0 means bound.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.titleText, 1);
        sparseIntArray.put(R.id.messageText, 2);
        sparseIntArray.put(R.id.enableButton, 3);
    }

    public BiometricSuggestDoneBindingImpl(DataBindingComponent _bindingComponent, View _root, AppCompatButton actionButton) {
        super(_bindingComponent, _root, actionButton);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i10, Object obj, int i11) {
        // With no observable fields, notifications never mark this binding dirty, and setVariable
        // below accepts any ID without storing it.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i10, Object obj) {
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }
}
