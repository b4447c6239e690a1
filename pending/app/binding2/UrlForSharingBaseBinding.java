/*
 * Abstract binding for a layout that embeds a not-shared and a shared sub-layout. It holds both
 * child bindings and a UrlSharingState whose setter each subclass supplies.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import state.UrlSharingState;

public abstract class UrlForSharingBaseBinding extends ViewDataBinding {
  public static final int DEFAULT_LAYOUT_INDEX = 0;

  public UrlSharingState urlSharingState;

  public final VirtualCardUrlForSharingNotSharedBinding notSharedBinding;

  public final VirtualCardUrlForSharingSharedBinding sharedBinding;

  public UrlForSharingBaseBinding(DataBindingComponent bindingComponent, View root,
                                  VirtualCardUrlForSharingNotSharedBinding notSharedBinding,
                                  VirtualCardUrlForSharingSharedBinding sharedBinding) {
    // Two local fields are registered, one for each included child binding, and the subclass
    // numbers them 0 and 1 when it handles field changes.
    super(bindingComponent, root, 2);
    this.notSharedBinding = notSharedBinding;
    this.sharedBinding = sharedBinding;
  }

  public abstract void setUrlSharingState(UrlSharingState urlSharingState);
}
