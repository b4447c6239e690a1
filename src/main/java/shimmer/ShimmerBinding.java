/*
 * Declares a shimmer frame layout and a nullable loading flag for a loading placeholder;
 * subclasses implement setLoading, and no fields are observed.
 */
package shimmer;

import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ShimmerBinding extends ViewDataBinding {

  public final ShimmerFrameLayout shimmerLayout;

  public Boolean mLoading;

  public ShimmerBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
      ShimmerFrameLayout shimmerLayout) {
    super(_bindingComponent, _root, 0);
    this.shimmerLayout = shimmerLayout;
  }

  public abstract void setLoading(Boolean loading);
}
