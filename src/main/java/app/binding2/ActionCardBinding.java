/*
 * Declares the binding for a card screen with title and subtitle texts, a message view, icons,
 * labels, an action text, a progress bar and a close button, bound to a QrCodeViewProperty view
 * model given through setViewModel. A concrete subclass does the binding work, and inflate creates
 * that subclass from the layout resource.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.welrerio.R;
import com.welrerio.viewcomponent.messageview.MessageView;
import qrcode.flux.QrCodeViewProperty;

public abstract class ActionCardBinding extends androidx.databinding.ViewDataBinding {

  public static final int UNSET;

  public final TextView actionText;

  public final ImageButton closeButton;

  public final ConstraintLayout contentLayout;

  public final ImageView iconImage;

  public final TextView leftLabel;

  public final ImageView leftIcon;

  public final MessageView messageView;

  public final ProgressBar progressBar;

  public final ImageView rightIcon;

  public final TextView rightLabel;

  public final TextView subtitleText;

  public final TextView titleText;

  public QrCodeViewProperty viewModel;

  static {
    UNSET = 0;
  }

  public ActionCardBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root
      , ImageButton closeButton, TextView titleText, TextView subtitleText
      , MessageView messageView, ImageView iconImage, ConstraintLayout contentLayout
      , TextView actionText, ProgressBar progressBar, ImageView leftIcon
      , ImageView rightIcon, TextView leftLabel, TextView rightLabel) {
    // Zero observable slots are declared, so the base class tracks no observable fields for this
    // binding.
    super(_bindingComponent, _root, 0);
    this.closeButton = closeButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.messageView = messageView;
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.actionText = actionText;
    this.progressBar = progressBar;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.leftLabel = leftLabel;
    this.rightLabel = rightLabel;
  }

  public abstract void setViewModel(@Nullable QrCodeViewProperty viewModel);

  public static ActionCardBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // inflateInternal inflates the layout resource, finds the binding class registered for it and
    // returns that instance, attached to root only when attachToRoot is true; the final null means
    // no explicit binding component is passed.
    return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.virtual_card_fragment_qr_code, root, attachToRoot, null);
  }
}
