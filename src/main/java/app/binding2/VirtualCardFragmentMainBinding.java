/*
 * Concrete binding for the main virtual card screen that binds no data. It only finds the balloon,
 * tab layout and view pager and hands them to its base. invalidateAll sets the dirty flag to 1 and
 * executeBindings clears it, so hasPendingBindings is true only between those two calls.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.welrerio.R;
import com.welrerio.feature.virtualcard.main.zenvetro.BalloonView;

import androidx.databinding.DataBindingComponent;

public final class VirtualCardFragmentMainBinding extends BalloonTabsBindingBase {
  /**
   * Index 0 is the root, and ids 1 to 3 become the balloon, tab layout and view pager. The size 4
   * passed to mapBindings covers indexes 0 through 3.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.helpSuggestBalloon, 1);
    sViewsWithIds.put(R.id.tab_layout, 2);
    sViewsWithIds.put(R.id.view_pager, 3);
  }

  public long dirtyFlags;

  @Override
  public final void invalidateAll() {
    synchronized(this) {
          dirtyFlags = 1;
      }
    requestRebind();
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    return true;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
          if (dirtyFlags == 0) {
              return false;
          }
      }
    return true;
  }

  public VirtualCardFragmentMainBinding(DataBindingComponent bindingComponent, View root,
      BalloonView balloonView, TabLayout tabLayout, ViewPager viewPager) {
    super(bindingComponent, root, balloonView, tabLayout, viewPager);
  }

  public VirtualCardFragmentMainBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private VirtualCardFragmentMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    this(bindingComponent, root, (BalloonView) bindings[1], (TabLayout) bindings[2], (ViewPager) bindings[3]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
