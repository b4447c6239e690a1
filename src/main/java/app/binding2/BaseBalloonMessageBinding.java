package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class BaseBalloonMessageBinding extends androidx.databinding.ViewDataBinding {
  public static final int ZERO;

  public final TextView messageText;
  public final ImageView iconImage;

  static {
    ZERO = 0;
  }

  /**
   * Takes root first and bindingComponent last, unlike the other bases, and subclasses must keep
   * this order.
   */
  public BaseBalloonMessageBinding(View root, ImageView iconImage, TextView messageText,
      androidx.databinding.DataBindingComponent bindingComponent) {
    super(bindingComponent, root, 0);
    this.messageText = messageText;
    this.iconImage = iconImage;
  }

  /** Inflates the virtual card balloon: a message with a close icon. */
  public static BaseBalloonMessageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.welrerio.R.layout.virtual_card_view_balloon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new VirtualCardViewBalloonBinding(root, null);
  }
}
