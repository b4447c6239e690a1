/*
 * Switches between an included shared sub-layout and an included not-shared sub-layout according
 * to the runtime type of urlSharingState, and drives both child bindings along with its own.
 * setUrlSharingState sets bit 0x4, and invalidateAll sets bit 0x8 and invalidates both children.
 * executeBindings shows each child's root only when the state is an instance of the matching type,
 * then lets each child bind. The lifecycle owner and the pending-binding check are passed on to
 * both children as well.
 */
package app.binding2;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.welrerio.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import state.UrlSharingState;
import app.toolbar.ViewExtensions;

public final class VirtualCardViewUrlForSharingBinding extends UrlForSharingBaseBinding {
  /**
   * Three slots: the root at 0 and the two included layouts at 1 and 2, both declared inside the
   * root at view index 0.
   */
  public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(3);

  /**
   * Bits 0x1 and 0x2 record field changes in the children, 0x4 a new urlSharingState, and 0x8 a
   * full invalidation.
   */
  public long dirtyFlags;

  static {
    String[] layouts = {"virtual_card_view_url_for_sharing_shared", "virtual_card_view_url_for_sharing_not_shared"};
    includedLayouts.setIncludes(0, new int[] {1, 2},
          new int[] {R.layout.virtual_card_view_url_for_sharing_shared,
          R.layout.virtual_card_view_url_for_sharing_not_shared}, layouts);
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 8;
    }
    sharedBinding.invalidateAll();
    notSharedBinding.invalidateAll();
    requestRebind();
  }

  // local field 0 is the shared layout, local field 1 the not-shared layout
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    boolean changed = false;
    if (localFieldId != 0) {
      if (localFieldId != 1) {
        return false;
      }
      if (fieldId == 0) {
        synchronized (this) {
          dirtyFlags |= 0x2L;
          changed = true;
        }
      }
      return changed;
    }
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
        changed = true;
      }
    }
    return changed;
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    // The children get the same owner, so LiveData in their expressions is observed for the same
    // lifetime as the parent's.
    super.setLifecycleOwner(lifecycleOwner);
    sharedBinding.setLifecycleOwner(lifecycleOwner);
    notSharedBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet;
    // 98 is the variable id for urlSharingState; any other id returns false.
    if (98 == variableId) {
      setUrlSharingState((UrlSharingState) variable);
      variableSet = true;
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setUrlSharingState(UrlSharingState urlSharingState) {
    this.urlSharingState = urlSharingState;
    synchronized (this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(98);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    UrlSharingState localUrlSharingState = this.urlSharingState;
    // Only 0xc, the state bit and the invalidation bit, drives visibility; the child change bits
    // 0x1 and 0x2 fall outside it.
    long changedFlags = dirtyFlags & 0xcL;
    boolean isShared;
    boolean isNotShared;
    if (changedFlags != 0) {
      // A null state fails both instanceof checks and hides both sub-layouts; a Shared state shows
      // the shared root and hides the not-shared root.
      isShared = localUrlSharingState instanceof UrlSharingState.Shared;
      isNotShared = localUrlSharingState instanceof UrlSharingState.NotShared;
    }
    else {
      isShared = false;
      isNotShared = false;
    }
    if (changedFlags != 0) {
      ViewExtensions.setVisible(notSharedBinding.getRoot(), isNotShared);
      ViewExtensions.setVisible(sharedBinding.getRoot(), isShared);
    }
    // Each child runs its own pending bindings on every parent pass, whatever the parent's bits
    // are.
    sharedBinding.executeBindingsInternal();
    notSharedBinding.executeBindingsInternal();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (sharedBinding.hasPendingBindings()) {
      return true;
    }
    if (notSharedBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  public VirtualCardViewUrlForSharingBinding(DataBindingComponent bindingComponent, View root,
      VirtualCardUrlForSharingNotSharedBinding notSharedBinding,
      VirtualCardUrlForSharingSharedBinding sharedBinding) {
    super(bindingComponent, root, notSharedBinding, sharedBinding);
  }
}
