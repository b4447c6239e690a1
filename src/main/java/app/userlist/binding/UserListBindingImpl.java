package app.userlist.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welrerio.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class UserListBindingImpl extends UserListBinding {
  public static final ViewDataBinding.e_2 INCLUDES;
  public static final SparseIntArray VIEW_ID_MAP;
  static {
    INCLUDES = new ViewDataBinding.e_2(4);
    // Slot 0 includes main_userlist_item_user_search at slot 1. The swipe layout and recycler view
    // take slots 2 and 3.
    INCLUDES.a(0, new int[]{1}, new int[]{R.layout.main_userlist_item_user_search},
        new String[] {"main_userlist_item_user_search"});
    VIEW_ID_MAP = new SparseIntArray();
    VIEW_ID_MAP.put(R.ViewIds.swipeRefreshLayout, 2);
    VIEW_ID_MAP.put(R.ViewIds.recyclerView, 3);
  }

  public long mDirtyFlags;

  public UserListBindingImpl(final DataBindingComponent bindingComponent, final View root,
      final RecyclerView recyclerView, final UserSearchBinding searchBinding,
      final SwipeRefreshLayout swipeRefreshLayout) {
    super(bindingComponent, root, recyclerView, searchBinding, swipeRefreshLayout);
  }

  @Override
  public void t() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    searchBinding.v();
  }

  @Override
  public boolean z() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included search binding counts as pending for this binding too.
    if (searchBinding.z()) {
      return true;
    }
    return false;
  }

  @Override
  public void E() {
    synchronized (this) {
      // Sets bit 0x2, kept apart from the 0x1 bit that onChangeSearchBinding sets, then forwards
      // E() to the search binding.
      mDirtyFlags = 0x2L;
    }
    searchBinding.E();
    Z();
  }

  @Override
  public boolean m0(final int localFieldId, final Object variable) {
    return true;
  }

  @Override
  public boolean V(final int localFieldId, final int fieldId, final Object obj) {
    // Local field 0 is the search binding; any other id returns false.
    switch (localFieldId) {
    case 0 :
      return onChangeSearchBinding(((app.userlist.binding.UserSearchBinding) obj), fieldId);
    }
    return false;
  }

  private boolean onChangeSearchBinding(final app.userlist.binding.UserSearchBinding xxxsearchBinding,
      final int fieldId) {
    // Only field id 0 sets bit 0x1. Other ids leave the flags unchanged.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

}
