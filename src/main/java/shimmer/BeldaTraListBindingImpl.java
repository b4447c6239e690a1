/*
 * Binds a share list layout to three variables: a store whose shareStatus and shareLinks LiveData
 * feed two included bindings, an item whose subtype picks which include is selected, and a
 * listener passed down to both. Setters, LiveData changes and invalidateAll set bits in
 * mDirtyFlags; executeBindings clears them under the lock, re-reads and re-registers only the
 * affected sources, pushes values into the includes and then flushes both includes in the same
 * pass. Lifecycle owner and invalidation are forwarded to the includes.
 */
package shimmer;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.telvavia.share.ShareImageState;

import app.toolbar.ViewExtensions;

import com.welrerio.R;

import person.share.BeldaTraListener;

import ux.BeldaTraPrepareStore;

import androidx.databinding.ViewDataBinding;

public final class BeldaTraListBindingImpl extends BeldaTraListItemBinding {

  /**
   * Four view slots: 0 is the root layout holding the includes, 1 the progress bar, 2 and 3 the
   * two included layouts.
   */
  public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(4);

  public final ProgressBar progressBar;

  public final ShareItemBinding mboundView2;

  public final ShareSelectionBinding mboundView3;

  /**
   * Starts with all bits set, but invalidateAll() in the constructor replaces this with the full-rebind bit
   * 32.
   */
  public long mDirtyFlags = -1L;

  static {
    String[] includeLayoutNames = {"view_person_share_list_mode_normal",
        "view_person_share_list_mode_limited_by_admin"};
    includedLayouts.setIncludes(0,
        includeLayoutNames, new int[] {2, 3},
        new int[] {R.layout.view_person_share_list_mode_normal,
            R.layout.view_person_share_list_mode_limited_by_admin});
  }

  public BeldaTraListBindingImpl(androidx.databinding.DataBindingComponent _bindingComponent, View _root) {
    // Two local field slots: 0 watches state.shareStatus and 1 watches state.shareLinks.
    super(_bindingComponent, _root, 2);
    final Object[] bindings = ViewDataBinding.mapBindings(_bindingComponent, _root, 4, includedLayouts, null);
    ((LinearLayout) bindings[0]).setTag(null);
    // included bindings report to this binding
    mboundView2 = (ShareItemBinding) bindings[2];
    if (mboundView2 != null) {
      setContainedBinding(mboundView2);
    }
    mboundView3 = (ShareSelectionBinding) bindings[3];
    if (mboundView3 != null) {
      setContainedBinding(mboundView3);
    }
    this.progressBar = (ProgressBar) bindings[1];
    this.progressBar.setTag(null);
    // bind view to this
    setRootTag(_root);
    // Called last so every view and include is assigned before the first rebind is requested.
    invalidateAll();
  }

  @Override
  protected final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    BeldaTraPrepareStore state = mState;
    ShareImageState item = mItem;
    BeldaTraListener viewModel = mViewModel;
    LiveData<ShareImageState.Loaded> shareStateLiveData = null;
    LiveData<ShareImageState.Prepared> sharePrepareStoreShareStatus = null;
    ShareImageState.Loaded sharePrepareStoreShareStatusD = null;
    ShareImageState.Prepared sharePrepareStoreShareLinksD = null;
    boolean itemIsLoading = false;
    boolean itemIsLoaded = false;
    boolean itemIsNull = false;

    // Bit 1 is a shareStatus change, 2 a shareLinks change, 4 a new state, 8 a new item, 16 a new
    // listener and 32 a full rebind; masks 0x25 and 0x26 add the state and full bits to each
    // LiveData bit.
    if ((dirtyFlags & 0x27L) != 0) {
      if ((dirtyFlags & 0x25L) != 0) {
        if (state != null) {
          // read state.shareStatus
          shareStateLiveData = state.getShareStatus();
        }
        // Registering null when state is null drops any earlier observer in slot 0, so an old
        // store no longer triggers rebinds.
        updateLiveDataRegistration(0, shareStateLiveData);

        if (shareStateLiveData != null) {
          // read state.shareStatus.getValue()
          sharePrepareStoreShareStatusD = shareStateLiveData.getValue();
        }
      }
      if ((dirtyFlags & 0x26L) != 0) {

        if (state != null) {
          // read state.shareLinks
          sharePrepareStoreShareStatus = state.getShareLinks();
        }
        updateLiveDataRegistration(1, sharePrepareStoreShareStatus);

        if (sharePrepareStoreShareStatus != null) {
          // read state.shareLinks.getValue()
          sharePrepareStoreShareLinksD = sharePrepareStoreShareStatus.getValue();
        }
      }
    }

    if ((dirtyFlags & 0x28L) != 0) {
      // For example a Loaded item selects the first include, a Prepared item selects the second,
      // and a null item selects neither and shows the progress bar.
      itemIsLoading = item instanceof ShareImageState.Prepared;
      itemIsNull = item == null;
      itemIsLoaded = item instanceof ShareImageState.Loaded;
    }

    if ((dirtyFlags & 0x30) != 0) {
      this.mboundView2.setViewModel(viewModel);
      this.mboundView3.setViewModel(viewModel);
    }
    if ((dirtyFlags & 0x25L) != 0) {
      this.mboundView2.setItem(sharePrepareStoreShareStatusD);
    }
    if ((dirtyFlags & 0x28L) != 0) {
      this.mboundView2.setSelected(itemIsLoaded);
      this.mboundView3.setSelected(itemIsLoading);
      ViewExtensions.setVisible(this.progressBar, itemIsNull);
    }
    if ((dirtyFlags & 0x26L) != 0) {
      this.mboundView3.setItem(sharePrepareStoreShareLinksD);
    }
    // Both includes are flushed on every pass, even when none of this binding's own bits were
    // dirty.
    executeBindingsOn(mboundView2);
    executeBindingsOn(mboundView3);
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Replaces all bits with 32, which every mask above contains, so each block runs on the next
      // pass.
      mDirtyFlags = 32L;
    }
    mboundView2.invalidateAll();
    mboundView3.invalidateAll();

    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Also true while either include has queued work, so a caller sees changes pending inside the
    // includes.
    if (mboundView2.hasPendingBindings()) {
      return true;
    }
    if (mboundView3.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0: {
        // Slot numbers match the ones passed to updateLiveDataRegistration in executeBindings.
        return onChangeStateShareStatus((LiveData<ShareImageState.Loaded>) object, fieldId);
      }
      case 1: {
        return onChangeStateShareLinks((LiveData<ShareImageState.Prepared>) object, fieldId);
      }
    }
    return false;
  }

  /**
   * Only fieldId 0, a change of the whole value, marks bit 1; other ids return false and schedule
   * nothing.
   */
  private boolean onChangeStateShareStatus(LiveData<ShareImageState.Loaded> StateShareStatus, int fieldId) {
    // field id 0 stands for a change of all properties
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  /**
   * Same rule as for shareStatus, but bit 2 drives the item of the second include.
   */
  private boolean onChangeStateShareLinks(LiveData<ShareImageState.Prepared> StateShareLinks, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    // LiveData registered by a binding delivers updates only once a lifecycle owner is set, so the
    // same owner is handed to both includes.
    super.setLifecycleOwner(lifecycleOwner);
    this.mboundView2.setLifecycleOwner(lifecycleOwner);
    this.mboundView3.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Unknown ids return false so the caller knows the variable does not belong to this layout.
    if (116 == variableId) {
      setState((BeldaTraPrepareStore) variable);
    } else if (91 == variableId) {
      setItem((ShareImageState) variable);
    } else if (77 == variableId) {
      setViewModel((BeldaTraListener) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setViewModel(BeldaTraListener viewModel) {
    this.mViewModel = viewModel;
          // Each setter stores its value before marking the bit and requesting a rebind, so the
          // next executeBindings reads the new value.
          synchronized(this) {
            mDirtyFlags |= 0x10L;
          }
    notifyPropertyChanged(77);
        super.requestRebind();
  }

  @Override
  public final void setItem(ShareImageState item) {
    this.mItem = item;
          synchronized(this) {
            mDirtyFlags |= 0x8L;
          }
    notifyPropertyChanged(91);
        super.requestRebind();
  }

  @Override
  public final void setState(BeldaTraPrepareStore state) {
    this.mState = state;
          synchronized(this) {
            mDirtyFlags |= 0x4L;
          }
    notifyPropertyChanged(116);
        super.requestRebind();
  }

}
