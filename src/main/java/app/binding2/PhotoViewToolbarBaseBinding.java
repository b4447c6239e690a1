/*
 * Holds a PhotoView for zoomable image display and a toolbar; with no bound variables and no
 * observed local fields, the binding only gives typed access to the two views.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.github.chrisbanes.photoview.PhotoView;

public abstract class PhotoViewToolbarBaseBinding extends androidx.databinding.ViewDataBinding {
  public static final int ZERO;

  public final PhotoView photoView;
  public final Toolbar toolbar;

  static {
    ZERO = 0;
  }

  public PhotoViewToolbarBaseBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      PhotoView photoView, Toolbar toolbar) {
    super(bindingComponent, root, 0);
    this.photoView = photoView;
    this.toolbar = toolbar;
  }

}
