/*
 * Shows or hides an included shimmer layout according to the loading Boolean and passes every
 * rebind on to the shimmer's own binding. setVariable with id 63 stores loading and sets bit 0x2,
 * and invalidateAll sets bit 0x4 and also invalidates the child. executeBindings turns a change in
 * either of those bits into VISIBLE or GONE on the shimmer root.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import com.welrerio.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class VirtualCardViewPortraitTelvaViaImageLoadingBinding extends ImageLoadingShimmerBaseBinding  {
  public static final ViewDataBinding.IncludedLayouts includedLayouts;
  public static final SparseIntArray viewIdMap;

  /**
   * Bit 0x1 means the shimmer child reported a field change, 0x2 that loading was set, and 0x4 a
   * full invalidation.
   */
  public long dirtyFlags;

  static {

    // Three slots: the root, the included shimmer at slot 1 and telvaViaImageView at slot 2.
    includedLayouts = new ViewDataBinding.IncludedLayouts(3);
    String[] layouts = {"virtual_card_view_portrait_biz_card_image_loading_shimmer"};
    includedLayouts.setIncludes(0,
          new int[] {1},
          new int[] {R.layout.virtual_card_view_portrait_biz_card_image_loading_shimmer},
          layouts);
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.telvaViaImageView, 2);
  }

  public VirtualCardViewPortraitTelvaViaImageLoadingBinding(DataBindingComponent bindingComponent,
      View root, VirtualCardPortraitTelvaViaImageLoadingSectionBinding shimmerBinding) {
    super(bindingComponent, root, shimmerBinding);
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 4;
    }
    shimmerBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included shimmer binding also counts, so this returns true while the
    // child has work even if the parent's own flags are clear.
    if (shimmerBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    Boolean localLoading = loading;
    // Only bits 0x2 and 0x4 affect visibility; a lone 0x1 from onFieldChange gives 0x1 & 0x6 = 0
    // and leaves the shimmer's visibility unchanged.
    long changedFlags = dirtyFlags & 0x6L;
    int shimmerVisibility = View.VISIBLE;

    if (changedFlags != 0) {
        // safeUnbox turns a null loading into false, so an unset value hides the shimmer.
        boolean isLoading = ViewDataBinding.safeUnbox(localLoading);

        if (changedFlags != 0) {
          if (isLoading) {
              dirtyFlags |= 0x10L;
          }
          else {
              dirtyFlags |= 0x8L;
          }
        }

        // the shimmer is only shown while loading
        if (!isLoading) {
          shimmerVisibility = View.GONE;
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {
      this.shimmerBinding.mRoot.setVisibility(shimmerVisibility);
    }
    // This runs on every pass whatever the parent's bits are, so the child always binds its own
    // pending changes.
    shimmerBinding.executeBindingsInternal();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    boolean changed = false;
    // Only local field 0, the included shimmer, is watched; fieldId 0 (BR._all) sets bit 0x1, and
    // any other local field returns false.
    if (localFieldId != 0) {
      return false;
    }
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
        changed = true;
      }
    }
    return changed;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet;
    if (63 == variableId) {
      loading = (Boolean) variable;
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(63);
      requestRebind();
      variableSet = true;
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
}
