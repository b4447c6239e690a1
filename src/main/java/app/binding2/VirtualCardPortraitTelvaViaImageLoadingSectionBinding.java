/*
 * Abstract base for the included shimmer section binding that passes the component, root and local
 * field count straight to ViewDataBinding.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class VirtualCardPortraitTelvaViaImageLoadingSectionBinding extends ViewDataBinding {
  public VirtualCardPortraitTelvaViaImageLoadingSectionBinding(Object bindingComponent, View root,
                                                              int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}
