package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welrerio.R;
import w5.e_2;

public final class WarningBinding extends ThreeTextBinding  {

    /**
     * Four view ids mapped to binding positions 1 to 4.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.warningTextView, 1);
        sViewsWithIds.put(R.id.pleaseReferHelpTextView, 2);
        sViewsWithIds.put(R.id.resolveSyncProblemButtonTextView, 3);
        sViewsWithIds.put(R.id.okButton, 4);
    }

    /**
     * Starts at 0. E() sets it to 0x1 and t() clears it, so z() reports pending work only between
     * those two calls.
     */
    public long dirtyFlags;

    public WarningBinding(@NonNull e_2 bindingComponent, @NonNull View root, @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText) {
        super(bindingComponent, root, firstText, secondText, thirdText
        );
    }

    @Override
    public void E() {
        synchronized (this) {
                dirtyFlags = 0x1L;
        }
        Z();
    }

    @Override
    public boolean z() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean m0(int variableId, @Nullable Object variable)  {
        // Accepts every variable id and keeps nothing, so callers always get true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean V(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public void t() {
        // No view reads a variable here, so a pass only clears the pending flag.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
