package app.persondetail.databinding;

import android.view.View;
import android.widget.TextView;

import w5.e_2;
import w5.m_2;

/**
 * Shared base holding the camera and gallery text views of the photo source layout.
 */
public abstract class TelvaviaTextBinding extends m_2 {
  public final TextView cameraText;

  public final TextView galleryText;

  public TelvaviaTextBinding(e_2 bindingComponent, View root, TextView cameraText, TextView galleryText) {
    super(bindingComponent, root, 0);
    this.cameraText = cameraText;
    this.galleryText = galleryText;
  }
}
