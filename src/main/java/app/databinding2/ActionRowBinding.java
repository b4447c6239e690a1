package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import imageutil.ImageTintKt;
import com.welrerio.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds one checked flag to a row. When checked, the row is clickable and the icon and label use
 * blue_action. Otherwise it is not clickable and both use gray_state_disabled.
 */
public final class ActionRowBinding extends ToggleBaseBinding  {

    // views
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView label;

    /**
     * The constructor's invalidateAll() call replaces -1 with 0x2, so a new binding starts with only the
     * refresh bit set. Bit 0x1 marks a changed checked state.
     */
    public long dirtyFlags = -1L;
    
    
    public ActionRowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the number of bound views: position 0 container, 1 icon, 2 label.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    // bindings holds the views found under root, indexed by their binding position
    private ActionRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.icon = (ImageView) bindings[1];
        this.icon.setTag(null);
        this.label = (TextView) bindings[2];
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // This assigns instead of OR-ing, so a pending 0x1 is dropped. 0x2 alone still
                // makes executeBindings() update every view.
                dirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only id 39 is handled, and the value is unboxed, so it must be a non-null Boolean. Any
        // other id returns false.
        if (39 == variableId) {
            setChecked((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setChecked(boolean isChecked) {
        // The field is written before the dirty bit is set under the lock, so a executeBindings() that sees the
        // bit also reads the new value.
        this.isChecked = isChecked;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and cleared under the lock. A bit set during this pass is kept for
            // the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean isChecked = this.isChecked;
        int labelAndroidColorTernaryBlueActionGrayStateDisabled = 0;
        int fromColorResToColorIntColorResGrayStateDisabled = 0;

        // Either the checked state changed (0x1) or a full refresh was asked for (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
            if (isChecked) {
                dirtyFlags |= 0x28L;
            }
            else {
                dirtyFlags |= 0x14L;
            }

            if (isChecked) {
                labelAndroidColorTernaryBlueActionGrayStateDisabled = ViewDataBinding.getColorFromResource(this.label, R.color.blue_action);
            }
            else {
                labelAndroidColorTernaryBlueActionGrayStateDisabled = ViewDataBinding.getColorFromResource(this.label, R.color.gray_state_disabled);
            }

            if (isChecked) {
                fromColorResToColorIntColorResGrayStateDisabled = ViewDataBinding.getColorFromResource(this.icon, R.color.blue_action);
            }
            else {
                fromColorResToColorIntColorResGrayStateDisabled = ViewDataBinding.getColorFromResource(this.icon, R.color.gray_state_disabled);
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            this.container.setClickable(isChecked);
            ImageTintKt.setTint(this.icon, fromColorResToColorIntColorResGrayStateDisabled);
            this.label.setTextColor(labelAndroidColorTernaryBlueActionGrayStateDisabled);
        }
    }
}
