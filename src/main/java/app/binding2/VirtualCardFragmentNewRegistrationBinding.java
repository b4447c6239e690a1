/*
 * Concrete binding for the new-registration fragment layout. It switches between two included
 * layouts: one is shown when the candidate store's LiveData reports EXISTS_CANDIDATE and the other
 * for NOT_EXISTS_CANDIDATE. It shows the message, loading, progress and error views according to
 * which CandidateMapper case cardState is. Setters and the LiveData observer set bits in
 * mDirtyFlags, and executeBindings takes those bits, derives flags 0x40 and 0x80 on the fly,
 * updates only the views whose inputs changed and then flushes both includes.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welrerio.viewcomponent.messageview.MessageView;
import app.toolbar.ViewExtensions;
import cardstate.CandidateMapper;
import virtualcard.candidate.CandidateFetchState;
import virtualcard.candidate.VirtualCardCandidateStore;
import virtualcard4.VirtualCardActions;

public final class VirtualCardFragmentNewRegistrationBinding extends NewRegistrationCardBinding {

  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);

  static {
      String[] layouts = {"virtual_card_view_new_registration_show_candidate", "virtual_card_view_new_registration_not_show_candidate"};
      // Both includes sit inside the view in slot 4, the loading LinearLayout, and their bindings
      // are stored in slots 5 and 6.
      sIncludes.setIncludes(4, layouts, new int[] {5, 6}, new int[] {com.welrerio.R.layout.virtual_card_view_new_registration_show_candidate, com.welrerio.R.layout.virtual_card_view_new_registration_not_show_candidate});
  }

  public final ActionButtonsBaseBinding includedBinding2;
  /**
   * Starts with all bits set, but the constructor's invalidateAll replaces that with 0x20. Bits:
   * 0x1 LiveData value, 0x2 included binding, 0x4 cardState, 0x8 cardViewModel, 0x10 presenter,
   * 0x20 full rebind.
   */
  public long mDirtyFlags = -1L;

  public VirtualCardFragmentNewRegistrationBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent
      , @NonNull View root) {
    // No id table is passed, because every view this class uses carries a binding tag.
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, null));
  }
  private VirtualCardFragmentNewRegistrationBinding(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root
        , (MessageView) bindings[2]
        , (LinearLayout) bindings[4]
        , (ProgressBar) bindings[1]
        , (TelvaViaActionBaseBinding) bindings[5]
        , (FrameLayout) bindings[0]
        , (MessageView) bindings[3]
        );
    this.includedBinding2 = (ActionButtonsBaseBinding) bindings[6];
    // make this binding the container of the included layouts
    setContainedBinding(this.includedBinding2);
    // The binding tags were only needed by mapBindings to find the views; clearing them frees each
    // view's tag for other uses.
    this.messageView.setTag(null);
    this.loadingLayout.setTag(null);
    this.progressBar.setTag(null);
    setContainedBinding(this.includedBinding);
    this.frameLayout.setTag(null);
    this.errorMessageView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x20L;
    }
    // Both includes are invalidated as well, so a full rebind redraws their content.
    includedBinding.invalidateAll();
    includedBinding2.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in either include counts as pending here.
    if (includedBinding.hasPendingBindings()) {
        return true;
    }
    if (includedBinding2.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // Both includes get the same owner, so LiveData in their own expressions is observed with this
    // screen's lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    includedBinding.setLifecycleOwner(lifecycleOwner);
    includedBinding2.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // The three ids match the ones the setters pass to notifyPropertyChanged; an unknown id
    // returns false.
    if (17 == variableId) {
        setCardState((CandidateMapper) variable);
    }
    else if (18 == variableId) {
        setCardViewModel((VirtualCardCandidateStore) variable);
    }
    else if (78 == variableId) {
        setPresenter((VirtualCardActions) variable);
    }
    else {
        variableSet = false;
    }
        return variableSet;
  }

  @Override
  public final void setCardState(@Nullable CandidateMapper cardState) {
    this.cardState = cardState;
    synchronized(this) {
        // Example: setCardState sets 0x4. In executeBindings 0x4 & 0x24 is nonzero, so the four
        // state flags and the message, loading, progress and error views are recomputed. 0x4 &
        // 0x29 is zero, so the included layouts keep their visibility.
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }

  @Override
  public final void setCardViewModel(@Nullable VirtualCardCandidateStore cardViewModel) {
    this.cardViewModel = cardViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(18);
    super.requestRebind();
  }

  @Override
  public final void setPresenter(@Nullable VirtualCardActions presenter) {
    this.presenter = presenter;
    synchronized(this) {
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(78);
    super.requestRebind();
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the store's LiveData, registered in executeBindings; slot 1 is the included
        // binding.
        return onChangeCardViewModelLiveState((androidx.lifecycle.LiveData) object, fieldId);
      case 1 :
        return onChangeIncludedBinding((TelvaViaActionBaseBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeCardViewModelLiveState(androidx.lifecycle.LiveData cardViewModelLiveState, int fieldId) {
    // Only field id 0 sets 0x1, which makes the next pass read the LiveData value again.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeIncludedBinding(TelvaViaActionBaseBinding includedBinding, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Taken and cleared under the lock, so bits set while this pass runs stay for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CandidateMapper cardState = this.cardState;
    VirtualCardCandidateStore cardViewModel = this.cardViewModel;
    VirtualCardActions presenter = this.presenter;
    boolean cardStateErrorState;
    boolean cardStateLoadingState;
    boolean cardStateEmptyState;
    boolean cardStateExistsState;
    // 0x24 means cardState changed or a full rebind. A null cardState fails every instanceof, so
    // all four flags are false and 0x40 is set.
    if ((dirtyFlags & 0x24L) != 0) {
        cardStateErrorState = cardState instanceof CandidateMapper.ErrorState;
        cardStateLoadingState = cardState instanceof CandidateMapper.LoadingState;
        cardStateEmptyState = cardState instanceof CandidateMapper.EmptyState;
        cardStateExistsState = cardState instanceof CandidateMapper.ExistsState;
        // 0x40 marks that the message state still has to be checked
        if (cardStateExistsState) {
            dirtyFlags |= 0x80L;
        }
        else {
            dirtyFlags |= 0x40L;
        }
    }
    else {
        cardStateExistsState = false;
        cardStateEmptyState = false;
        cardStateErrorState = false;
        cardStateLoadingState = false;
    }
    boolean cardViewModelStateNotExistCandidate;
    boolean cardViewModelStateExistCandidate;
    if ((dirtyFlags & 0x29L) != 0) {
        androidx.lifecycle.LiveData cardViewModelLiveState = null;
        if (cardViewModel != null) {
            cardViewModelLiveState = cardViewModel.getLiveState();
        }
        // Registering again on each pass follows a replaced cardViewModel: the old LiveData is
        // dropped from slot 0, and a null store clears the slot.
        updateLiveDataRegistration(0, cardViewModelLiveState);
        CandidateFetchState candidateFetchState = null;
        if (cardViewModelLiveState != null) {
            candidateFetchState = (CandidateFetchState) cardViewModelLiveState.getValue();
        }
        // A null store, a null LiveData or a null value leaves both flags false, so both included
        // layouts are hidden.
        cardViewModelStateNotExistCandidate = candidateFetchState == CandidateFetchState.NOT_EXISTS_CANDIDATE;
        cardViewModelStateExistCandidate = candidateFetchState == CandidateFetchState.EXISTS_CANDIDATE;
    }
    else {
        cardViewModelStateExistCandidate = false;
        cardViewModelStateNotExistCandidate = false;
    }
    // the message view shows for the exists state and the message state
    boolean messageViewVisible = (dirtyFlags & 0x40L) != 0 ? cardState instanceof CandidateMapper.MessageState : false;
    // Example: cardState is a MessageState that is not an ExistsState, so 0x40 was set above and
    // the instanceof check gives true. An ExistsState sets 0x80 instead and is forced visible
    // here.
    if ((dirtyFlags & 0x24L) != 0) {
        if (cardStateExistsState) {
            messageViewVisible = true;
        }
    }
    else {
        messageViewVisible = false;
    }
    if ((dirtyFlags & 0x29L) != 0) {
        ViewExtensions.setVisible(this.includedBinding2.getRoot(), cardViewModelStateNotExistCandidate);
        ViewExtensions.setVisible(this.includedBinding.getRoot(), cardViewModelStateExistCandidate);
    }
    if ((dirtyFlags & 0x28L) != 0) {
        // Only the included binding that has a header gets the store; 0x28 means cardViewModel
        // changed or a full rebind.
        this.includedBinding.setHeader(cardViewModel);
    }
    if ((dirtyFlags & 0x30L) != 0) {
        // 0x30 means presenter changed or a full rebind; both includes receive the same presenter.
        this.includedBinding2.setItem(presenter);
        this.includedBinding.setItem(presenter);
    }
    if ((dirtyFlags & 0x24L) != 0) {
        ViewExtensions.setVisible(this.messageView, messageViewVisible);
        ViewExtensions.setVisible(this.loadingLayout, cardStateEmptyState);
        ViewExtensions.setVisible(this.progressBar, cardStateLoadingState);
        ViewExtensions.setVisible(this.errorMessageView, cardStateErrorState);
    }
    // Both includes are flushed on every pass, so their own pending changes are applied with this
    // one.
    this.includedBinding.executePendingBindings();
    this.includedBinding2.executePendingBindings();
  }

  public static VirtualCardFragmentNewRegistrationBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Attaches to root only when attachToRoot is true; no binding component is passed.
    return androidx.databinding.ViewDataBinding.<VirtualCardFragmentNewRegistrationBinding>inflateInternal(inflater,
        com.welrerio.R.layout.virtual_card_fragment_new_registration, root, attachToRoot, null);
  }
}
