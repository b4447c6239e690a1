/*
 * Binding for the biometric suggestion view that holds no variables: invalidateAll sets a single
 * dirty bit and requests a rebind, executeBindings only clears it, and hasPendingBindings reports
 * whether it is still set.
 */
package app.privacy.passcode;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;

import com.welrerio.R;

import androidx.databinding.DataBindingComponent;

public final class BiometricSuggestBindingImpl extends BiometricSuggestBindingBase {
    /**
     * Maps the title, message, enable and disable view IDs to bound-view indexes 1 to 4.
     */
    public static final SparseIntArray viewIds;
    /**
     * Accessed only under this object's lock; 1 means a rebind is pending and 0 means bindings are
     * current.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.titleText, 1);
        sparseIntArray.put(R.id.messageText, 2);
        sparseIntArray.put(R.id.enableButton, 3);
        sparseIntArray.put(R.id.disableButton, 4);
    }

    public BiometricSuggestBindingImpl(DataBindingComponent _bindingComponent, View _root, FrameLayout buttonLayout, AppCompatButton actionButton) {
        super(_bindingComponent, _root, buttonLayout, actionButton);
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
        // With no observable fields, every change notification is ignored.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i10, Object obj) {
        // Reports any variable ID as handled without storing the value, so a caller setting any
        // variable sees success.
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
