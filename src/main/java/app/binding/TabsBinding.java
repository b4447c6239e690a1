/*
 * Binding for the tabbed layout that only carries view references. It has no variables, and a
 * binding pass does nothing except clear its dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public final class TabsBinding extends TabsBaseBinding {

  public static final SparseIntArray sViewsWithIds;

  static {
    // Maps the three views by id to slots 1 to 3, with the root in slot 0. The constructor here
    // receives the views directly instead of reading these slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.welrerio.R.id.toolbar, 1);
    sViewsWithIds.put(com.welrerio.R.id.tabLayout, 2);
    sViewsWithIds.put(com.welrerio.R.id.viewPager, 3);
  }

  // we use this flag to simplify the choice where only required get executed
  public long mDirtyFlags;

  /**
   * The flags start at 0 and nothing here calls invalidateAll(), so hasPendingBindings() is false until invalidateAll() runs.
   */
  public TabsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, TabLayout tabLayout, Toolbar toolbar, ViewPager viewPager) {
    super(bindingComponent, root, tabLayout, toolbar, viewPager);
  }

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
    // Returns true for any id and stores nothing.
    return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // No view depends on a variable, so the pass only clears the bit that invalidateAll() set.
      mDirtyFlags = 0;
    }
  }
}
