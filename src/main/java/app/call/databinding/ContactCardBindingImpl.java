/*
 * Turns three booleans (editing, checked and selected) into visibility changes on the card's
 * views. Each setter stores its value, sets one dirty bit and requests a rebind. executeBindings
 * later takes and clears the dirty mask under the lock, then updates only the view groups whose
 * bit, or the rebind-all bit 8, is set. The constructor resolves 15 view slots through mapBindings
 * and starts with every group dirty.
 */
package app.call.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welrerio.R;

public final class ContactCardBindingImpl extends ContactCardBindingBase {
    /**
     * Maps five view ids to slots 10 to 14 of the mapBindings array. mapBindings fills the
     * remaining slots from the layout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Guarded by this object's lock. The constructor sets it to -1, then invalidateAll replaces
     * that with 8.
     */
    public long mDirtyFlags;
    public final ImageView mboundView1;
    public final ImageView mboundView2;
    public final ImageView mboundView5;
    public final ImageView mboundView6;

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sViewsWithIds.put(R.id.userIcon, 10);
        sViewsWithIds.put(R.id.userName, 11);
        sViewsWithIds.put(R.id.departmentName, 12);
        sViewsWithIds.put(R.id.chronometer, 13);
        sViewsWithIds.put(R.id.label, 14);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing the mask in one locked step lets a setter that runs during the
            // bind mark a dirty bit for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        boolean editing = this.editing;
        boolean checked = this.checked;
        boolean selected = this.selected;
        // Dirty bits: 1 editing, 2 checked, 4 selected, 8 rebind everything.
        long editingDirty = dirtyFlags & 9L;
        // Both locals start at 0, which equals View.VISIBLE, but they reach a view only when the
        // same mask is set, so the default is never applied.
        int editingVisibility = 0;
        int notEditingVisibility = 0;
        if (editingDirty != 0L) {
            if (editingDirty != 0L) {
                dirtyFlags |= editing ? 2560L : 1280L;
            }
            // The two values in each pair are always
            // opposite.
            editingVisibility = editing ? View.VISIBLE : View.GONE;
            notEditingVisibility = editing ? View.GONE : View.VISIBLE;
        }
        long checkedDirty = dirtyFlags & 10L;
        int checkedVisibility = 0;
        int notCheckedVisibility = 0;
        if (checkedDirty != 0L) {
            if (checkedDirty != 0L) {
                dirtyFlags |= !checked ? 131072L : 65536L;
            }
            if ((dirtyFlags & 10L) != 0L) {
                dirtyFlags |= checked ? 40960L : 20480L;
            }
            // Worked case: setChecked(true) gives mask 2. imageStart and bottomIcon become
            // VISIBLE, while imageEnd, topLayout and bottomLayout become GONE.
            notCheckedVisibility = checked ? View.GONE : View.VISIBLE;
            checkedVisibility = checked ? View.VISIBLE : View.GONE;
        }
        long selectedDirty = dirtyFlags & 12L;
        int selectedVisibility = 0;
        int notSelectedVisibility = 0;
        if (selectedDirty != 0L) {
            if (selectedDirty != 0L) {
                dirtyFlags |= selected ? 160L : 80L;
            }
            selectedVisibility = selected ? View.VISIBLE : View.GONE;
            notSelectedVisibility = selected ? View.GONE : View.VISIBLE;
        }
        // The bits ORed into dirtyFlags above all lie above bit 3, so masks 10, 12 and 9 test the
        // same as they did earlier.
        if ((dirtyFlags & 10L) != 0L) {
            this.imageStart.setVisibility(checkedVisibility);
            this.imageEnd.setVisibility(notCheckedVisibility);
            this.topLayout.setVisibility(notCheckedVisibility);
            this.bottomIcon.setVisibility(checkedVisibility);
            this.bottomLayout.setVisibility(notCheckedVisibility);
        }
        if ((dirtyFlags & 12L) != 0L) {
            // mboundView1 and mboundView2 hold slots 2 and 3; one is shown and the other hidden
            // according to selected.
            this.mboundView1.setVisibility(selectedVisibility);
            this.mboundView2.setVisibility(notSelectedVisibility);
        }
        if ((dirtyFlags & 9L) != 0L) {
            this.mboundView5.setVisibility(editingVisibility);
            this.mboundView6.setVisibility(notEditingVisibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    public ContactCardBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 15, null, sViewsWithIds));
    }

    private ContactCardBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slots 8, 13, 12, 7, 14, 4, 9, 1, 10 and 11 map in order to imageStart, chronometer,
        // departmentName, imageEnd, label, topLayout, bottomIcon, bottomLayout, userIcon and
        // userName.
        super(dataBindingComponent, view, (ImageView) objArr[8], (Chronometer) objArr[13], (TextView) objArr[12], (ImageView) objArr[7], (TextView) objArr[14], (RelativeLayout) objArr[4], (ImageView) objArr[9], (RelativeLayout) objArr[1], (ImageView) objArr[10], (TextView) objArr[11]);
        this.mDirtyFlags = -1L;
        this.imageStart.setTag(null);
        this.imageEnd.setTag(null);
        ((FrameLayout) objArr[0]).setTag(null);
        ImageView imageView = (ImageView) objArr[2];
        this.mboundView1 = imageView;
        imageView.setTag(null);
        ImageView imageView2 = (ImageView) objArr[3];
        this.mboundView2 = imageView2;
        imageView2.setTag(null);
        ImageView imageView3 = (ImageView) objArr[5];
        this.mboundView5 = imageView3;
        imageView3.setTag(null);
        ImageView imageView4 = (ImageView) objArr[6];
        this.mboundView6 = imageView4;
        imageView4.setTag(null);
        this.topLayout.setTag(null);
        this.bottomIcon.setTag(null);
        this.bottomLayout.setTag(null);
        setRootTag(view);
        // Sets the rebind-all bit, so the first pass applies all three booleans. Each is false by
        // default, which shows the not-checked, not-selected and not-editing views.
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Ids 64, 55 and 67 select editing, checked and selected; any other id returns false. A
        // null Boolean throws when unboxed.
        if (64 == variableId) {
            setEditing((Boolean) variable);
        } else if (55 == variableId) {
            setChecked((Boolean) variable);
        } else if (67 != variableId) {
            return false;
        } else {
            setSelected((Boolean) variable);
        }
        return true;
    }

    @Override
    public final void setChecked(boolean checked) {
        this.checked = checked;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public final void setEditing(boolean editing) {
        this.editing = editing;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    public final void setSelected(boolean selected) {
        this.selected = selected;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }
}
