/*
 * Abstract binding that only keeps a title and a subtitle text view for subclasses, with no
 * variables and no observed fields.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

public abstract class TextPairBaseBinding extends androidx.databinding.ViewDataBinding {

   public static final int DEFAULT_INDEX = 0;
   public final TextView titleView;
   public final TextView subtitleView;


   public TextPairBaseBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView titleView, TextView subtitleView) {
      super(bindingComponent, root, 0);
      this.titleView = titleView;
      this.subtitleView = subtitleView;
   }
}
