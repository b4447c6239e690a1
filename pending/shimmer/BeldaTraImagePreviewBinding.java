package shimmer;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import w5.m_2;

/**
 * Preview binding. It holds the preview views and the loading flag. The local field count of 1
 * gives one observed slot, slot 0, which the impl uses for loadingBinding.
 */
public abstract class BeldaTraImagePreviewBinding extends m_2 {

  public final ImageView telvaViaImage;

  public final FrameLayout cancelButtonLayout;

  public Boolean mLoading;

  public final ShimmerBinding loadingBinding;

  public final TextView titleLabel;

  public final TextView guideText;

  public BeldaTraImagePreviewBinding(w5.e_2 _bindingComponent, View _root,
      ImageView telvaViaImage, FrameLayout cancelButtonLayout,
      TextView titleLabel, ShimmerBinding loadingBinding, TextView guideText) {
    super(_bindingComponent, _root, 1);
    this.telvaViaImage = telvaViaImage;
    this.cancelButtonLayout = cancelButtonLayout;
    this.titleLabel = titleLabel;
    this.loadingBinding = loadingBinding;
    this.guideText = guideText;
  }

  public abstract void setLoading(Boolean loading);
}
