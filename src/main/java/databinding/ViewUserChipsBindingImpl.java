/*
 * Concrete chip binding with no variables, so its state is a single dirty flag. invalidateAll sets
 * the flag and requests a rebind. executeBindings only clears the flag and writes no view, and
 * hasPendingBindings reports whether the flag is set.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.welrerio.R;

/**
 * view_user_chips binds no variables; the views are filled in by the presenters that inflate it.
 */
public class ViewUserChipsBindingImpl extends ViewUserChipsBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.chipsLayout, 1);
        sViewsWithIds.put(R.id.textView, 2);
        sViewsWithIds.put(R.id.imageView, 3);
    }

    /**
     * Takes the value 1 after invalidateAll and 0 after executeBindings; every read and write here
     * holds this instance's lock.
     */
    public long mDirtyFlags;

    public ViewUserChipsBindingImpl(View root, ImageView imageView, TextView textView,
            DataBindingComponent component) {
        super(component, root, imageView, textView);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // The flag is set before the rebind request, so hasPendingBindings answers true until
        // executeBindings clears it.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids exist for this layout, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
