/*
 * Declares the binding for a tutorial screen that asks for a card image: it exposes the layout's
 * views, an included loading-shimmer binding and a nullable isLoading flag. The concrete subclass
 * maps the views and shows or hides the shimmer from isLoading. The getters at the end return the
 * same view objects under other names, so both names always point at one object.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.welrerio.viewcomponent.bizcardimageview.TelvaViaImageView;
import shimmer.ViewTelvaViaImageLoadingShimmerBinding;

public abstract class IconRequestBinding extends androidx.databinding.ViewDataBinding {

  public static final int UNSET;

  public final FrameLayout root;

  public final TelvaViaImageView telvaViaImageView;

  public final CheckBox doNotShowAnyMoreCheckBox;

  public final ImageView iconImage;

  public final TextView laterLinkText;

  public final TextView mainText;

  public final Button registerButton;

  public final ViewTelvaViaImageLoadingShimmerBinding shimmerBinding;

  public final TextView subText;

  /**
   * Nullable: the subclass unboxes it with safeUnbox, which reads null as false.
   */
  public Boolean isLoading;

  /** Views the screen looks up by id that carry no binding expression; the layout's binding sets them. */
  public TextView nameText;

  /**
   * This constructor leaves it null; the subclass fills it, together with nameText and
   * closeButton, from the mapped views.
   */
  public TextView companyNameText;

  public View closeButton;

  static {
    UNSET = 0;
  }

  public IconRequestBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root
      , FrameLayout root, TelvaViaImageView telvaViaImageView, ImageView iconImage, TextView mainText
      , CheckBox doNotShowAnyMoreCheckBox, TextView subText
      , ViewTelvaViaImageLoadingShimmerBinding shimmerBinding, TextView laterLinkText, Button registerButton) {
    // One observable slot, which the subclass uses for the included shimmer binding as local field
    // 0.
    super(_bindingComponent, _root, 1);
    this.root = root;
    this.telvaViaImageView = telvaViaImageView;
    this.iconImage = iconImage;
    this.mainText = mainText;
    this.doNotShowAnyMoreCheckBox = doNotShowAnyMoreCheckBox;
    this.subText = subText;
    this.shimmerBinding = shimmerBinding;
    this.laterLinkText = laterLinkText;
    this.registerButton = registerButton;
  }

  public abstract void setIsLoading(@Nullable Boolean isLoading);

  // The tutorial screen and its click listeners read these views under these names.
  public CheckBox getNeverShowAgainCheckBox() {
    return doNotShowAnyMoreCheckBox;
  }

  public TelvaViaImageView getCardImage() {
    return telvaViaImageView;
  }

  public Button getUploadButton() {
    return registerButton;
  }

  public TextView getBackButton() {
    return laterLinkText;
  }

  public ViewTelvaViaImageLoadingShimmerBinding getLoadingLayout() {
    return shimmerBinding;
  }
}
