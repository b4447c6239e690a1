/*
 * Abstract binding that holds an included shimmer section's binding and a nullable loading flag,
 * and registers one local field for that child.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ImageLoadingShimmerBaseBinding extends ViewDataBinding {
  public Boolean loading;

  public final VirtualCardPortraitTelvaViaImageLoadingSectionBinding shimmerBinding;

  public ImageLoadingShimmerBaseBinding(DataBindingComponent bindingComponent, View root,
                                        VirtualCardPortraitTelvaViaImageLoadingSectionBinding shimmerBinding) {
    super(bindingComponent, root, 1);
    this.shimmerBinding = shimmerBinding;
  }
}
