package app.binding.message;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.welrerio.R;

public final class TelvaViaItemBindingImpl extends TelvaViaItemBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        // Ids take indices 1 to 4. Because put overwrites a repeated key, each id must appear
        // once.
        sViewsWithIds.put(R.id.telvaViaNameText, 1);
        sViewsWithIds.put(R.id.companyNameText, 2);
        sViewsWithIds.put(R.id.departmentTitleText, 3);
        sViewsWithIds.put(R.id.telvaViaImage, 4);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // When this binding is MessageInputBindingImpl's telvaViaItem, that parent's E calls
            // this E.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The parent MessageInputBindingImpl also reports dirty when this returns true.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        return true;
    }

    public TelvaViaItemBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View view, ImageView imageView, TextView textView, TextView textView2, TextView textView3, ConstraintLayout constraintLayout) {
        super(dataBindingComponent, view, imageView, textView, textView2, textView3, constraintLayout);
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // Nothing is observed, so every change notice is refused.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
