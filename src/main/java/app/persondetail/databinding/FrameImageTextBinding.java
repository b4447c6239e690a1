/*
 * Plain holder for a frame layout, an image view and a text view. It is not a ViewDataBinding, so
 * it has no flags or rebinding, and the constructor only stores the three views.
 */
package app.persondetail.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class FrameImageTextBinding {
  @NonNull
  public final FrameLayout frame;
  @NonNull
  public final ImageView image;
  @NonNull
  public final TextView label;

  public FrameImageTextBinding(@NonNull FrameLayout frame, @NonNull ImageView image,
      @NonNull TextView label) {
    this.frame = frame;
    this.image = image;
    this.label = label;
  }
}
