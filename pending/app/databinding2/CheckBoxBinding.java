package app.databinding2;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import w5.e_2;
import w5.m_2;

/**
 * Binds text, a checked state and a click listener to a check box inside a clickable root layout.
 */
public final class CheckBoxBinding extends CheckableBinding {

    // views
    @NonNull
    public final CheckBox checkBox;

    /**
     * Bits: 0x1 text, 0x2 checked, 0x4 listener, 0x8 refresh all. The constructor's E() replaces
     * -1 with 0x8.
     */
    public long mDirtyFlags = -1L;


    public CheckBoxBinding(@NonNull e_2 bindingComponent, @NonNull View root) {
        // Two bound views: position 0 root layout, 1 check box.
        this(bindingComponent, root, m_2.R(bindingComponent, root, 2, null, null));
    }

    // bindings holds the views found under root, indexed by their binding position
    private CheckBoxBinding(e_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (ConstraintLayout) bindings[0]
        );
        this.root.setTag(null);
        this.checkBox = (CheckBox) bindings[1];
        this.checkBox.setTag(null);
        j0(root);
        E();
    }

    @Override
    public void E() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        Z();
    }

    @Override
    public boolean z() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean m0(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids: 120 text, 56 checked, 83 listener. Any other id returns false and changes nothing.
        if (120 == variableId) {
            this.mText = (String) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            m(120);
            Z();
        } else if (56 == variableId) {
            // The value is unboxed, so id 56 needs a non-null Boolean.
            this.mChecked = (Boolean) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            m(56);
            Z();
        } else if (83 == variableId) {
            this.mClickListener = (View.OnClickListener) variable;
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            m(83);
            Z();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean V(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public void t() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String text = mText;
        boolean checked = mChecked;
        View.OnClickListener clickListener = mClickListener;

        // 0xc is listener bit 0x4 plus refresh bit 0x8. The masks 0xa and 0x9 pair the checked and
        // text bits with refresh in the same way.
        if ((dirtyFlags & 0xcL) != 0) {
            // The listener is set on the root layout, not on the check box.
            this.root.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // only touch the box when its state differs, so no change event fires needlessly
            if (this.checkBox.isChecked() != checked) {
                this.checkBox.setChecked(checked);
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            x5.a_2.a(this.checkBox, text);
        }
    }
}
