package app.persondetail.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.welrerio.R;

/**
 * No variables and no observed fields, so a binding pass only clears the flags.
 */
public final class RecyclerBindingImpl extends RecyclerBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // recyclerView is found by id into slot 1.
        sViewsWithIds.put(R.ViewIds.recyclerView, 1);
    }

    public RecyclerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, RecyclerView recyclerView) {
        super(bindingComponent, root, recyclerView);
    }
    public long dirtyFlags;

    @Override
    public void E() {
        synchronized(this) {
            // 0x1 is the only flag this binding uses. E() sets it and t() clears it.
            dirtyFlags = 0x1L;
        }
        Z();
    }

    @Override
    public boolean z() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean V(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public boolean m0(int variableId, Object variable)  {
        // No variables are declared, so every id is reported as accepted and nothing is stored.
        return true;
    }

    @Override
    public void t() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
