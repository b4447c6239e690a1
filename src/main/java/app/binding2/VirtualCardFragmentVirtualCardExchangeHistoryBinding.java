/*
 * Shows one of four states of an exchange history list by switching the visibility of the empty
 * message, error message, progress bar and list. setViewModel stores the ExchangeHistoriesStore
 * and sets bit 0x2, invalidateAll sets 0x4, and a change in the observed LiveData sets 0x1. On any
 * pass with one of these bits, executeBindings re-registers slot 0 to the store's stateLiveData,
 * reads its current ContactsListState and makes visible only the view that matches it. The refresh
 * layout is kept only as a view reference.
 */
package app.binding2;

import android.view.View;
import android.widget.ProgressBar;

import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.welrerio.viewcomponent.messageview.MessageView;

import app.toolbar.ViewExtensions;
import app.virtualcard.sendback.ContactsListState;
import app.virtualcard.sendback.ExchangeHistoriesStore;
import androidx.databinding.DataBindingComponent;

public final class VirtualCardFragmentVirtualCardExchangeHistoryBinding extends MessageListBindingBase {
  public long dirtyFlags;

  @Override
  public final void invalidateAll() {
    synchronized(this) {
          dirtyFlags = 4;
      }
    requestRebind();
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    boolean changed = false;
    // Slot 0 is the stateLiveData registered in executeBindings. A change there sets bit 0x1, so
    // the next pass re-reads the state.
    if (localFieldId != 0) {
      return false;
    }
    LiveData changedLiveData = (LiveData) object;
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1;
        changed = true;
      }
    }
    return changed;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet;
    // 116 is the id bound to viewModel. Any other id returns false.
    if (116 == variableId) {
      setViewModel((ExchangeHistoriesStore) variable);
      variableSet = true;
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setViewModel(ExchangeHistoriesStore viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 0x2;
    }
    notifyPropertyChanged(116);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ExchangeHistoriesStore viewModel = this.viewModel;
    // 0x7 covers all three bits, so a LiveData update, a new view model or a full invalidation
    // each redo the whole visibility pass.
    long stateDirty = dirtyFlags & 0x7L;
    boolean stateEmpty = false;
    boolean stateError;
    boolean stateShowList;
    boolean stateLoading;

    if (stateDirty != 0) {
      ContactsListState state = null;
      LiveData viewModelStateLiveData;
      if (viewModel != null) {
        viewModelStateLiveData = viewModel.stateLiveData;
      } else {
        viewModelStateLiveData = null;
      }
      // Registration happens on every dirty pass, so replacing the view model moves observation to
      // the new store's LiveData. A null store or a null LiveData leaves slot 0 with nothing to
      // observe.
      updateLiveDataRegistration(0, viewModelStateLiveData);

      if (viewModelStateLiveData != null) {
        // The value is read at this point. A null store, a null LiveData or a LiveData with no
        // value leaves state null, which hides all four views.
        state = (ContactsListState) viewModelStateLiveData.getValue();
      }

      // Example: ContactsListState.LOADING makes only stateLoading true, so the progress bar shows
      // while the empty message, error message and list are hidden.
      stateError = state == ContactsListState.ERROR;
      stateEmpty = state == ContactsListState.EMPTY;
      stateShowList = state == ContactsListState.SHOW_LIST;
      stateLoading = state == ContactsListState.LOADING;
    } else {
      stateLoading = false;
      stateError = false;
      stateShowList = false;
    }
    if (stateDirty != 0) {
      ViewExtensions.setVisible(this.emptyMessage, stateEmpty);
      ViewExtensions.setVisible(this.errorMessage, stateError);
      ViewExtensions.setVisible(this.progressBar, stateLoading);
      ViewExtensions.setVisible(this.recyclerView, stateShowList);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
          if (dirtyFlags == 0) {
              return false;
          }
      }
    return true;
  }

  /** The five bound views by id, at the indexes the inflating constructor reads them from. */
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

  static {
    sViewsWithIds.put(com.welrerio.R.id.emptyMessage, 1);
    sViewsWithIds.put(com.welrerio.R.id.errorMessage, 2);
    sViewsWithIds.put(com.welrerio.R.id.progressBar, 3);
    sViewsWithIds.put(com.welrerio.R.id.recyclerView, 4);
    sViewsWithIds.put(com.welrerio.R.id.refreshLayout, 5);
  }

  /** What the data binder mapper calls for an inflated virtual_card_fragment_virtual_card_exchange_history. */
  public VirtualCardFragmentVirtualCardExchangeHistoryBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private VirtualCardFragmentVirtualCardExchangeHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    this(bindingComponent, root, (MessageView) bindings[1], (MessageView) bindings[2], (ProgressBar) bindings[3],
        (EpoxyRecyclerView) bindings[4], (SwipeRefreshLayout) bindings[5]);
    // The root carries the layout tag; it is cleared so the view holds this binding instead.
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public VirtualCardFragmentVirtualCardExchangeHistoryBinding(
      DataBindingComponent bindingComponent, View root, MessageView emptyMessage,
      MessageView errorMessage, ProgressBar progressBar, EpoxyRecyclerView recyclerView,
      SwipeRefreshLayout refreshLayout) {
    super(bindingComponent, root, emptyMessage, errorMessage, progressBar, recyclerView, refreshLayout);
  }
}
