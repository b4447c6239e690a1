/*
 * Binding for a candidate-card layout that attaches five click listeners and sends each click to a
 * VirtualCardActions item, taking the candidate id from the VirtualCardCandidateStore header.
 * setItem and setHeader store their values and set bits 0x1 and 0x2, while invalidateAll sets bit
 * 0x4. executeBindings reacts only to 0x4, by attaching the listeners. Because handleCallback
 * reads mItem and mHeader when a click arrives, later setItem or setHeader calls take effect
 * without reattaching anything.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import callback.ClickListener;
import virtualcard.candidate.VirtualCardCandidateStore;
import com.welrerio.R;
import com.welrerio.viewcomponent.bizcardimageview.TelvaViaImageLoadingLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import virtualcard4.VirtualCardActions;

public final class VirtualCardViewNewRegistrationShowCandidateBinding extends TelvaViaActionBaseBinding implements ClickListener.Listener {
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  /**
   * Starts with every bit set; the constructor's invalidateAll then replaces the value with 0x4.
   */
  public long dirtyFlags = -1L;

  public final ClickListener clickListener5;

  public final ClickListener clickListener3;

  public final ClickListener clickListener4;

  public final ClickListener clickListener1;

  public final ClickListener clickListener2;

  static {
    viewIdMap.put(R.id.image, 6);
    viewIdMap.put(R.id.explanationText, 7);
    viewIdMap.put(R.id.guidelineStart16, 8);
    viewIdMap.put(R.id.guidelineEnd16, 9);
    viewIdMap.put(R.id.guidelineStart80, 10);
    viewIdMap.put(R.id.guidelineEnd80, 11);
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // 78 is the variable id for item and 18 for header; any other id returns false.
    if (78 == variableId) {
      setItem((VirtualCardActions) variable);
    }
    else if (18 == variableId) {
      setHeader((VirtualCardCandidateStore) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public VirtualCardViewNewRegistrationShowCandidateBinding(DataBindingComponent bindingComponent,
      View root) {
    // Twelve slots: 0 is the root ConstraintLayout, 1 to 5 are the tagged views passed to the
    // base, and 6 to 11 are the ids in viewIdMap.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, viewIdMap));
  }

  private VirtualCardViewNewRegistrationShowCandidateBinding(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root
          , (TelvaViaImageLoadingLayout) bindings[1]
          , (Button) bindings[5]
          , (Button) bindings[3]
          , (Button) bindings[4]
          , (TextView) bindings[2]
      );
    // Clears the binding tags that mapBindings read from these views and from the root layout.
    this.imageLoadingLayout.setTag(null);
    this.firstButton.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.secondButton.setTag(null);
    this.thirdButton.setTag(null);
    this.textView.setTag(null);
    setRootTag(root);
    // listeners
    this.clickListener5 = new ClickListener(this, 5);
    this.clickListener3 = new ClickListener(this, 3);
    this.clickListener4 = new ClickListener(this, 4);
    this.clickListener1 = new ClickListener(this, 1);
    this.clickListener2 = new ClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    // listeners are only attached on a full rebind
    if ((dirtyFlags & 0x4L) != 0) {
      // Wiring: the image area sends id 1, the text view 2, secondButton 3, thirdButton 4 and
      // firstButton 5. Bits 0x1 or 0x2 alone only clear the flags.
      this.imageLoadingLayout.setOnClickListener(this.clickListener1);
      this.firstButton.setOnClickListener(this.clickListener5);
      this.secondButton.setOnClickListener(this.clickListener3);
      this.thirdButton.setOnClickListener(this.clickListener4);
      this.textView.setOnClickListener(this.clickListener2);
    }
  }

  @Override
  public final void handleCallback(int callbackId) {
    switch(callbackId) {
      case 1: {
        // Ids 1 to 3 need both an item and a header, and do nothing if either is null; for
        // example, a click on the text view with both set calls onCandidateSelected with the
        // header's candidate id.
        VirtualCardCandidateStore preview = this.mHeader;
        VirtualCardActions viewModel = this.mItem;
        if (viewModel != null && preview != null) {
          viewModel.onTelvaViaSelected(preview.getCandidateTelvaViaId());
        }
        break;
      }
      case 2: {
        VirtualCardCandidateStore preview = this.mHeader;
        VirtualCardActions viewModel = this.mItem;
        if (viewModel != null && preview != null) {
          viewModel.onCandidateSelected(preview.getCandidateTelvaViaId());
        }
        break;
      }
      case 3: {
        VirtualCardCandidateStore preview = this.mHeader;
        VirtualCardActions viewModel = this.mItem;
        if (viewModel != null && preview != null) {
          viewModel.onShowDetail(preview.getCandidateTelvaViaId());
        }
        break;
      }
      case 4: {
        // Ids 4 and 5 need only the item; an id outside 1 to 5 matches no case and is ignored.
        VirtualCardActions viewModel = this.mItem;
        if (viewModel != null) {
          viewModel.onBack();
        }
        break;
      }
      case 5: {
        VirtualCardActions viewModel = this.mItem;
        if (viewModel != null) {
          viewModel.onCancel();
        }
        break;
      }
    }
  }

  @Override
  public final void setItem(VirtualCardActions ViewModel) {
    // Only bit 0x1 is set, which executeBindings does not act on; the new item is picked up at the
    // next click through handleCallback.
    this.mItem = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(78);
    requestRebind();
  }

  @Override
  public final void setHeader(VirtualCardCandidateStore Preview) {
    // Like setItem, this sets a bit that executeBindings ignores; handleCallback reads the new
    // header at the next click.
    this.mHeader = Preview;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(18);
    requestRebind();
  }
}
