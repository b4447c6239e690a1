/*
 * Binds the registration screen shown when a candidate exists. It picks which of four image-state
 * views is visible from the image info, and it shows the image container unless the selected
 * store's live state is INITIAL. The root holds an included two-button layout bound by
 * registerWrapper; this binding forwards invalidation, pending checks, the lifecycle owner and
 * execution to it. Setters and observer callbacks set bits in mDirtyFlags under the lock: 0x1
 * wrapper change, 0x2 live-state change, 0x4 new store, 0x8 new image info and 0x10 full rebind.
 * executeBindings reads these bits to choose which views to update.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.core.widget.NestedScrollView;

import virtualcard.candidate.CandidateFetchState;
import virtualcard.candidate.VirtualCardCandidateStore;
import com.welrerio.R;
import com.welrerio.viewcomponent.bizcardimageview.TelvaViaImageLoadingLayout;
import com.welrerio.viewcomponent.messageview.MessageView;
import state.ImageInfo;
import app.toolbar.ViewExtensions;

public final class VirtualCardFragmentDradeNorWithCandidateBinding extends ImageLoadingBaseBinding {
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    // Thirteen slots. setIncludes records that the view at slot 0 holds one include, whose binding
    // lands in slot 6 and is later cast to VirtualCardDradeNorCandidateBinding.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
    String[] includedLayoutNames = {"virtual_card_fragment_smart_entry_new_registration_without_candidate"};
    sIncludes.setIncludes(0, includedLayoutNames, new int[] {6}, new int[] {R.layout.virtual_card_fragment_smart_entry_new_registration_without_candidate});
    // Slots 7 to 12 are found by view id. The constructor keeps 9, 11 and 12: the image loading
    // layout, the action button and the second button.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.virtualCardImageView, 7);
    sViewsWithIds.put(R.id.virtualCardRequiredToDradeNorTextView, 8);
    sViewsWithIds.put(R.id.telvaViaImageLoadingLayout, 9);
    sViewsWithIds.put(R.id.registerButtonWrapper, 10);
    sViewsWithIds.put(R.id.registerCandidateButton, 11);
    sViewsWithIds.put(R.id.captureNewTelvaViaButton, 12);
  }

  public long mDirtyFlags;

  public VirtualCardFragmentDradeNorWithCandidateBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, TelvaViaImageLoadingLayout imageLoadingLayout, Button actionButton, MessageView messageView, VirtualCardDradeNorCandidateBinding registerWrapper, ProgressBar progressBar, Button secondButton, NestedScrollView scrollView, FrameLayout imageContainer, MessageView secondMessageView) {
    super(bindingComponent, root, imageLoadingLayout, actionButton, messageView, registerWrapper, progressBar, secondButton, scrollView, imageContainer, secondMessageView);
  }
  public VirtualCardFragmentDradeNorWithCandidateBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  // Slots 1 to 4 are the progress bar, the image container and the two message views of the layout.
  private VirtualCardFragmentDradeNorWithCandidateBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    this(bindingComponent, root, (TelvaViaImageLoadingLayout) bindings[9], (Button) bindings[11],
        (MessageView) bindings[3], (VirtualCardDradeNorCandidateBinding) bindings[6], (ProgressBar) bindings[1],
        (Button) bindings[12], (NestedScrollView) bindings[0], (FrameLayout) bindings[2], (MessageView) bindings[4]);
    // Makes this binding the container of the included one, so a rebind requested by the included
    // binding is scheduled through this one.
    setContainedBinding(this.registerWrapper);
    setRootTag(root);
    invalidateAll();
  }


  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x10 is the full-rebind bit. Plain assignment drops any bits already pending, because a
        // full pass covers them.
        mDirtyFlags = 0x10L;
    }
    registerWrapper.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included binding counts too, because executeBindings runs that work at
    // the end of this binding's pass.
    if (registerWrapper.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (116 == variableId) {
      setSelectedTelvaVia((VirtualCardCandidateStore) variable);
    }
    else if (17 == variableId) {
      setImageInfo((ImageInfo) variable);
    }
    else {
      variableSet = false;
    }
        return variableSet;
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local id 1 is the live-state LiveData that executeBindings registers. A change there sets
    // 0x2, which the 0x16 mask picks up.
    switch (localFieldId) {
      case 0 :
        return onChangeRegisterWrapper((VirtualCardDradeNorCandidateBinding) object, fieldId);
      case 1 :
        return onChangeRegisterWrapperStoreLiveState((androidx.lifecycle.LiveData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeRegisterWrapper(
      VirtualCardDradeNorCandidateBinding RegisterWrapper, int fieldId) {
    // field id 0 stands for a change of the whole observable
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeRegisterWrapperStoreLiveState(
      androidx.lifecycle.LiveData RegisterWrapperStoreLiveState,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // LiveData bound in a layout is only observed with a lifecycle owner, so the included binding
    // gets the same owner.
    registerWrapper.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final void setSelectedTelvaVia(VirtualCardCandidateStore SelectedTelvaVia) {
    this.mSelectedTelvaVia = SelectedTelvaVia;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    // Observers of this binding learn that variable 116 changed. The views only change later, when
    // the scheduled rebind runs executeBindings.
    notifyPropertyChanged(116);
    requestRebind();
  }

  @Override
  public final void setImageInfo(ImageInfo ImageInfo) {
    this.mImageInfo = ImageInfo;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(17);
    requestRebind();
  }

  @Override
  protected final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // The bits are copied and cleared under the lock, so a setter that runs during this pass
      // sets fresh bits for the next rebind instead of losing them.
      mDirtyFlags = 0;
    }
    VirtualCardCandidateStore selectedTelvaVia = this.mSelectedTelvaVia;
    ImageInfo imageInfo = this.mImageInfo;
    androidx.lifecycle.LiveData selectedTelvaViaLiveState = null;
    CandidateFetchState liveStateValue = null;
    boolean isLiveStateNotInitial = false;
    boolean imageInfoEmpty = false;
    boolean imageInfoLoading = false;
    boolean imageInfoLoaded = false;
    boolean imageInfoFailed = false;

    // Mask 0x16 is 0x10 | 0x4 | 0x2: a full rebind, a new selectedTelvaVia, or a liveState change.
    // A 0x1 alone updates no view here.
    if ((dirtyFlags & 0x16L) != 0) {


        if (selectedTelvaVia != null) {
            // read selectedTelvaVia.liveState
            selectedTelvaViaLiveState = selectedTelvaVia.getLiveState();
        }
        // Starts true. With no store, with a null value, or with any value other than INITIAL, the
        // container stays visible.
        isLiveStateNotInitial = true;

        // Runs on every pass that touches the store, so the observer follows the current store's
        // LiveData; passing null drops the earlier registration.
        updateLiveDataRegistration(1, selectedTelvaViaLiveState);


        if (selectedTelvaViaLiveState != null) {
            // read selectedTelvaVia.liveState.getValue()
            liveStateValue = (CandidateFetchState) selectedTelvaViaLiveState.getValue();
        }
        // Compares by identity with the enum constant. Example: a value of INITIAL gives false,
        // which hides imageContainer.
        if (liveStateValue == CandidateFetchState.INITIAL) {
            isLiveStateNotInitial = false;
        }
    }
    // 0x18 covers a new imageInfo (0x8) or a full rebind (0x10).
    if ((dirtyFlags & 0x18L) != 0) {

            imageInfoFailed = imageInfo instanceof ImageInfo.Failed;
            imageInfoLoading = imageInfo instanceof ImageInfo.Loading;
            imageInfoLoaded = imageInfo instanceof ImageInfo.Loaded;
            imageInfoEmpty = imageInfo instanceof ImageInfo.Empty;
    }
    if ((dirtyFlags & 0x18L) != 0) {
        // Example: for an ImageInfo.Loading value that is none of the other three types, only
        // progressBar is shown, and messageView, scrollView and secondMessageView are hidden.
        ViewExtensions.setVisible(this.messageView, imageInfoEmpty);
        ViewExtensions.setVisible(this.progressBar, imageInfoLoading);
        ViewExtensions.setVisible(this.scrollView, imageInfoLoaded);
        ViewExtensions.setVisible(this.secondMessageView, imageInfoFailed);
    }
    if ((dirtyFlags & 0x16L) != 0) {
        ViewExtensions.setVisible(this.imageContainer, isLiveStateNotInitial);
    }
    // Runs on every pass, so the included binding's pending work is applied in the same pass even
    // when no bit of this binding was set.
    registerWrapper.executePendingBindings();
  }
}
