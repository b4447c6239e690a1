package app.binding2;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import com.canhub.cropper.CropImageView;

/**
 * Crop screen views; there are no bindable variables, only the cropper, the save button and the
 * toolbar.
 */
public abstract class CropImageBinding extends w5.m_2 {

  public final CropImageView cropImageView;

  public final Button saveButton;

  public final Toolbar toolbar;

  public CropImageBinding(w5.e_2 _bindingComponent, View _root
      , CropImageView cropImageView, Button saveButton, Toolbar toolbar) {
    super(_bindingComponent, _root, 0);
    this.cropImageView = cropImageView;
    this.saveButton = saveButton;
    this.toolbar = toolbar;
  }
}
