package app.userlist.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.SearchView;

import com.welrerio.R;

import androidx.databinding.DataBindingComponent;

public final class UserSearchBindingImpl extends UserSearchBinding {
  public static final SparseIntArray VIEW_ID_MAP;
  static {
    VIEW_ID_MAP = new SparseIntArray();
    // The search view is the only mapped view, at slot 1.
    VIEW_ID_MAP.put(R.ViewIds.searchView, 1);
  }

  public long mDirtyFlags;

  public UserSearchBindingImpl(final DataBindingComponent bindingComponent, final View root,
      final SearchView searchView) {
    super(bindingComponent, root, searchView);
  }

  @Override
  public void t() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean z() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void E() {
    synchronized (this) {
      // Sets the single dirty bit, so z() returns true until t() clears it.
      mDirtyFlags = 0x1L;
    }
    Z();
  }

  @Override
  public boolean m0(final int localFieldId, final Object variable) {
    return true;
  }

  @Override
  public boolean V(final int localFieldId, final int fieldId, final Object obj) {
    // Nothing is observed here, so mDirtyFlags is never changed by this method.
    return false;
  }
}
