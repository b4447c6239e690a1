/*
 * Binds a company news feed item on top of CompanyNewsBaseBinding, which holds the views. With no
 * layout variables and no observed fields, state is a single dirty flag guarded by this object's
 * monitor. invalidateAll raises the flag and requests a rebind, executeBindings lowers it without
 * writing to views, and hasPendingBindings is true only between those two calls.
 */
package feature.news.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.welrerio.R;

import androidx.databinding.DataBindingComponent;

public final class ItemFeedCompanyNewsBinding extends CompanyNewsBaseBinding {
    // Layout view ids mapped to their binding indices.
    public static final SparseIntArray sViewIds;
    /**
     * 1 after invalidateAll, 0 after executeBindings; no other values are written.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewIds = sparseIntArray;
        // labelCompanyNews is indexed but has no field in the base binding.
        sparseIntArray.put(R.id.labelCompanyNews, 1);
        sparseIntArray.put(R.id.dateText, 2);
        sparseIntArray.put(R.id.titleText, 3);
        sparseIntArray.put(R.id.companyNameText, 4);
        sparseIntArray.put(R.id.body, 5);
        sparseIntArray.put(R.id.ogpImage, 6);
        sparseIntArray.put(R.id.messageButton, 7);
    }

    public ItemFeedCompanyNewsBinding(DataBindingComponent bindingComponent, View view, TextView textView, TextView textView2, TextView textView3, LinearLayout linearLayout, ShapeableImageView shapeableImageView, TextView textView4) {
        // Arguments reach the base constructor unchanged and in the same order.
        super(bindingComponent, view, textView, textView2, textView3, linearLayout, shapeableImageView, textView4);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so this never requests a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without keeping the value.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole binding pass.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }
}
