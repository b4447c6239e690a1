/*
 * Binding for the shimmer section layout with no variables or expressions. invalidateAll sets a
 * single dirty bit and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reports whether it is still set.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import com.welrerio.R;

public final class VirtualCardViewPortraitTelvaViaImageLoadingShimmerBinding extends VirtualCardPortraitTelvaViaImageLoadingSectionBinding {
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  public long dirtyFlags;

  static {
    // shimmerLayout sits in slot 1 of a mapped-bindings array, after the root in slot 0.
    viewIdMap.put(R.id.shimmerLayout, 1);
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Returns true for any id while storing nothing.
    return true;
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public VirtualCardViewPortraitTelvaViaImageLoadingShimmerBinding(Object bindingComponent, View root,
      int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}
