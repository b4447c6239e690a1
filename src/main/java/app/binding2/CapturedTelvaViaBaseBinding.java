/*
 * Abstract binding for the captured-card confirmation layout. It holds six views and the current
 * CapturedVirtualTelvaVia, and leaves setCapturedCard to the subclass, which records the change
 * and requests a rebind.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.welrerio.feature.virtualcard.registration.CapturedVirtualTelvaVia;
import com.welrerio.viewcomponent.bizcardimageview.TelvaViaImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CapturedTelvaViaBaseBinding extends ViewDataBinding {
  public static final int DEFAULT_LAYOUT_INDEX = 0;

  public final TelvaViaImageView backTelvaViaImage;

  public final ConstraintLayout capturedImageArea;

  public final Button executeButton;

  public final TelvaViaImageView frontTelvaViaImage;

  /**
   * This is a separate view from frontTelvaViaImage; the subclass binds the same front image into
   * both and only toggles this one's visibility.
   */
  public final TelvaViaImageView frontTelvaViaPreview;

  public final TextView titleLabel;

  /**
   * Set only through setCapturedCard and read during executeBindings; it may be null, in which
   * case the images bind with null paths.
   */
  public CapturedVirtualTelvaVia capturedCard;

  public CapturedTelvaViaBaseBinding(DataBindingComponent bindingComponent, View root,
                                    TelvaViaImageView backTelvaViaImage,
                                    ConstraintLayout capturedImageArea,
                                    TextView titleLabel,
                                    Button executeButton,
                                    TelvaViaImageView frontTelvaViaImage,
                                    TelvaViaImageView frontTelvaViaPreview) {
    // Zero local fields means nothing here is observed, so new data reaches the views only through
    // setCapturedCard.
    super(bindingComponent, root, 0);
    this.backTelvaViaImage = backTelvaViaImage;
    this.capturedImageArea = capturedImageArea;
    this.titleLabel = titleLabel;
    this.executeButton = executeButton;
    this.frontTelvaViaImage = frontTelvaViaImage;
    this.frontTelvaViaPreview = frontTelvaViaPreview;
  }

  public abstract void setCapturedCard(CapturedVirtualTelvaVia capturedCard);
}
