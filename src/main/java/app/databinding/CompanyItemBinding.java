/*
 * Holds a company row with a logo view and a name view, and keeps one dirty flag. invalidateAll
 * sets the flag to 1 and requests a rebind, executeBindings zeroes it, and hasPendingBindings
 * reads it. Each of these holds this object's lock, so a pass and an invalidation on different
 * threads agree on whether work is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.welrerio.R;
import com.welrerio.view.util.CompanyLogoImageView;

/**
 * Binds nothing: setVariable accepts every id and onFieldChange never reports a change.
 */
public final class CompanyItemBinding extends CompanyItemBindingBase {
    /**
     * Filled once at class load: company_icon maps to 1 and companyName maps to 2.
     */
    public static final SparseIntArray ids = new SparseIntArray();
    public long mDirtyFlags;

    /**
     * Takes the binding component first, unlike ColleagueItemBinding, which takes it last.
     */
    public CompanyItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, CompanyLogoImageView logoView, TextView nameView) {
        super(bindingComponent, view, logoView, nameView);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            try {
                // Only clears the flag; logoView and nameView keep whatever they were given
                // elsewhere.
                this.mDirtyFlags = 0L;
            } catch (Throwable throwable) {
                throw throwable;
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            try {
                if (this.mDirtyFlags != 0) {
                    return true;
                }
                return false;
            } catch (Throwable throwable) {
                throw throwable;
            }
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            try {
                this.mDirtyFlags = 1L;
            } catch (Throwable throwable) {
                throw throwable;
            }
        }
        // Runs outside the lock, so scheduling the rebind does not hold this binding's monitor.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and keeps nothing, so no variable can change what this binding
        // shows.
        return true;
    }

    static {
        ids.put(R.id.company_icon, 1);
        ids.put(R.id.companyName, 2);
    }
}
