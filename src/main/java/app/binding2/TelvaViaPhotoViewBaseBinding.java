/*
 * Abstract binding for a layout built around a PhotoView, the zoomable image view from the
 * PhotoView library, together with an ImageView, LinearLayout, ProgressBar, Button and Toolbar. It
 * keeps no variables.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import com.github.chrisbanes.photoview.PhotoView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TelvaViaPhotoViewBaseBinding extends ViewDataBinding {
  public static final int DEFAULT_LAYOUT_INDEX = 0;

  public final PhotoView photoView;

  public final ImageView imageView;

  public final LinearLayout linearLayout;

  public final ProgressBar progressBar;

  public final Button button;

  public final Toolbar toolbar;

  public TelvaViaPhotoViewBaseBinding(DataBindingComponent bindingComponent, View root, PhotoView photoView,
                                     ImageView imageView, LinearLayout linearLayout, ProgressBar progressBar,
                                     Button button, Toolbar toolbar) {
    // Zero local fields means subclasses have no observable or included child to react to in
    // onFieldChange.
    super(bindingComponent, root, 0);
    this.photoView = photoView;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.progressBar = progressBar;
    this.button = button;
    this.toolbar = toolbar;
  }
}
