/*
 * Binds a virtual card detail screen to two inputs. A ViewerState chooses which of the message,
 * content, progress and footer views are visible, and the card fields fill three texts and the
 * included detail container binding. setViewerState sets bit 0x2, setDetail sets 0x4,
 * invalidateAll sets 0x8, and a change in the included BindingExtra sets 0x1. executeBindings
 * applies visibility for 0x2 or 0x8 and texts for 0x4 or 0x8, so the two inputs update separately.
 * Bits 0x10 and 0x20 exist only in the local copy during a pass. The included binding runs at the
 * end of every pass.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.welrerio.R;
import com.welrerio.viewcomponent.bizcardimageview.TelvaViaImageLoadingLayout;
import com.welrerio.viewcomponent.messageview.MessageView;

import app.resources.ids.BindableString;
import app.toolbar.ViewExtensions;
import state.ViewerState;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import virtualcard.candidate.VirtualCardFields;

public final class VirtualCardFragmentVirtualCardDetailBinding extends CardBaseBinding {
  /**
   * The container layout is included inside index 2, the ConstraintLayout, and its binding fills
   * slot 9. The id map covers slots 10 to 15, and the remaining slots up to 8 are views found by
   * their binding tags.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(16);

  public static final SparseIntArray sViewsWithIds;
  static {
    String[] includedLayoutNames = {"virtual_card_virtual_card_detail_container"};
    sIncludes.setIncludes(2, includedLayoutNames, new int[] {9}, new int[] {R.layout.virtual_card_virtual_card_detail_container});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.summary_container, 10);
    sViewsWithIds.put(R.id.iconImageView, 11);
    sViewsWithIds.put(R.id.telvaViaImage, 12);
    sViewsWithIds.put(R.id.guidelineStart16, 13);
    sViewsWithIds.put(R.id.guidelineEnd16, 14);
    sViewsWithIds.put(R.id.guidelineBottom, 15);
  }

  /**
   * The -1 is replaced by 0x8 through the invalidateAll call at the end of construction.
   */
  public long dirtyFlags = -1;

  public final ScrollView scrollView;

  public final ProgressBar progressBar;

  public VirtualCardFragmentVirtualCardDetailBinding(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private VirtualCardFragmentVirtualCardDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (MessageView) bindings[7], (TelvaViaImageLoadingLayout) bindings[12], (TextView) bindings[4], (TextView) bindings[5], (ImageView) bindings[11], (TextView) bindings[3], (MessageView) bindings[8], (BindingExtra) bindings[9]);
    this.messageView.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    ((FrameLayout) bindings[0]).setTag(null);
    this.scrollView = (ScrollView) bindings[1];
    this.scrollView.setTag(null);
    ((ConstraintLayout) bindings[2]).setTag(null);
    this.progressBar = (ProgressBar) bindings[6];
    this.progressBar.setTag(null);
    this.dateText.setTag(null);
    this.footerMessage.setTag(null);
    setContainedBinding(this.extra);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
          dirtyFlags = 8;
      }
    // The included binding is invalidated as well, so every full invalidation also redraws it.
    extra.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
          if (dirtyFlags != 0) {
              return true;
          }
      }
    if (extra.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    boolean changed = false;
    // Only slot 0, the included BindingExtra, is watched. Its bit 0x1 is in neither the 0xa mask
    // nor the 0xc mask, so such a change only re-runs the included binding.
    if (localFieldId != 0) {
      return false;
    }
    BindingExtra changedExtra = (BindingExtra) object;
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
    // Id 112 carries the viewer state and id 123 the card fields. Any other id returns false.
    if (112 == variableId) {
      setViewerState((ViewerState) variable);
    }
    else {
      if (123 != variableId) {
        return false;
      }
      setDetail((VirtualCardFields) variable);
    }
    return true;
  }

  @Override
  public final void setViewerState(ViewerState viewerState) {
    this.viewerState = viewerState;
    synchronized(this) {
      dirtyFlags |= 0x2;
    }
    notifyPropertyChanged(112);
    requestRebind();
  }

  @Override
  public final void setDetail(VirtualCardFields detail) {
    this.detail = detail;
    synchronized(this) {
      dirtyFlags |= 0x4;
    }
    notifyPropertyChanged(123);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ViewerState viewerState = this.viewerState;
    VirtualCardFields detail = this.detail;
    // 0xa combines bits 0x2 and 0x8, meaning a new viewer state or a full invalidation.
    long viewerStateDirty = dirtyFlags & 0xaL;
    boolean contentVisible;
    boolean networkErrorVisible;
    boolean loadingVisible;
    boolean partialErrorVisible;
    if (viewerStateDirty != 0) {
      // Each flag is an instanceof test, so a null state makes all four false, and the message
      // check below also ends false, hiding every state view.
      contentVisible = viewerState instanceof ViewerState.Loaded;
      networkErrorVisible = viewerState instanceof ViewerState.Error.Network;
      loadingVisible = viewerState instanceof ViewerState.Loading;
      // Forbidden and unknown errors show the footer message.
      partialErrorVisible = viewerState instanceof ViewerState.Forbidden || viewerState instanceof ViewerState.Error.Unknown;
      // 0x10 marks that the server error check below still has to be made
      if (networkErrorVisible) {
        dirtyFlags |= 0x20L;
      } else {
        dirtyFlags |= 0x10L;
      }
    } else {
      partialErrorVisible = false;
      contentVisible = false;
      networkErrorVisible = false;
      loadingVisible = false;
    }
    // 0xc combines bits 0x4 and 0x8. Example: after setViewerState alone the flags are 0x2, so
    // this value is 0 and the texts and the included card are left as they are.
    long detailDirty = dirtyFlags & 0xcL;
    String companyNameValue;
    String affiliationValue;
    String fullNameValue;
    if (detailDirty != 0) {
      BindableString companyName;
      BindableString affiliation;
      BindableString fullName;
      if (detail != null) {
        companyName = detail.getCompany();
        affiliation = detail.getDepartmentTitle();
        fullName = detail.getName();
      } else {
        fullName = null;
        companyName = null;
        affiliation = null;
      }
      companyNameValue = companyName != null ? companyName.getContent() : null;
      affiliationValue = affiliation != null ? affiliation.getContent() : null;
      fullNameValue = fullName != null ? fullName.getContent() : null;
    } else {
      fullNameValue = null;
      companyNameValue = null;
      affiliationValue = null;
    }
    // The message shows for server and network errors. With ViewerState.Error.Server, bit 0x10 was
    // set and the test is true. With Error.Network, bit 0x20 was set instead, so this is false and
    // the next check turns it true.
    boolean messageVisible = (dirtyFlags & 0x10L) != 0 ? viewerState instanceof ViewerState.Error.Server : false;
    if (viewerStateDirty != 0) {
      if (networkErrorVisible) {
        messageVisible = true;
      }
    } else {
      messageVisible = false;
    }
    if (viewerStateDirty != 0) {
      ViewExtensions.setVisible(this.messageView, messageVisible);
      ViewExtensions.setVisible(this.scrollView, contentVisible);
      ViewExtensions.setVisible(this.progressBar, loadingVisible);
      ViewExtensions.setVisible(this.footerMessage, partialErrorVisible);
    }
    if (detailDirty != 0) {
      // titleText takes the company, subtitleText the department title, and dateText the full
      // name. A null detail blanks all three.
      TextViewBindingAdapter.setText(this.titleText, companyNameValue);
      TextViewBindingAdapter.setText(this.subtitleText, affiliationValue);
      TextViewBindingAdapter.setText(this.dateText, fullNameValue);
      this.extra.setContactInfo(detail);
    }
    // This runs on every pass, not only when detailDirty is set, so field changes inside the
    // included binding are shown.
    this.extra.executePendingBindings();
  }
}
