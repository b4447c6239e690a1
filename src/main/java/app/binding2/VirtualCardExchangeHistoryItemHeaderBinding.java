/*
 * Shows an exchange-history header's title in a single text view. setVariable accepts only id 68;
 * it stores the header and marks bit 0x1. invalidateAll marks 0x2 for a full bind. executeBindings
 * copies and clears the bits under the lock, then, when either bit is set, writes the title or
 * null.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import virtualcard.exchangehistory.ExchangeHistoryItem;

public final class VirtualCardExchangeHistoryItemHeaderBinding extends TextBaseBinding {
  public long mDirtyFlags;

  public VirtualCardExchangeHistoryItemHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView textView) {
    super(bindingComponent, root, textView
        );
  }

  /** The form the virtual card mapper inflates with: the title found by its binding tag, the first pass requested. */
  public VirtualCardExchangeHistoryItemHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Only slot 1 of the two-slot mapBindings result is taken, as the title view.
    this(bindingComponent, root, (TextView) mapBindings(bindingComponent, root, 2, null, null)[1]);
    // Clears the binding tags that mapBindings read; setRootTag then ties this binding to the
    // root.
    root.setTag(null);
    textView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (68 == variableId) {
      // A value of any other type throws ClassCastException. A null value is accepted, and the
      // next pass then gives setText a null title.
      mTextInfo = (ExchangeHistoryItem.Header) variable;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(68);
      requestRebind();
    }
    else {
      variableSet = false;
    }
        return variableSet;
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ExchangeHistoryItem.Header textInfo = this.mTextInfo;
    String textInfoTitle = null;

    if ((dirtyFlags & 0x3L) != 0) {

            if (textInfo != null) {
                // read textInfo.title
                textInfoTitle = textInfo.title;
            }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, textInfoTitle);
    }
  }
}
