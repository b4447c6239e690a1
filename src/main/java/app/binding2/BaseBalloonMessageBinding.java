/*
 * Holds the balloon's icon and message text, and inflates the balloon layout through
 * ViewDataBinding.inflateInternal with no binding component. The constructor takes the root first
 * and the binding component last, the reverse order of the other bindings here, so callers must
 * pass arguments in that order. No local fields are observed.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class BaseBalloonMessageBinding extends androidx.databinding.ViewDataBinding {
  public static final int ZERO;

  public final TextView messageText;
  public final ImageView iconImage;

  static {
    ZERO = 0;
  }

  public BaseBalloonMessageBinding(View root, ImageView iconImage, TextView messageText,
      androidx.databinding.DataBindingComponent bindingComponent) {
    super(bindingComponent, root, 0);
    this.messageText = messageText;
    this.iconImage = iconImage;
  }

  /** Inflates the balloon's layout (virtual_card_view_balloon) into [root]. */
  public static BaseBalloonMessageBinding inflate(android.view.LayoutInflater inflater,
      android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.ViewDataBinding.<BaseBalloonMessageBinding>inflateInternal(inflater,
        com.welrerio.R.layout.virtual_card_view_balloon, root, attachToRoot, null);
  }
}
