/*
 * Shows two share actions for a Prepared item while selected is true and forwards taps to a
 * listener. executeBindings attaches the click listeners on a full rebind and sets both labels'
 * visibility from the selected flag; the item and listener are not applied to views but are read
 * by onSourceClick when a label is tapped.
 */
package shimmer;

import android.view.View;
import android.widget.TextView;

import app.telvavia.share.ShareImageState;

import app.toolbar.ViewExtensions;

import bindingcallback.SourceClickListener;

import person.share.BeldaTraListener;

import androidx.databinding.ViewDataBinding;

public final class ShareSelectionBindingImpl extends ShareSelectionBinding implements SourceClickListener.Listener {

  public final TextView primaryLabel;

  public final TextView secondaryLabel;
  // listeners
  public final SourceClickListener primaryClickListener;
  public final SourceClickListener secondaryClickListener;

  /**
   * Bit 1 marks selected, 2 the listener, 4 the item and 8 a full rebind; only bits 1 and 8 drive
   * view updates.
   */
  public long mDirtyFlags = -1L;

  public ShareSelectionBindingImpl(androidx.databinding.DataBindingComponent _bindingComponent, View[] _roots) {
    // Zero local fields, so there is nothing to observe and onFieldChange returns false.
    super(_bindingComponent, _roots[0], 0);
    final Object[] bindings = ViewDataBinding.mapBindings(_bindingComponent, _roots, 2, null, null);
    this.primaryLabel = (TextView) bindings[0];
    this.primaryLabel.setTag(null);
    this.secondaryLabel = (TextView) bindings[1];
    this.secondaryLabel.setTag(null);
    // bind views to this
    setRootTag(_roots);
    // listeners
    primaryClickListener = new SourceClickListener(this, 1);
    secondaryClickListener = new SourceClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public final void onSourceClick(int sourceId) {
    // Id 1 comes from primaryLabel and sends the person source by message, id 2 from
    // secondaryLabel and shares the URL source as plain text; other ids do nothing, and a null
    // item or listener drops the tap.
    if (sourceId != 1) {
      if (sourceId == 2) {
        // listener callback #2
                // localize mutable variables
                ShareImageState.Prepared localItem = mItem;
                // localize runtime component
                BeldaTraListener localViewModel = mViewModel;
          if (localViewModel != null && localItem != null) {
            localViewModel.onShareAsPlainText(localItem.urlSource);
          }
      }
    } else {
      // listener callback #1
              // localize mutable variables
              ShareImageState.Prepared localItem = mItem;
              // localize runtime component
              BeldaTraListener localViewModel = mViewModel;
        if (localViewModel != null && localItem != null) {
          localViewModel.onShareByMessage(localItem.personSource);
        }
    }
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Boolean selected = mSelected;
    boolean androidxDataBindingViewDataBindingSafeUnboxSelected = false;
    if ((dirtyFlags & 0x9L) != 0) {
      // A null selected unboxes to false, hiding both labels; for example setSelected(true)
      // followed by a rebind shows them.
      androidxDataBindingViewDataBindingSafeUnboxSelected = ViewDataBinding.safeUnbox(selected);
    }
    // Listeners are attached only when bit 8 is set, which invalidateAll in the constructor
    // ensures for the first pass.
    if ((dirtyFlags & 0x8L) != 0) {
      this.primaryLabel.setOnClickListener(this.primaryClickListener);
      this.secondaryLabel.setOnClickListener(this.secondaryClickListener);
    }
    if ((0x9L & dirtyFlags) != 0) {
      ViewExtensions.setVisible(this.primaryLabel, androidxDataBindingViewDataBindingSafeUnboxSelected);
      ViewExtensions.setVisible(this.secondaryLabel, androidxDataBindingViewDataBindingSafeUnboxSelected);
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Sets bit 8 alone, which lies in both masks 8 and 9, so the next pass reapplies listeners
      // and visibility.
      mDirtyFlags = 8L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Other ids return false and nothing is stored.
    if (125 == variableId) {
      setSelected((Boolean) variable);
    } else if (77 == variableId) {
      setViewModel((BeldaTraListener) variable);
    } else if (92 == variableId) {
      setItem((ShareImageState.Prepared) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setViewModel(BeldaTraListener viewModel) {
    this.mViewModel = viewModel;
          synchronized(this) {
            mDirtyFlags |= 0x2L;
          }
    notifyPropertyChanged(77);
        super.requestRebind();
  }

  @Override
  public final void setItem(ShareImageState.Prepared item) {
    this.mItem = item;
          synchronized(this) {
            // Bit 4 is in no mask of executeBindings, so a new item changes only what the next tap
            // sends.
            mDirtyFlags |= 0x4L;
          }
    notifyPropertyChanged(92);
        super.requestRebind();
  }

  @Override
  public final void setSelected(Boolean selected) {
    this.mSelected = selected;
          synchronized(this) {
            mDirtyFlags |= 0x1L;
          }
    notifyPropertyChanged(125);
        super.requestRebind();
  }

}
