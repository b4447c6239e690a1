/*
 * Binds a checkbox row. setVariable() takes the label text, the checked state and a click
 * listener, and each sets its own bit. executeBindings() takes and clears the flags under the lock
 * and applies every value whose bit, or the refresh bit 0x8, is set. The listener is attached to
 * the surrounding ConstraintLayout and not to the CheckBox.
 */
package app.databinding2;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class CheckBoxBinding extends CheckableBinding {

    // views
    @NonNull
    public final CheckBox checkBox;

    /**
     * Bits: 0x1 text, 0x2 checked, 0x4 listener, 0x8 refresh all. The constructor's invalidateAll() replaces
     * -1 with 0x8.
     */
    public long mDirtyFlags = -1L;


    public CheckBoxBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The two slots are 0 for the root ConstraintLayout and 1 for the CheckBox.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    // bindings holds the views found under root, indexed by their binding position
    private CheckBoxBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (ConstraintLayout) bindings[0]
        );
        this.root.setTag(null);
        this.checkBox = (CheckBox) bindings[1];
        this.checkBox.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 120, 56 and 83 select the text, the checked state and the listener. Each branch
        // stores the value, marks its bit, notifies callbacks and schedules a rebind.
        if (120 == variableId) {
            this.mText = (String) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(120);
            requestRebind();
        } else if (56 == variableId) {
            // The value is unboxed into a boolean field, so passing null for this id throws
            // NullPointerException.
            this.mChecked = (Boolean) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(56);
            requestRebind();
        } else if (83 == variableId) {
            this.mClickListener = (View.OnClickListener) variable;
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(83);
            requestRebind();
        } else {
            // An unknown id changes nothing and returns false.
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing under the lock means a value set during this pass is picked up
            // by a later one.
            mDirtyFlags = 0;
        }
        String text = mText;
        boolean checked = mChecked;
        View.OnClickListener clickListener = mClickListener;

        // The masks 0xc, 0xa and 0x9 combine the refresh bit with the listener, checked and text
        // bits. For example, flags of 0x2 update only the checked state.
        if ((dirtyFlags & 0xcL) != 0) {
            this.root.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // only touch the box when its state differs, so no change event fires needlessly
            if (this.checkBox.isChecked() != checked) {
                this.checkBox.setChecked(checked);
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The text is set on the CheckBox itself, which shows it as the box's label.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkBox, text);
        }
    }
}
