/*
 * Binding for the captured-card preview layout, which has a PhotoView and a Toolbar and no
 * variables or expressions. The root-only constructor maps the views by id, tags the root and
 * invalidates. After that, the single dirty bit only records whether executeBindings has run since
 * the last invalidation.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.github.chrisbanes.photoview.PhotoView;
import com.welrerio.R;
import androidx.databinding.DataBindingComponent;

public final class VirtualCardFragmentCapturedTelvaViaPreviewBinding extends PhotoViewToolbarBaseBinding {
  /**
   * Slot 1 is the toolbar and slot 2 the image; slot 0 of the mapped array is the root.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  public long dirtyFlags;

  static {
    viewIdMap.put(R.id.toolbar, 1);
    viewIdMap.put(R.id.telvaViaImage, 2);
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Returns true for any id while keeping no value.
    return true;
  }

  public VirtualCardFragmentCapturedTelvaViaPreviewBinding(DataBindingComponent bindingComponent,
      View root, PhotoView telvaViaImage, Toolbar toolbar) {
    super(bindingComponent, root, telvaViaImage, toolbar);
  }

  public VirtualCardFragmentCapturedTelvaViaPreviewBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings returns three slots, the root and the two ids above, which the private
    // constructor casts by slot number.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdMap));
  }

  private VirtualCardFragmentCapturedTelvaViaPreviewBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    this(bindingComponent, root, (PhotoView) bindings[2], (Toolbar) bindings[1]);
    setRootTag(root);
    // Setting dirty bit 1 keeps hasPendingBindings true until executeBindings clears it; the
    // public four-argument constructor skips this and the root tag.
    invalidateAll();
  }

  public static VirtualCardFragmentCapturedTelvaViaPreviewBinding inflate(android.view.LayoutInflater inflater,
      android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.ViewDataBinding.<VirtualCardFragmentCapturedTelvaViaPreviewBinding>inflateInternal(
        inflater, R.layout.virtual_card_fragment_captured_biz_card_preview, root, attachToRoot, null);
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1;
    }
    requestRebind();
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

  @Override
  public final void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
  }
}
