/*
 * Concrete company attendee row binding that binds no data. A six-entry view id map and one dirty
 * bit are all it adds to CompanyAttendeeBaseBinding.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.welrerio.R;

/**
 * Item binding with no variables. Its single dirty bit (1) is set only by invalidateAll() and cleared by executeBindings(),
 * so hasPendingBindings() is true only between those two calls.
 */
public final class CompanyAttendeeBinding extends CompanyAttendeeBaseBinding {
    /**
     * Six view ids with indices 1 to 6. Ids such as dummyCompanyNameText and
     * obvaTecNameTextContainer have no field in the base class.
     */
    public static final SparseIntArray viewIdMap;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.companyIcon, 1);
        sparseIntArray.put(R.id.companyNameText, 2);
        sparseIntArray.put(R.id.dummyCompanyNameText, 3);
        sparseIntArray.put(R.id.telvaViaIcon, 4);
        sparseIntArray.put(R.id.obvaTecNameTextContainer, 5);
        sparseIntArray.put(R.id.dummyObvaTecNameText, 6);
    }

    public CompanyAttendeeBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, ImageView imageView, TextView textView, FlexboxLayout flexboxLayout) {
        super(dataBindingComponent, view, imageView, textView, flexboxLayout);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 1 replaces any earlier value. Since it is the only bit, this has the same
            // effect as OR-ing it in.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so every change is reported as unhandled.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object obj) {
        // Returns true for any id and keeps nothing.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No views to update; clearing the bit ends the pending state.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }
}
