/*
 * A concrete notification row binding with no variables. mDirtyFlags is its only state:
 * invalidateAll raises it to one, executeBindings clears it, and hasPendingBindings reports
 * whether it is nonzero.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.welrerio.R;

public final class NotificationItemBindingImpl extends NotificationItemBinding {
    /**
     * Lists five view ids with slots one to five, including a setting button that this binding has
     * no field for.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.notification_welrerio_icon, 1);
        sViewsWithIds.put(R.id.date, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.setting_button, 4);
        sViewsWithIds.put(R.id.telvaViaImage, 5);
    }

    public NotificationItemBindingImpl(View root, ImageView notificationIcon, ImageView telvaViaImage, TextView date, TextView title, DataBindingComponent bindingComponent) {
        // Arguments are forwarded in the parent's order, with root first and the component last.
        super(root, notificationIcon, telvaViaImage, date, title, bindingComponent);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // requestRebind schedules executeBindings, which only resets this flag.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for every id without storing anything.
        return true;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With nothing to evaluate, executing only marks the binding clean.
            this.mDirtyFlags = 0;
        }
    }
}
