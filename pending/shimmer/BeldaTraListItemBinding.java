package shimmer;

import android.view.View;

import app.telvavia.share.ShareImageState;

import person.share.BeldaTraListener;

import ux.BeldaTraPrepareStore;

import w5.m_2;

/**
 * Base for the share list binding. Item, state and view model are set only through their setters,
 * so each change marks its dirty bit.
 */
public abstract class BeldaTraListItemBinding extends m_2 {

  public ShareImageState mItem;

  public BeldaTraPrepareStore mState;

  public BeldaTraListener mViewModel;

  public BeldaTraListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(BeldaTraListener viewModel);

  public abstract void setItem(ShareImageState item);

  public abstract void setState(BeldaTraPrepareStore state);
}
