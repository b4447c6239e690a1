/*
 * Binds the shared-URL state of a virtual card's sharing option to its views: the URL text, plus
 * expiry and receipt-count lines built from string resources. A ShareDisplayData is passed in
 * through setShareUrlModel or setVariable, which sets bit 0x1 and asks for a rebind. invalidateAll
 * sets bit 0x2. executeBindings takes and clears the flags under the lock, then rewrites all three
 * text views when either bit is set. The action views are located once at construction and passed
 * to the base class, and no observable fields are watched.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrerio.R;

import app.virtualcard.sharing.ShareDisplayModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

public final class VirtualCardViewUrlForSharingSharedBinding extends VirtualCardUrlSharingOptionBinding {
  /**
   * Maps view ids to slots in the array that mapBindings fills. Slot 0 is the root, and slots 1 to
   * 3, which are absent here, are the views found by their binding tags. The array size of 14
   * passed in the constructor must stay above the largest index, 13.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.shareUrlTextArea, 4);
    sViewsWithIds.put(R.id.shareUrlButton, 5);
    sViewsWithIds.put(R.id.divider, 6);
    sViewsWithIds.put(R.id.copyUrlButton, 7);
    sViewsWithIds.put(R.id.copyUrlButtonText, 8);
    sViewsWithIds.put(R.id.copyUrlWithCompanyNameAndFullNameAndButton, 9);
    sViewsWithIds.put(R.id.copyUrlWithCompanyNameAndFullNameAndButtonText, 10);
    sViewsWithIds.put(R.id.scanQrCodeButton, 11);
    sViewsWithIds.put(R.id.showQrCodeButton, 12);
    sViewsWithIds.put(R.id.unShareUrlButton, 13);
  }

  /**
   * Bit 0x1 means a new model was set and bit 0x2 means a full invalidation. The starting value is
   * replaced with 0x2 by the invalidateAll call at the end of construction.
   */
  public long dirtyFlags = -1;

  public final TextView shareUrlText;

  public final TextView expiredDatetimeText;

  public final TextView receiptTimesText;

  public VirtualCardViewUrlForSharingSharedBinding(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
  }

  private VirtualCardViewUrlForSharingSharedBinding(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Slots are passed to the base in its parameter order, not index order: 7 copy, 9 copy with
    // names, 11 scan, 5 share, 12 show, 13 unshare.
    super(bindingComponent, root, (LinearLayout) bindings[7], (LinearLayout) bindings[9], (TextView) bindings[11], (ImageButton) bindings[5], (TextView) bindings[12], (TextView) bindings[13]);
    ((LinearLayout) bindings[0]).setTag(null);
    this.shareUrlText = (TextView) bindings[1];
    this.shareUrlText.setTag(null);
    this.expiredDatetimeText = (TextView) bindings[2];
    this.expiredDatetimeText.setTag(null);
    this.receiptTimesText = (TextView) bindings[3];
    this.receiptTimesText.setTag(null);
    // setRootTag links the root view to this binding. invalidateAll then schedules a first pass,
    // so the texts get a value even if no model is ever set.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
          dirtyFlags = 2;
      }
    requestRebind();
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet;
    // 112 is the variable id bound to shareUrlModel. Any other id returns false and leaves the
    // binding untouched.
    if (112 == variableId) {
      setShareUrlModel((ShareDisplayModel.ShareDisplayData) variable);
      variableSet = true;
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setShareUrlModel(ShareDisplayModel.ShareDisplayData shareUrlModel) {
    this.shareUrlModel = shareUrlModel;
    synchronized(this) {
      dirtyFlags |= 0x1;
    }
    // Tells callbacks registered on this binding that variable 112 changed. requestRebind then
    // schedules executeBindings.
    notifyPropertyChanged(112);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // The flags are copied and cleared inside the lock, so a setter that runs during this pass
      // sets fresh bits and triggers another pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ShareDisplayModel.ShareDisplayData shareUrlModel = this.shareUrlModel;
    // Either bit counts. Example: after setShareUrlModel the flags are 0x1, and 0x1 & 0x3 is
    // nonzero, so all three texts are rewritten.
    long modelDirty = dirtyFlags & 0x3L;
    String urlValue = null;
    String expiredDatetimeValue;
    String receiptTimesValue;

    if (modelDirty != 0) {
      String url;
      String expiredDatetime = null;
      String receiptTimes;
      // A null model leaves all three values null. The URL text is then cleared, and the two
      // resource strings are formatted with a null argument.
      if (shareUrlModel != null) {
        url = shareUrlModel.url;
        expiredDatetime = shareUrlModel.expiredDatetime;
        receiptTimes = shareUrlModel.receiptTimes;
      } else {
        url = null;
        receiptTimes = null;
      }
      // The resources are taken from each target view, and the model value is passed as the format
      // argument of the string resource.
      expiredDatetimeValue = expiredDatetimeText.getResources().getString(R.string.virtual_card_common_url_share_expired_datetime, expiredDatetime);
      receiptTimesValue = receiptTimesText.getResources().getString(R.string.virtual_card_common_url_share_receipt_times, receiptTimes);
      urlValue = url;
    } else {
      expiredDatetimeValue = null;
      receiptTimesValue = null;
    }
    if (modelDirty != 0) {
      TextViewBindingAdapter.setText(this.shareUrlText, urlValue);
      TextViewBindingAdapter.setText(this.expiredDatetimeText, expiredDatetimeValue);
      TextViewBindingAdapter.setText(this.receiptTimesText, receiptTimesValue);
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
}
