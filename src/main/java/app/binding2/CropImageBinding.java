/*
 * Holds the three views of an image-cropping screen, a CropImageView, a save button and a toolbar,
 * with no bound variables, so it only gives typed access to those views.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import com.canhub.cropper.CropImageView;

public abstract class CropImageBinding extends androidx.databinding.ViewDataBinding {

  public final CropImageView cropImageView;

  public final Button saveButton;

  public final Toolbar toolbar;

  public CropImageBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root
      , CropImageView cropImageView, Button saveButton, Toolbar toolbar) {
    super(_bindingComponent, _root, 0);
    this.cropImageView = cropImageView;
    this.saveButton = saveButton;
    this.toolbar = toolbar;
  }
}
