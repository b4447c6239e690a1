package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.welrerio.R;

import w5.DataBindingComponent;

public final class TitleBinding extends app.binding3.TitleBindingBase  {
    public static final SparseIntArray titleIdMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        titleIdMap.put(R.id.titleText, 1);
    }

    public TitleBinding(DataBindingComponent bindingComponent, View root, TextView titleText) {
        super(bindingComponent, root, titleText);
    }

    @Override
    public final void E() {
        synchronized(this) {
                // Marks the binding dirty under the lock, so z() reports pending work until t()
                // resets the flags.
                dirtyFlags = 1;
        }
        Z();
    }

    @Override
    public final boolean z() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean V(int localFieldId, int index, Object obj) {
        return false;
    }

    @Override
    public final boolean m0(int variableId, Object variable) {
        // Accepts every variable id, so no variable set on this binding is ever rejected.
        return true;
    }

    @Override
    public final void t() {
        synchronized(this) {
                // Cleared under the same lock that E() and z() use.
                dirtyFlags = 0;
        }
    }
}
