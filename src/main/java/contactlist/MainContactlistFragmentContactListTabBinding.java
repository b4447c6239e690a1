/*
 * Binds the contact list tab layout, whose tab strip, pager and balloon views are held by
 * VirtualCardTabsBaseBinding. The layout declares no variables and no observed fields, so binding
 * comes down to one dirty flag. invalidateAll sets the flag and requests a rebind, executeBindings
 * clears it, and hasPendingBindings reports whether it is set. Every access to the flag holds this
 * object's monitor.
 */
package contactlist;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.welrerio.R;

import androidx.databinding.DataBindingComponent;

public final class MainContactlistFragmentContactListTabBinding extends VirtualCardTabsBaseBinding {
    // Layout view ids mapped to their binding indices.
    public static final SparseIntArray sViewIds;
    /**
     * Nonzero means a rebind is pending, and 1 is the only nonzero value ever written here.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewIds = sparseIntArray;
        // Indices run from 1 to 5, one for each view field of the base binding.
        sparseIntArray.put(R.id.tabLayout, 1);
        sparseIntArray.put(R.id.viewPager, 2);
        sparseIntArray.put(R.id.balloonContainer, 3);
        sparseIntArray.put(R.id.balloonApex, 4);
        sparseIntArray.put(R.id.balloonText, 5);
    }

    public MainContactlistFragmentContactListTabBinding(DataBindingComponent bindingComponent, View view, View view2, ConstraintLayout constraintLayout, TextView textView, TabLayout tabLayout, ViewPager viewPager) {
        super(bindingComponent, view, view2, constraintLayout, textView, tabLayout, viewPager);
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
        // No observable fields are bound, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id, reporting every variable as handled even though nothing is
        // stored.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is written to views here; clearing the flag is the whole binding pass.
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
