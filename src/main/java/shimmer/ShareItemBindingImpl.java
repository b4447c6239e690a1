/*
 * Shows a set of share actions for a Loaded share item and forwards taps to a listener. Visibility
 * depends on the selected flag and on whether the item's image source has an image, worked out in
 * executeBindings from dirty bits that the setters and invalidateAll set. Click listeners are
 * attached only on a full rebind; each reports a fixed source id to onSourceClick, which reads the
 * current item and listener at tap time and calls the matching listener method.
 */
package shimmer;

import android.view.View;
import android.widget.TextView;

import app.telvavia.share.ShareImageSource;

import app.telvavia.share.ShareImageState;

import app.toolbar.ViewExtensions;

import bindingcallback.SourceClickListener;

import person.share.BeldaTraListener;

import androidx.databinding.ViewDataBinding;

public final class ShareItemBindingImpl extends ShareItemBinding implements SourceClickListener.Listener {

  public final TextView titleLabel;

  public final TextView subtitleLabel;

  public final TextView detailLabel;

  public final TextView statusLabel;

  public final TextView actionLabel;

  public final TextView shareLabel;

  public final TextView shimmerLayout;
  // listeners
  public final SourceClickListener clickListener5;
  public final SourceClickListener clickListener6;
  public final SourceClickListener clickListener3;
  public final SourceClickListener clickListener4;
  public final SourceClickListener clickListener1;
  public final SourceClickListener clickListener2;

  /**
   * Bit 1 marks a new selected value, 2 a new item, 4 a new listener and 8 a full rebind; bits
   * 0x10 to 0x80 are only added to the local copy inside executeBindings.
   */
  public long mDirtyFlags = -1L;

  public ShareItemBindingImpl(androidx.databinding.DataBindingComponent _bindingComponent, View[] _roots) {
    // Zero local fields means nothing is observed; the layout may have several roots, and the
    // first one anchors the binding.
    super(_bindingComponent, _roots[0], 0);
    final Object[] bindings = ViewDataBinding.mapBindings(_bindingComponent, _roots, 7, null, null);
    this.titleLabel = (TextView) bindings[0];
    this.titleLabel.setTag(null);
    this.subtitleLabel = (TextView) bindings[1];
    this.subtitleLabel.setTag(null);
    this.detailLabel = (TextView) bindings[2];
    this.detailLabel.setTag(null);
    this.statusLabel = (TextView) bindings[3];
    this.statusLabel.setTag(null);
    this.actionLabel = (TextView) bindings[4];
    this.actionLabel.setTag(null);
    this.shareLabel = (TextView) bindings[5];
    this.shareLabel.setTag(null);
    this.shimmerLayout = (TextView) bindings[6];
    this.shimmerLayout.setTag(null);
    // bind views to this
    setRootTag(_roots);
    // listeners
    clickListener5 = new SourceClickListener(this, 5);
    clickListener6 = new SourceClickListener(this, 6);
    clickListener3 = new SourceClickListener(this, 3);
    clickListener4 = new SourceClickListener(this, 4);
    clickListener1 = new SourceClickListener(this, 1);
    clickListener2 = new SourceClickListener(this, 2);
    // Listeners are created before invalidateAll so the first rebind has them to attach.
    invalidateAll();
  }

  @Override
  public final void onSourceClick(int sourceId) {
    // Ids 1 to 6 belong to titleLabel, detailLabel, statusLabel, actionLabel, shareLabel and
    // shimmerLayout in that order; subtitleLabel has no listener, and any other id does nothing.
    switch(sourceId) {
        case 1: {
            // listener callback #1
                    // localize mutable variables
                    ShareImageState.Loaded localItem = mItem;
                    // localize runtime component
                    BeldaTraListener localViewModel = mViewModel;
            // Reading the fields at tap time means a tap after setItem uses the new item; with
            // either value null the tap is dropped.
            if (localViewModel != null && localItem != null) {
              localViewModel.onShareByMessage(localItem.personSource);
            }
            break;
        }
        case 2: {
            // listener callback #2
                    // localize mutable variables
                    ShareImageState.Loaded localItem = mItem;
                    // localize runtime component
                    BeldaTraListener localViewModel = mViewModel;
            if (localViewModel != null && localItem != null) {
              localViewModel.onShareAsPlainText(localItem.urlSource);
            }
            break;
        }
        case 3: {
            // listener callback #3
                    // localize mutable variables
                    ShareImageState.Loaded localItem = mItem;
                    // localize runtime component
                    BeldaTraListener localViewModel = mViewModel;
            if (localViewModel != null && localItem != null) {
              localViewModel.onShareAsText(localItem.fileSource);
            }
            break;
        }
        case 4: {
            // listener callback #4
                    // localize mutable variables
                    ShareImageState.Loaded localItem = mItem;
                    // localize runtime component
                    BeldaTraListener localViewModel = mViewModel;
            if (localViewModel != null && localItem != null) {
              localViewModel.onShareImage(localItem.imageSource);
            }
            break;
        }
        // Ids 4 and 5 both share the image source, so actionLabel and shareLabel make the same
        // call.
        case 5: {
            // listener callback #5
                    // localize mutable variables
                    ShareImageState.Loaded localItem = mItem;
                    // localize runtime component
                    BeldaTraListener localViewModel = mViewModel;
            if (localViewModel != null && localItem != null) {
              localViewModel.onShareImage(localItem.imageSource);
            }
            break;
        }
        case 6: {
            // listener callback #6
                    // localize runtime component
                    BeldaTraListener localViewModel = mViewModel;
            // This action needs no item, so it works even before an item is set.
            if (localViewModel != null) {
              localViewModel.onShareVCard();
            }
            break;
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
    ShareImageState.Loaded item = mItem;
    boolean androidxDataBindingViewDataBindingSafeUnboxSelected = false;
    ShareImageSource.ImageSource itemImageSource = null;
    boolean itemImageIsEmptyValue = false;
    boolean zeroTextSelectedShareLabelActionLabel = false;
    boolean selectedItemImageSourceImage = false;

    // Mask 0xb covers selected, item and full rebind; when selected unboxes to true bits 0x20 and
    // 0x80 are added, otherwise 0x10 and 0x40, and only the first pair lets the image check below
    // run.
    if ((dirtyFlags & 0xbL) != 0) {
      androidxDataBindingViewDataBindingSafeUnboxSelected = ViewDataBinding.safeUnbox(selected);
      if ((dirtyFlags & 0xbL) != 0) {
        if (androidxDataBindingViewDataBindingSafeUnboxSelected) {
          dirtyFlags |= 0xa0L;
        }
        else {
          dirtyFlags |= 0x50L;
        }
      }
    }

    // Runs only when selected is true, so an unselected row never looks at the image; a null item
    // or image source counts as no image.
    if ((dirtyFlags & 0xa0L) != 0) {
      if (item != null) {
        // read item.imageSource
        itemImageSource = item.imageSource;
      }
      if (itemImageSource != null) {
        // read item.imageSource.image.getValue()
        selectedItemImageSourceImage = itemImageSource.getImage() != null;
      }

      // Since 0x80 is always added together with 0x20, this is simply true when selected and no
      // image is present.
      itemImageIsEmptyValue = (0x80L & dirtyFlags) != 0 && !selectedItemImageSourceImage;
    }
    if ((dirtyFlags & 0xbL) != 0) {
      zeroTextSelectedShareLabelActionLabel = androidxDataBindingViewDataBindingSafeUnboxSelected ? itemImageIsEmptyValue : selectedItemImageSourceImage;
    }
    if ((dirtyFlags & 0xbL) != 0) {
      // After this step actionLabel shows only when selected with an image and shareLabel only
      // when selected without one; for example selected true with a null image hides actionLabel
      // and shows shareLabel, and selected null hides both.
      zeroTextSelectedShareLabelActionLabel = androidxDataBindingViewDataBindingSafeUnboxSelected ? zeroTextSelectedShareLabelActionLabel : false;
      selectedItemImageSourceImage = androidxDataBindingViewDataBindingSafeUnboxSelected ? selectedItemImageSourceImage : false;
    }
    // Listeners are set only on a full rebind; later setter calls change what a tap does through
    // the fields read in onSourceClick, not by reattaching.
    if ((dirtyFlags & 0x8L) != 0) {
      this.titleLabel.setOnClickListener(this.clickListener1);
      this.detailLabel.setOnClickListener(this.clickListener2);
      this.statusLabel.setOnClickListener(this.clickListener3);
      this.actionLabel.setOnClickListener(this.clickListener4);
      this.shareLabel.setOnClickListener(this.clickListener5);
      this.shimmerLayout.setOnClickListener(this.clickListener6);
    }
    // Mask 9 leaves out the item bit because these five views depend on selected alone.
    if ((9L & dirtyFlags) != 0) {
      ViewExtensions.setVisible(this.titleLabel, androidxDataBindingViewDataBindingSafeUnboxSelected);
      ViewExtensions.setVisible(this.subtitleLabel, androidxDataBindingViewDataBindingSafeUnboxSelected);
      ViewExtensions.setVisible(this.detailLabel, androidxDataBindingViewDataBindingSafeUnboxSelected);
      ViewExtensions.setVisible(this.statusLabel, androidxDataBindingViewDataBindingSafeUnboxSelected);
      ViewExtensions.setVisible(this.shimmerLayout, androidxDataBindingViewDataBindingSafeUnboxSelected);
    }
    if ((dirtyFlags & 0xbL) != 0) {
      ViewExtensions.setVisible(this.actionLabel, selectedItemImageSourceImage);
      ViewExtensions.setVisible(this.shareLabel, zeroTextSelectedShareLabelActionLabel);
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Bit 8 lies in masks 0xb, 8 and 9, so a full rebind runs every block.
      mDirtyFlags = 8L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    // Only this binding's own bits count, as it has no included bindings to ask.
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields, every change event is ignored.
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Other ids return false and the binding keeps its values.
    if (125 == variableId) {
      setSelected((Boolean) variable);
    } else if (93 == variableId) {
      setItem((ShareImageState.Loaded) variable);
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
          synchronized(this) {
            // Bit 4 is in no mask of executeBindings; a new listener takes effect through
            // onSourceClick reading mViewModel.
            mDirtyFlags |= 0x4L;
          }
    notifyPropertyChanged(77);
        super.requestRebind();
  }

  @Override
  public final void setItem(ShareImageState.Loaded item) {
    this.mItem = item;
          synchronized(this) {
            mDirtyFlags |= 0x2L;
          }
    notifyPropertyChanged(93);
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
