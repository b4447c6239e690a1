/*
 * Binding for a warning layout with three text views and no bound variables. It tracks only a
 * pending bit: invalidateAll() sets it and executeBindings() clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welrerio.R;
import androidx.databinding.DataBindingComponent;

public final class WarningBinding extends ThreeTextBinding  {

    /**
     * These views are located by id: the warning text, the help text, the resolve button text and
     * the OK button, in slots 1 to 4.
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
     * Starts at 0. invalidateAll() sets it to 0x1 and executeBindings() clears it, so hasPendingBindings() reports pending work only between
     * those two calls.
     */
    public long dirtyFlags;

    /**
     * The three text views come from the caller. invalidateAll() is not called here.
     */
    public WarningBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText) {
        super(bindingComponent, root, firstText, secondText, thirdText
        );
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is reported as set, while nothing is stored and no rebind is requested.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // With no variables, executeBindings() only clears the pending bit under the lock and
        // touches no view.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
