/*
 * Abstract binding base that only holds the camera and gallery text views and observes no
 * properties.
 */
package app.persondetail.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TelvaviaTextBinding extends ViewDataBinding {
  public final TextView cameraText;

  public final TextView galleryText;

  public TelvaviaTextBinding(DataBindingComponent bindingComponent, View root, TextView cameraText, TextView galleryText) {
    // Zero local fields: nothing is registered for change tracking.
    super(bindingComponent, root, 0);
    this.cameraText = cameraText;
    this.galleryText = galleryText;
  }
}
