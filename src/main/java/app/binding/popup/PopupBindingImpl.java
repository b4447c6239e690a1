/*
 * Binding with no variables: its single dirty bit is set by invalidateAll, reported by
 * hasPendingBindings and cleared by executeBindings, each under the instance lock, and
 * executeBindings updates no view.
 */
package app.binding.popup;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import com.welrerio.R;

public final class PopupBindingImpl extends PopupBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        // Five view ids take indices 1 to 5; only closeButton is also kept as a field, in
        // PopupBinding.
        sViewsWithIds.put(R.id.headerTextView, 1);
        sViewsWithIds.put(R.id.redLineView, 2);
        sViewsWithIds.put(R.id.descriptionTextView, 3);
        sViewsWithIds.put(R.id.homeUpdatedImageView, 4);
        sViewsWithIds.put(R.id.closeButton, 5);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Any id is accepted and its value dropped.
        return true;
    }

    public PopupBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Button button) {
        super(dataBindingComponent, view, button);
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // No fields are observed, so this never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
