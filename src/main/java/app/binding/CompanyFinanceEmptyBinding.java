/*
 * Shows either the finance list or its empty-state layout, depending on the value of the store's
 * state LiveData. Setting the store (bit 0x4) or a full rebind (0x8) makes executeBindings() read
 * that LiveData and register for it. After that, each change reported for it sets 0x2 and triggers
 * another pass. Each pass shows the empty layout only for an Empty state and the list only for an
 * Updated state. The included empty layout shares the lifecycle owner, is invalidated and executed
 * with this binding, and receives its message string on full rebinds.
 */
package app.binding;

import android.view.View;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.welrerio.R;

import app.finance.format.FinanceInfoState;
import app.finance.format.FinanceInfoStore;
import screeninstance.FluxStore;
import app.toolbar.ViewExtensions;

public final class CompanyFinanceEmptyBinding extends CompanyFinanceBaseBinding {

  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  static {
    // Three slots are used, and the empty layout is included under the root in slot 2.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
    String[] layouts = {"company_detail_finance_and_performance_empty"};
    sIncludes.setIncludes(0,
                layouts,
                new int[] {2},
                new int[] {R.layout.company_detail_finance_and_performance_empty});
  }

  // we use this flag to simplify the choice where only required get executed
  public long mDirtyFlags;

  /**
   * The constructor calls invalidateAll(), so the first pass performs a full rebind.
   */
  public CompanyFinanceEmptyBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, EmptyLayoutBinding childBinding,
      EpoxyRecyclerView recyclerView) {
    super(bindingComponent, root, childBinding, recyclerView);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x8 is the full-rebind bit. It falls inside the 0xe mask and is the only bit that loads
        // the empty message.
        mDirtyFlags = 0x8L;
    }
    this.childBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (this.childBinding.hasPendingBindings()) {
            return true;
        }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
        if (116 == variableId) {
      setViewModel((FinanceInfoStore) variable);
    }
        else {
            variableSet = false;
        }
    return variableSet;
  }

  @Override
  public final void setViewModel(FinanceInfoStore ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(116);
    requestRebind();
  }

  @Override
  public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // LiveData registration depends on a lifecycle owner, so the included layout is given the same
    // owner as this binding.
    super.setLifecycleOwner(lifecycleOwner);
    this.childBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the included layout and field 1 is the state LiveData. Returning true asks
    // the framework to schedule a rebind.
    switch (localFieldId) {
        case 0 :
            return onChangeChildBinding((EmptyLayoutBinding) object, fieldId);
        case 1 :
            return onChangeViewModelState((androidx.lifecycle.LiveData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeChildBinding(EmptyLayoutBinding ChildBinding, int fieldId) {
        // Only field id 0 counts as a change. Any other id returns false and schedules nothing.
        switch (fieldId) {
          case 0: {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
          }
        }
        return false;
    }
  private boolean onChangeViewModelState(androidx.lifecycle.LiveData ViewModelState, int fieldId) {
        switch (fieldId) {
          case 0: {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
          }
        }
        return false;
    }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    boolean viewModelStateIsUpdated= false;
    boolean viewModelStateIsEmpty= false;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    FluxStore viewModel = mViewModel;

    // Bit 0x1 alone, which comes from a change inside the included layout, skips this branch and
    // only reaches executeBindingsOn below.
    if ((dirtyFlags & 0xeL) != 0) {
        FinanceInfoState viewModelStateGetValue = null;
        androidx.lifecycle.LiveData viewModelState = null;

        if (viewModel != null) {
          // read viewModel.state
          viewModelState = viewModel.getState();
        }
        // Slot 1 is the same local field id that onFieldChange() routes to onChangeViewModelState.
        updateLiveDataRegistration(1, viewModelState);

        // With no store or no LiveData, the value stays null and both flags below are false.
        if (viewModelState != null) {
          // read viewModelState.value
          viewModelStateGetValue = (FinanceInfoState) viewModelState.getValue();
        }

        // read viewModelState.value instanceof FinanceInfoState.Updated
        viewModelStateIsUpdated = viewModelStateGetValue instanceof FinanceInfoState.Updated;
        // read viewModelState.value instanceof FinanceInfoState.Empty
        viewModelStateIsEmpty = viewModelStateGetValue instanceof FinanceInfoState.Empty;
    }

    if ((dirtyFlags & 0xeL) != 0) {
      // Worked cases: an Empty state shows the empty layout and hides the list, and an Updated
      // state does the reverse. A null value or any other state hides both.
      ViewExtensions.setVisible(this.childBinding.getRoot(), viewModelStateIsEmpty);
      ViewExtensions.setVisible(this.recyclerView, viewModelStateIsUpdated);
    }
    if ((dirtyFlags & 0x8L) != 0) {
      // The message depends on no variable, so it is loaded from resources only on a full rebind.
      java.lang.String childBindingMessage = getRoot().getResources().getString(R.string.company_common_finance_and_performance_empty);
      // The included empty layout's variable carries the message to its one text view.
      this.childBinding.setIconUrl(childBindingMessage);
    }
    // Runs the included layout's pending bindings in this same pass.
    executeBindingsOn(this.childBinding);
  }
}
