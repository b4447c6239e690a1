/*
 * Binds a dialog layout with two text rows, camera and gallery, that take no data. invalidateAll
 * sets one pending bit, hasPendingBindings reports it, and executeBindings only clears it, so a
 * rebind leaves every view unchanged.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.welrerio.R;

public final class VirtualCardDialogSelectPhotoSourceBinding extends TextPairBaseBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    // Pairs each view id with its slot in a mapBindings result: the camera text at slot 1 and the
    // gallery text at slot 2.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.photoSourceCameraText, 1);
    sViewsWithIds.put(R.id.photoSourceGalleryText, 2);
  }

  public long mDirtyFlags;

  public VirtualCardDialogSelectPhotoSourceBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView cameraText, TextView galleryText) {
    super(bindingComponent, root, cameraText
        , galleryText
        );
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
    return true;
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable is registered, so a field change never marks this binding dirty.
    return false;
  }

  @Override
  protected final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
