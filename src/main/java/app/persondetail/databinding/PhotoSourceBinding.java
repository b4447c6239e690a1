/*
 * Binding for a photo-source layout with camera and gallery text views. It observes nothing and
 * binds no values, so its only state is one pending flag that invalidateAll() sets and
 * executeBindings() clears.
 */
package app.persondetail.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.welrerio.R;
import androidx.databinding.DataBindingComponent;

public final class PhotoSourceBinding extends TelvaviaTextBinding {
  /**
   * Pairs the camera and gallery view ids with binding slots 1 and 2.
   */
  public static final SparseIntArray photoSourceIds = new SparseIntArray();

  public long dirtyFlags;

  static {
    photoSourceIds.put(R.id.photoSourceCameraText, 1);
    photoSourceIds.put(R.id.photoSourceGalleryText, 2);
  }

  public PhotoSourceBinding(DataBindingComponent bindingComponent, View root, TextView cameraText, TextView galleryText) {
    super(bindingComponent, root, cameraText, galleryText);
  }

  /**
   * Bit 1 is the only flag. It makes hasPendingBindings() report pending work once.
   */
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 1L;
    } 
    requestRebind();
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No object is observed, so no field change can request a rebind.
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Every variable id is accepted and ignored.
    return true;
  }

  @Override
  protected final void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0L;
      return;
    } 
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0L)
        return true; 
      return false;
    } 
  }
}
