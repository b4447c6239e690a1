/*
 * Concrete user list binding that binds no values of its own and mainly forwards work to the
 * included search binding. A dirty-flag field, written only under the object's lock, records
 * whether the search binding changed or everything was invalidated. executeBindings clears the
 * flags and runs the search binding, and hasPendingBindings checks both the flags and the child.
 */
package app.userlist.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welrerio.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class UserListBindingImpl extends UserListBinding {
  public static final ViewDataBinding.IncludedLayouts INCLUDES;
  public static final SparseIntArray VIEW_ID_MAP;
  static {
    // Four view slots: 0 the root, 1 the included search row, and 2 and 3 the SwipeRefreshLayout
    // and RecyclerView given below.
    INCLUDES = new ViewDataBinding.IncludedLayouts(4);
    // The include sits under slot 0 and takes slot 1.
    INCLUDES.setIncludes(0, new String[] {"main_userlist_item_user_search"}, new int[]{1},
        new int[]{R.layout.main_userlist_item_user_search});
    VIEW_ID_MAP = new SparseIntArray();
    VIEW_ID_MAP.put(R.id.swipeRefreshLayout, 2);
    VIEW_ID_MAP.put(R.id.recyclerView, 3);
  }

  /**
   * Bit 0x1 is set when the search binding reports a change, and bit 0x2 by invalidateAll; any
   * nonzero value means a rebind is pending.
   */
  public long mDirtyFlags;

  public UserListBindingImpl(final DataBindingComponent bindingComponent, final View root,
      final RecyclerView recyclerView, final UserSearchBinding searchBinding,
      final SwipeRefreshLayout swipeRefreshLayout) {
    super(bindingComponent, root, recyclerView, searchBinding, swipeRefreshLayout);
    // The included search binding is linked back to this binding as its container.
    setContainedBinding(this.searchBinding);
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(searchBinding);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Even when its own flags are clean, pending work in the child counts as pending here.
    if (searchBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Sets bit 0x2, kept apart from the 0x1 bit that onChangeSearchBinding sets, then forwards
      // invalidateAll() to the search binding.
      mDirtyFlags = 0x2L;
    }
    searchBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean setVariable(final int variableId, final Object variable) {
    return true;
  }

  @Override
  public boolean onFieldChange(final int localFieldId, final Object obj, final int fieldId) {
    // Only local field 0, the search binding, is handled; any other id returns false.
    switch (localFieldId) {
    case 0 :
      return onChangeSearchBinding(((app.userlist.binding.UserSearchBinding) obj), fieldId);
    }
    return false;
  }

  private boolean onChangeSearchBinding(final app.userlist.binding.UserSearchBinding xxxsearchBinding,
      final int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

}
