/*
 * Applies the loading flag to an image preview layout: the included shimmer binding is shown and
 * handed the flag while loading is true, and the guide text is enabled only while it is false.
 * Setters, change events and invalidateAll set bits in mDirtyFlags; executeBindings takes and
 * clears those bits under the object lock, updates views for the dirty bits, then flushes the
 * included binding.
 */
package shimmer;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrerio.R;

import androidx.databinding.ViewDataBinding;

public final class BeldaTraImagePreviewBindingImpl extends BeldaTraImagePreviewBinding {

  /**
   * Eight view slots in total; slot 1 holds the include whose root sits in slot 3, and slots 4 to
   * 7 are views found by id.
   */
  public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(8);

  public static final SparseIntArray viewsWithIds;

  /**
   * Bit 1 marks a change reported by the included binding, bit 2 a new loading value and bit 4 a
   * full rebind; bits 8 and 16 are only added to the local copy inside executeBindings.
   */
  public long mDirtyFlags;

  static {
    String[] includeLayoutNames = {"view_person_share_image_preview_loading"};
    includedLayouts.setIncludes(1, includeLayoutNames, new int[] {3},
        new int[] {R.layout.view_person_share_image_preview_loading});
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.telvaViaImageView, 4);
    viewsWithIds.put(R.id.cancelButton, 5);
    viewsWithIds.put(R.id.titleText, 6);
    viewsWithIds.put(R.id.guideLineEnd, 7);
  }

  public BeldaTraImagePreviewBindingImpl(androidx.databinding.DataBindingComponent _bindingComponent, View _root, ImageView telvaViaImage,
      FrameLayout cancelButtonLayout, TextView titleLabel, ShimmerBinding loadingBinding,
      TextView guideText) {
    super(_bindingComponent, _root, telvaViaImage, cancelButtonLayout,
        titleLabel, loadingBinding, guideText);
  }

  @Override
  protected final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Boolean loading = mLoading;
    int loadingBindingEVisibility = 0;
    boolean isFalseLoading = false;
    boolean androidxDataBindingViewDataBindingSafeUnboxLoading = false;

    // Mask 6 runs this when loading changed or a full rebind is pending; for example loading null
    // unboxes to false, giving visibility GONE and an enabled guide text, while true leaves
    // visibility 0, which is VISIBLE, and disables the guide text.
    if ((dirtyFlags & 6L) != 0) {
      androidxDataBindingViewDataBindingSafeUnboxLoading = ViewDataBinding.safeUnbox(loading);
      if ((dirtyFlags & 6L) != 0) {
        if (androidxDataBindingViewDataBindingSafeUnboxLoading) {
          dirtyFlags |= 16L;
        } else {
          dirtyFlags |= 8L;
        }
      }
      isFalseLoading = !androidxDataBindingViewDataBindingSafeUnboxLoading;
      if (!androidxDataBindingViewDataBindingSafeUnboxLoading) {
        loadingBindingEVisibility = View.GONE;
      }
    }
    if ((6L & dirtyFlags) != 0) {
      this.loadingBinding.getRoot().setVisibility(loadingBindingEVisibility);
      this.loadingBinding.setLoading(loading);
      this.guideText.setEnabled(isFalseLoading);
    }
    // Runs even with no dirty bits here, so changes pending only in the included binding are still
    // applied.
    loadingBinding.executePendingBindings();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 4L;
    }
    // The included binding is invalidated too, so a full rebind reaches its views as well.
    loadingBinding.invalidateAll();

    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (loadingBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0: {
        return onChangeLoadingBinding((ShimmerBinding) object, fieldId);
      }
    }
    return false;
  }

  /**
   * Returning true lets the base class schedule a rebind; bit 1 alone is not in mask 6, so that
   * pass changes no view here and only flushes the included binding.
   */
  private boolean onChangeLoadingBinding(ShimmerBinding LoadingBinding, int fieldId) {
    // field id 0 stands for a change of all properties
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Any other variable id returns false and leaves the binding unchanged.
    if (63 == variableId) {
      setLoading((Boolean) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setLoading(Boolean loading) {
    this.mLoading = loading;
          synchronized(this) {
            // Setting the bit under the same lock that executeBindings uses to read and clear it
            // means a bit set while a rebind runs is not lost and is handled by the next pass.
            mDirtyFlags |= 0x2L;
          }
    notifyPropertyChanged(63);
        super.requestRebind();
  }

}
