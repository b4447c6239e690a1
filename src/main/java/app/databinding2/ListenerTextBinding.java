/*
 * Binds a row with a label, a value, a separator and a click listener. setVariable() stores each
 * of four variables and sets its own bit. executeBindings() takes and clears the flags under the
 * lock and updates only the views whose bit, or the 0x10 refresh bit, is set. The constructor
 * neither maps nor clears view tags and does not call invalidateAll(). No view is updated until a
 * variable is set or invalidateAll() is called.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.toolbar.ViewExtensions;
import androidx.databinding.DataBindingComponent;

public final class ListenerTextBinding extends ClickableTextBinding  {

    /**
     * Bits: 0x1 secondary text, 0x2 primary text, 0x4 click listener, 0x8 flag, 0x10 refresh of
     * every view. Starts at 0 until invalidateAll() runs.
     */
    public long mDirtyFlags;

    /**
     * The caller supplies all five views, already found.
     */
    public ListenerTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull View separator, @NonNull ConstraintLayout rootLayout, @NonNull TextView valueText, @NonNull TextView labelText) {
        super(bindingComponent, root, separator, rootLayout, valueText, labelText
        );
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x10 is inside every mask tested in executeBindings(), so this bit alone updates all four
                // views.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 111, 120, 84 and 105 select the secondary text, the primary text, the listener and
        // the flag. A value of the wrong type throws ClassCastException.
        if (111 == variableId) {
            this.mSecondaryText = (String) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(111);
            requestRebind();
        }
        else if (120 == variableId) {
            this.mPrimaryText = (String) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(120);
            requestRebind();
        }
        else if (84 == variableId) {
            this.mClickListener = (View.OnClickListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(84);
            requestRebind();
        }
        else if (105 == variableId) {
            // The value is unboxed into a boolean field, so null for this id throws
            // NullPointerException.
            this.mFlag = (Boolean) variable;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(105);
            requestRebind();
        }
        else {
            // An unknown id changes no state and returns false.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and zeroed under the lock, so a concurrent setter sets a fresh
            // bit and is applied in a later pass.
            mDirtyFlags = 0;
        }
        String secondaryText = mSecondaryText;
        String primaryText = mPrimaryText;
        View.OnClickListener clickListener = mClickListener;
        boolean flag = mFlag;

        // Mask 0x18 means the flag bit or the refresh bit. For example, setting only the flag
        // leaves 0x8, so only the separator visibility changes.
        if ((dirtyFlags & 0x18L) != 0) {
            ViewExtensions.setVisible(this.separator, flag);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.rootLayout.setOnClickListener(clickListener);
        }
        // The secondary text goes to valueText under mask 0x11, and the primary text goes to
        // labelText under mask 0x12.
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, secondaryText);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, primaryText);
        }
    }
}
