/*
 * Concrete search row binding with no variables or observed fields. Its only state is a dirty flag
 * that invalidateAll sets and executeBindings clears, both under the object's lock.
 */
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
    // The SearchView takes view slot 1.
    VIEW_ID_MAP.put(R.id.searchView, 1);
  }

  public long mDirtyFlags;

  public UserSearchBindingImpl(final DataBindingComponent bindingComponent, final View root,
      final SearchView searchView) {
    super(bindingComponent, root, searchView);
  }

  @Override
  public void executeBindings() {
    // Nothing is bound to views here, so clearing the flag is all a rebind does.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Sets the single dirty bit, so hasPendingBindings() returns true until executeBindings() clears it.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(final int variableId, final Object variable) {
    return true;
  }

  @Override
  public boolean onFieldChange(final int localFieldId, final Object obj, final int fieldId) {
    // Returns false for every field, matching the zero local field count passed to the super
    // constructor.
    return false;
  }
}
