package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.welrerio.viewcomponent.bizcardimageview.TelvaViaImageLoadingLayout;
import app.navigation2.TelvaViaDto;

/**
 * Binds one card record and one click listener onto a card item; either may be null.
 */
public abstract class TelvaViaImageLoadingBinding extends androidx.databinding.ViewDataBinding {

  public final TelvaViaImageLoadingLayout imageLoadingLayout;

  public final TextView nameText;

  public final TextView companyText;

  public final TextView titleText;

  public TelvaViaDto cardData;

  public View.OnClickListener clickListener;

  public TelvaViaImageLoadingBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
      TelvaViaImageLoadingLayout imageLoadingLayout, TextView nameText, TextView companyText,
      TextView titleText) {
    // Zero observed fields, so only the two setters mark this binding dirty.
    super(_bindingComponent, _root, 0);
    this.imageLoadingLayout = imageLoadingLayout;
    this.nameText = nameText;
    this.companyText = companyText;
    this.titleText = titleText;
  }

  public abstract void setCardData(@Nullable TelvaViaDto cardData);

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
