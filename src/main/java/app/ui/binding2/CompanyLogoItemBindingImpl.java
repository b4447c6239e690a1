/*
 * A concrete list item binding with no variables or expressions. The mDirtyFlags field is its only
 * state. invalidateAll sets it to one, executeBindings resets it to zero, and hasPendingBindings
 * reads it under the same lock.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.welrerio.R;
import com.welrerio.view.util.CompanyLogoImageView;

public final class CompanyLogoItemBindingImpl extends CompanyLogoItemBinding {
    /**
     * Maps four view ids to slots one to four, and the container has no slot here.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.companyLogoImage, 1);
        sViewsWithIds.put(R.id.setting_button, 2);
        sViewsWithIds.put(R.id.date, 3);
        sViewsWithIds.put(R.id.title, 4);
    }

    public CompanyLogoItemBindingImpl(DataBindingComponent bindingComponent, View root, CompanyLogoImageView logoImage, ConstraintLayout container, TextView date, ImageView settingButton, TextView title) {
        super(bindingComponent, root, logoImage, container, date, settingButton, title);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Setting the single bit and calling requestRebind schedules executeBindings through
            // the framework.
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
        // Reports every id as handled without storing the value, so views stay as they are.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only the flag is cleared, because no bound expressions exist to apply.
            this.mDirtyFlags = 0;
        }
    }
}
