/*
 * Binds a renewal news feed item on top of RenewalTelvaViaBaseBinding, which holds the image,
 * date, title and message button views. There are no variables or observed fields, so only a dirty
 * flag is kept. invalidateAll sets it and schedules a rebind, executeBindings resets it without
 * writing to views, and hasPendingBindings reports it. Each access is synchronized on this object.
 */
package feature.news.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrerio.R;

import androidx.databinding.DataBindingComponent;

public final class ItemFeedRenewalTelvaViaNewsBinding extends RenewalTelvaViaBaseBinding {
    // Layout view ids mapped to their binding indices.
    public static final SparseIntArray sViewIds;
    /**
     * Only 1 (pending) or 0 (clean) is ever stored here.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewIds = sparseIntArray;
        // labelRenewalTelvaViaNews gets an index but has no field in the base binding.
        sparseIntArray.put(R.id.labelRenewalTelvaViaNews, 1);
        sparseIntArray.put(R.id.dateText, 2);
        sparseIntArray.put(R.id.titleText, 3);
        sparseIntArray.put(R.id.telvaViaImage, 4);
        sparseIntArray.put(R.id.messageButton, 5);
    }

    public ItemFeedRenewalTelvaViaNewsBinding(DataBindingComponent bindingComponent, View view, ImageView imageView, TextView textView, LinearLayout linearLayout, TextView textView2) {
        // The base constructor receives the views in the same order they arrive here.
        super(bindingComponent, view, imageView, textView, linearLayout, textView2);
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
        // Never asks for a rebind, since no observables are registered.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as handled, though nothing is kept.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Marks the binding clean; no view is written.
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
