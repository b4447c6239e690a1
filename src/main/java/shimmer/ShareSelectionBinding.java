/*
 * Declares the Prepared item, nullable selected flag and listener for a second share layout; the
 * subclass setters store each value, mark it dirty and request a rebind.
 */
package shimmer;

import android.view.View;

import app.telvavia.share.ShareImageState;

import person.share.BeldaTraListener;

import androidx.databinding.ViewDataBinding;

public abstract class ShareSelectionBinding extends ViewDataBinding {

  public ShareImageState.Prepared mItem;

  public Boolean mSelected;

  public BeldaTraListener mViewModel;

  public ShareSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(BeldaTraListener viewModel);

  public abstract void setItem(ShareImageState.Prepared item);

  public abstract void setSelected(Boolean selected);
}
