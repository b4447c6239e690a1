/*
 * Abstract binding for the registration-finished layout. It holds a backToHomeButton Button and
 * the registerOtherTelvaVia TextView, observes no fields, and takes the root first and the binding
 * component last.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class RegistrationFinishedBaseBinding extends ViewDataBinding {
  public static final int DEFAULT_LAYOUT_INDEX = 0;

  public final Button backToHomeButton;

  public final TextView registerOtherTelvaVia;

  public RegistrationFinishedBaseBinding(View root, Button backToHomeButton, TextView registerOtherTelvaVia,
                                         DataBindingComponent bindingComponent) {
    super(bindingComponent, root, 0);
    this.backToHomeButton = backToHomeButton;
    this.registerOtherTelvaVia = registerOtherTelvaVia;
  }
}
