/*
 * Binding for a company news card that hands eight views to NewsItemBinding2, including body text,
 * an image and a follow area. Rebinding is tracked by one dirty bit. invalidateAll sets it to 0x1
 * and calls requestRebind, and hasPendingBindings reads it under the lock. executeBindings clears
 * it without touching any view.
 */
package newsfeed.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.welrerio.R;

public final class CompanyNewsItemBinding extends NewsItemBinding2 {

    /**
     * Maps layout view ids to indices 1 to 12; the guideline, label and followedCompanyText ids
     * are indexed but have no field.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
    /**
     * Written and read only inside synchronized (this), so invalidateAll and hasPendingBindings
     * never see a half-updated value.
     */
    public long mDirtyFlags;

    static {
        sViewIds.put(R.id.followedCompanyTextArea, 1);
        sViewIds.put(R.id.followedCompanyText, 2);
        sViewIds.put(R.id.guidelineStart, 3);
        sViewIds.put(R.id.guideLineEnd, 4);
        sViewIds.put(R.id.labelCompanyNews, 5);
        sViewIds.put(R.id.dateText, 6);
        sViewIds.put(R.id.companyNameText, 7);
        sViewIds.put(R.id.titleText, 8);
        sViewIds.put(R.id.buttonMore, 9);
        sViewIds.put(R.id.body, 10);
        sViewIds.put(R.id.ogpImage, 11);
        sViewIds.put(R.id.messageButton, 12);
    }

    public CompanyNewsItemBinding(androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            TextView bodyText,
            ImageView moreButton,
            TextView companyNameText,
            TextView dateText,
            LinearLayout followedCompanyTextArea,
            LinearLayout messageButton,
            ShapeableImageView ogpImage,
            TextView titleText) {
        super(bindingComponent, root, bodyText, moreButton, companyNameText, dateText,
                followedCompanyTextArea, messageButton, ogpImage, titleText);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true without storing the value, so no variable ever reaches the views.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field id, so onFieldChange never requests a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
