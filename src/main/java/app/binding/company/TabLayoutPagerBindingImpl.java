/*
 * Binding for the tab layout and pager with no expressions. Its static table gives each of the two
 * view ids a binding slot. executeBindings only clears the dirty flag, so invalidateAll and
 * requestRebind lead to an empty pass.
 */
package app.binding.company;

import android.util.SparseIntArray;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.welrerio.R;

public final class TabLayoutPagerBindingImpl extends TabLayoutPagerBinding  {

    /**
     * Maps R.id.tabLayout to slot 1 and R.id.viewPager to slot 2.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tabLayout, 1);
        sViewsWithIds.put(R.id.viewPager, 2);
    }

    public TabLayoutPagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, TabLayout tabLayout, ViewPager viewPager) {
        super(bindingComponent, root, tabLayout, viewPager);
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Nothing to evaluate; clearing the flag ends the pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
            // Accepts every id and returns true without storing anything.
            return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
