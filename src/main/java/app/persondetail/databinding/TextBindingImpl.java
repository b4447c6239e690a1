/*
 * Shows a TagItem's name in valueText: setVariable stores the item, sets bit 2 and requests a
 * rebind, and executeBindings writes the name when bit 2 or bit 4 is set.
 */
package app.persondetail.databinding;

import android.view.View;
import android.widget.TextView;

import app.persondetail.ui.TagItem;

public final class TextBindingImpl extends TextBinding {


  /**
   * Bit 2 marks a new item and bit 4 a full invalidation; the flags start at 0.
   */
  public long dirtyFlags;

  public TextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView valueText) {
    super(bindingComponent, root, valueText);
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    TagItem item = this.item;
    String itemName = null;

    // Mask 6 covers bits 2 and 4: after invalidateAll the flags are 4, and 4 & 6 = 4, so the name
    // is read.
    if ((dirtyFlags & 6) != 0) {
      // A null item leaves itemName null, and the view then receives null.
      if (item != null) {
        // read item.name
        itemName = item.getName();
      }
    }
    if ((dirtyFlags & 6) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, itemName);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    switch (variableId) {
      case 84: {
        // the listener is accepted but not bound by this layout
        android.view.View.OnClickListener listener = (android.view.View.OnClickListener) variable;
        return true;
      }
      case 123: {
        this.item = (TagItem) variable;
        synchronized (this) {
          dirtyFlags |= 2;
        }
        notifyPropertyChanged(123);
        requestRebind();
        return true;
      }
    }
    // Unknown ids return false, which tells the caller the variable was not taken.
    return false;
  }
}
